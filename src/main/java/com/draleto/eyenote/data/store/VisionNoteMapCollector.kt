/*
 * Decodes the K_VISION entry of each snapshot with JsonCodec.decodeVisionNotes into VisionNote
 * lists, the same way TrackPointMapCollector handles K_TRACK, just under another key.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.VisionNote
import kotlinx.coroutines.flow.FlowCollector

internal class VisionNoteMapCollector(
    private val downstream: FlowCollector<List<VisionNote>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(JsonCodec.decodeVisionNotes(value[HealthStore.K_VISION]).map {
            VisionNote(it.id, it.at, it.tier, it.tierValue)
        })
    }
}
