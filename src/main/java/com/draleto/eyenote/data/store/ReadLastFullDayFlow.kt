/*
 * Turns the stored preferences stream into a stream of the last-full-day string, one string per
 * upstream snapshot, by way of ReadLastFullDayCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadLastFullDayFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadLastFullDayCollector(collector))
    }
}
