/*
 * Converts each preference snapshot into a list of page entries by decoding the JSON stored under
 * the pages key and copying every decoded record.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.PageEntry
import kotlinx.coroutines.flow.FlowCollector

class PagesCollector(
    private val collector: FlowCollector<List<PageEntry>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            JsonCodec.decodePageEntries(value[HealthStore.K_PAGES_KEY]).map {
                // Complaints are turned into a Set, so a complaint repeated in one record appears
                // once.
                PageEntry(
                    id = it.id,
                    at = it.at,
                    minutes = it.minutes,
                    scene = it.scene,
                    mood = it.mood,
                    complaints = it.complaints.toSet()
                )
            }
        )
    }
}
