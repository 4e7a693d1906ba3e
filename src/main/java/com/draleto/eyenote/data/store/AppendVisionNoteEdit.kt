/*
 * Adds a vision note to the list stored under K_VISION, keeping it oldest first and trimmed to the
 * 60 most recent notes.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.VisionNote

internal fun appendVisionNoteEdit(note: VisionNote, preferences: MutablePreferences) {
    val prev = JsonCodec.decodeVisionNotes(preferences[HealthStore.K_VISION])
    // It uses the same DTO as the track list, but a separate key and a smaller cap.
    val next = prev + VisionNoteDto(note.id, note.at, note.tier, note.tierValue)
    // Oldest first; keep the most recent notes once the cap is reached
    preferences[HealthStore.K_VISION] = JsonCodec.encodeVisionNotes(next.sortedBy { it.at }.takeLast(60))
}
