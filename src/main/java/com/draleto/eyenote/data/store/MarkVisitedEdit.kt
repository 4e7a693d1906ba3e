/*
 * Records an article as visited inside a preferences edit.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

/** Adds [articleId] to the set stored under the read key. */
internal fun markVisitedEdit(p: MutablePreferences, articleId: String) {
    // A missing key starts from an empty set, and repeat ids collapse.
    p[HealthStore.K_READ] = (p[HealthStore.K_READ] ?: emptySet()) + articleId
}
