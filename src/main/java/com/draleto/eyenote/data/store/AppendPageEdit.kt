/*
 * Adds a page entry to the JSON list kept in preferences within one edit, keeping only the 200
 * newest entries by timestamp.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.PageEntry

internal fun appendPageEdit(entry: PageEntry, preferences: MutablePreferences) {
    val prev = JsonCodec.decodePageEntries(preferences[HealthStore.K_PAGES_KEY])
    // complaints is turned into a List with toList for the DTO.
    val next = prev + PageEntryDto(
        id = entry.id,
        at = entry.at,
        minutes = entry.minutes,
        scene = entry.scene,
        mood = entry.mood,
        complaints = entry.complaints.toList(),
    )
    // With 200 entries already stored, the oldest one falls off.
    preferences[HealthStore.K_PAGES_KEY] = JsonCodec.encodePageEntries(
        next.sortedByDescending { it.at }.take(200),
    )
}
