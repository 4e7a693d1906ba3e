/*
 * Converts each preferences snapshot into the last-full-day string and forwards it downstream.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReadLastFullDayCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits an empty string, so collectors always get a non-null value, even
        // before anything has been saved.
        downstream.emit(value[HealthStore.K_LAST_FULL] ?: "")
    }
}
