/*
 * Writes the checklist's day mark, cleared ids and streak count to three separate preference keys.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.ChecklistState

internal fun MutablePreferences.writeChecklist(state: ChecklistState) {
    this[HealthStore.K_DAY] = state.dayMark
    this[HealthStore.K_DONE] = state.clearedIds
    this[HealthStore.K_STREAK] = state.unbrokenDays
}
