/*
 * Adds a vision note to the track list stored under K_TRACK, keeping it oldest first and limited
 * to the 120 most recent points.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.VisionNote

internal fun appendTrackPointEdit(note: VisionNote, preferences: MutablePreferences) {
    val prev = JsonCodec.decodeVisionNotes(preferences[HealthStore.K_TRACK])
    // Each point stores only its id, time, tier and tierValue.
    val next = prev + VisionNoteDto(note.id, note.at, note.tier, note.tierValue)
    // Oldest first; keep the most recent points once the cap is reached
    preferences[HealthStore.K_TRACK] = JsonCodec.encodeVisionNotes(next.sortedBy { it.at }.takeLast(120))
}
