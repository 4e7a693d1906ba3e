/*
 * Adds a signed delta to the stored credit total inside a preferences edit; an absent total counts
 * as zero.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun addCreditsEdit(delta: Int, preferences: MutablePreferences) {
    val prev = preferences[HealthStore.K_CREDIT] ?: 0
    preferences[HealthStore.K_CREDIT] = prev + delta
}
