/*
 * Builds a ReadLedger from each preferences snapshot and emits it downstream in the order the
 * snapshots arrive.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.ReadLedger
import kotlinx.coroutines.flow.FlowCollector

internal class ReadLedgerCollector(
    private val downstream: FlowCollector<ReadLedger>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Absent keys fall back to an empty entry set and zero seconds, so an unsaved store reads
        // as an empty ledger.
        downstream.emit(
            ReadLedger(
                visitedIds = value[HealthStore.K_READ] ?: emptySet(),
                readingSeconds = value[HealthStore.K_READ_SEC] ?: 0
            )
        )
    }
}
