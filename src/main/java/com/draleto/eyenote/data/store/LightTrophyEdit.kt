/*
 * Adds one trophy id to the stored set of lit trophies.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun lightTrophyEdit(p: MutablePreferences, trophyId: String) {
    // A missing key counts as no trophies lit.
    val lit = p[HealthStore.K_TROPHY] ?: emptySet()
    if (trophyId in lit) return // already lit — idempotent
    p[HealthStore.K_TROPHY] = lit + trophyId
}
