/*
 * Wraps a preferences flow so that each collection subscribes upstream once and forwards every
 * snapshot as a ReadLedger, converted by ReadLedgerCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.ReadLedger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadLedgerFlow(
    private val upstream: Flow<Preferences>
) : Flow<ReadLedger> {
    override suspend fun collect(collector: FlowCollector<ReadLedger>) {
        upstream.collect(ReadLedgerCollector(collector))
    }
}
