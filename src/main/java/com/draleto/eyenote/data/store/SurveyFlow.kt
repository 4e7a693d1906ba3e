/*
 * Exposes survey state as a flow, converting every preference snapshot through SurveyCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.SurveyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurveyFlow(
    private val source: Flow<Preferences>
) : Flow<SurveyState> {
    override suspend fun collect(collector: FlowCollector<SurveyState>) {
        // Each collect call starts a separate collection of source.
        source.collect(SurveyCollector(collector))
    }
}
