/*
 * Stores the given day mark under the last-full-day key.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeLastFullDay(dayMark: String) {
    this[HealthStore.K_LAST_FULL] = dayMark
}
