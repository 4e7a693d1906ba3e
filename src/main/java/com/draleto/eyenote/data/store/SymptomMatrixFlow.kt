/*
 * Exposes the symptom matrix as a flow, converting every preference snapshot through
 * SymptomMatrixCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.SymptomMatrix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SymptomMatrixFlow(
    private val source: Flow<Preferences>
) : Flow<SymptomMatrix> {
    override suspend fun collect(collector: FlowCollector<SymptomMatrix>) {
        // Each collect call starts a separate collection of source.
        source.collect(SymptomMatrixCollector(collector))
    }
}
