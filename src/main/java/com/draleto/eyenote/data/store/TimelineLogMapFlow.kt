/*
 * Adapts a Flow of Preferences snapshots into a Flow of TimelineLog lists: each collect call
 * starts its own upstream collection and routes every snapshot through a TimelineLogMapCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.TimelineLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineLogMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<TimelineLog>> {
    override suspend fun collect(collector: FlowCollector<List<TimelineLog>>) = upstream.collect(TimelineLogMapCollector(collector))
}
