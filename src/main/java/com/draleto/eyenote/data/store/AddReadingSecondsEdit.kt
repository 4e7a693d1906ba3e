/*
 * Adds seconds to the stored reading-time total inside a preferences edit, starting from zero when
 * none is stored.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun addReadingSecondsEdit(seconds: Int, preferences: MutablePreferences) {
    val prev = preferences[HealthStore.K_READ_SEC] ?: 0
    preferences[HealthStore.K_READ_SEC] = prev + seconds
}
