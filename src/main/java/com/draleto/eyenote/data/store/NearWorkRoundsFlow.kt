/*
 * Turns a stream of preference snapshots into a stream of near-work round lists, handing each
 * snapshot to a ReadNearWorkRoundsCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.NearWorkRound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearWorkRoundsFlow(
    private val source: Flow<Preferences>
) : Flow<List<NearWorkRound>> {
    override suspend fun collect(collector: FlowCollector<List<NearWorkRound>>) {
        // Each collect call starts its own collection of source, so no result is shared between
        // collectors.
        source.collect(ReadNearWorkRoundsCollector(collector))
    }
}
