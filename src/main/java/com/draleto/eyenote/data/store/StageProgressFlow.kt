/*
 * Exposes stage progress as a flow, converting every preference snapshot through
 * StageProgressCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.StageProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StageProgressFlow(
    private val source: Flow<Preferences>
) : Flow<StageProgress> {
    override suspend fun collect(collector: FlowCollector<StageProgress>) {
        // Each collect call starts a separate collection of source.
        source.collect(StageProgressCollector(collector))
    }
}
