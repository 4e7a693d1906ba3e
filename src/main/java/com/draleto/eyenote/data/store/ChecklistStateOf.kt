package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences

import com.draleto.eyenote.data.model.ChecklistState

/**
 * Missing keys default to an empty `day`, an empty `done` set and a `streak` of 0.
 */
internal fun checklistStateOf(p: Preferences) = ChecklistState(
    day = p[HealthStore.K_DAY] ?: "",
    done = p[HealthStore.K_DONE] ?: emptySet(),
    streak = p[HealthStore.K_STREAK] ?: 0,
)
