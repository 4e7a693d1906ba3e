/*
 * Marks a badge as claimed by adding its id to the stored set, so claiming it again leaves the set
 * unchanged.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun claimBadgeEdit(badgeId: String, preferences: MutablePreferences) {
    preferences[HealthStore.K_CLAIMED] = (preferences[HealthStore.K_CLAIMED] ?: emptySet()) + badgeId
}
