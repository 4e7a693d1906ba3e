/*
 * Adds a timeline log to the JSON list kept in preferences within one edit, sorting newest first
 * and capping the list at 300 logs.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.TimelineLog

internal fun appendTimelineEdit(log: TimelineLog, preferences: MutablePreferences) {
    val prev = JsonCodec.decodeTimelineLogs(preferences[HealthStore.K_TIMELINE])
    val next = prev + TimelineLogDto(
        id = log.id,
        kind = log.kind,
        headline = log.headline,
        readout = log.readout,
        at = log.at,
        footnote = log.footnote,
    )
    // With 300 logs stored, appending one and taking 300 drops the oldest log.
    preferences[HealthStore.K_TIMELINE] = JsonCodec.encodeTimelineLogs(next.sortedByDescending { it.at }.take(300))
}
