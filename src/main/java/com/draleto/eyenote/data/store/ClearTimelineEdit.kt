/*
 * Resets the stored timeline to an empty list within one edit.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun clearTimelineEdit(p: MutablePreferences) {
    p[HealthStore.K_TIMELINE] = "[]"
}
