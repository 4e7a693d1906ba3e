/*
 * Maps every preferences emission to a checklist state, with missing keys taking their defaults.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences

import com.draleto.eyenote.data.model.ChecklistState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.readChecklist(): Flow<ChecklistState> = map { checklistStateOf(it) }
