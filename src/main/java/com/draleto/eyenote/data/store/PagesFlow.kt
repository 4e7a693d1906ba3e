/*
 * Exposes stored page entries as a flow that routes every preference snapshot through
 * PagesCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.PageEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagesFlow(
    private val source: Flow<Preferences>
) : Flow<List<PageEntry>> {
    override suspend fun collect(collector: FlowCollector<List<PageEntry>>) {
        // Each collect call starts a separate collection of source.
        source.collect(PagesCollector(collector))
    }
}
