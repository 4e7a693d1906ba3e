/*
 * Maps a Preferences flow to lists of VisionNote read from the vision key; every collect call
 * starts a fresh upstream collection through VisionNoteMapCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.VisionNote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisionNoteMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<VisionNote>> {
    override suspend fun collect(collector: FlowCollector<List<VisionNote>>) = upstream.collect(VisionNoteMapCollector(collector))
}
