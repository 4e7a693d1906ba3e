/*
 * Exposes the saved near-work round draft as a flow of nullable drafts, one per upstream
 * preferences snapshot, converted by ReadNearWorkDraftCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.NearWorkRoundDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadNearWorkDraftFlow(
    private val upstream: Flow<Preferences>
) : Flow<NearWorkRoundDraft?> {
    override suspend fun collect(collector: FlowCollector<NearWorkRoundDraft?>) {
        upstream.collect(ReadNearWorkDraftCollector(collector))
    }
}
