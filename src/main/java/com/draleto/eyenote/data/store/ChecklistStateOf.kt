package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences

import com.draleto.eyenote.data.model.ChecklistState

/**
 * Missing keys default to an empty `dayMark`, an empty `clearedIds` set and `unbrokenDays` of 0.
 */
internal fun checklistStateOf(p: Preferences) = ChecklistState(
    dayMark = p[HealthStore.K_DAY] ?: "",
    clearedIds = p[HealthStore.K_DONE] ?: emptySet(),
    unbrokenDays = p[HealthStore.K_STREAK] ?: 0,
)
