/*
 * Turns each Preferences snapshot into the timeline list by decoding the K_TIMELINE entry with
 * JsonCodec and copying every decoded item into a TimelineLog.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.TimelineLog
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineLogMapCollector(
    private val downstream: FlowCollector<List<TimelineLog>>
) : FlowCollector<Preferences> {
    /**
     * Emits exactly one list per upstream snapshot, in the order the snapshots arrive.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(JsonCodec.decodeTimelineLogs(value[HealthStore.K_TIMELINE]).map {
            TimelineLog(it.id, it.kind, it.headline, it.readout, it.at, it.footnote)
        })
    }
}
