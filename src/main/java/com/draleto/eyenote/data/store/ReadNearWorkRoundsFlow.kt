/*
 * Exposes the stored near-work rounds as a flow of lists, one list per upstream preferences
 * snapshot, decoded by ReadNearWorkRoundsCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.NearWorkRound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadNearWorkRoundsFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<NearWorkRound>> {
    override suspend fun collect(collector: FlowCollector<List<NearWorkRound>>) {
        upstream.collect(ReadNearWorkRoundsCollector(collector))
    }
}
