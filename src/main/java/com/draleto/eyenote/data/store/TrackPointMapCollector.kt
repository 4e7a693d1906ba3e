/*
 * Decodes the K_TRACK entry of each Preferences snapshot with JsonCodec.decodeVisionNotes and
 * rebuilds every decoded item as a VisionNote carrying id, at, tier and tierValue.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.VisionNote
import kotlinx.coroutines.flow.FlowCollector

internal class TrackPointMapCollector(
    private val downstream: FlowCollector<List<VisionNote>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(JsonCodec.decodeVisionNotes(value[HealthStore.K_TRACK]).map {
            VisionNote(it.id, it.at, it.tier, it.tierValue)
        })
    }
}
