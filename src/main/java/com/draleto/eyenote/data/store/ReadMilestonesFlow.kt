/*
 * Exposes the stored milestones as a flow of lists: each upstream preferences snapshot becomes one
 * list, decoded by ReadMilestonesCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.Milestone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadMilestonesFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<Milestone>> {
    override suspend fun collect(collector: FlowCollector<List<Milestone>>) {
        upstream.collect(ReadMilestonesCollector(collector))
    }
}
