/*
 * Maps a Preferences flow to lists of VisionNote read from the track key; every collect call
 * starts a fresh upstream collection through TrackPointMapCollector.
 */
package com.draleto.eyenote.data.store

import com.draleto.eyenote.data.model.VisionNote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

internal class TrackPointMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<VisionNote>> {
    override suspend fun collect(collector: FlowCollector<List<VisionNote>>) = upstream.collect(TrackPointMapCollector(collector))
}
