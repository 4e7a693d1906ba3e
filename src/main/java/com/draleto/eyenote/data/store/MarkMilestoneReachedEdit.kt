/*
 * Stamps one stored milestone with a reached time by decoding and re-encoding the whole list.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun markMilestoneReachedEdit(p: MutablePreferences, milestoneId: String, at: Long) {
    // Matching is by id; an unknown id changes nothing, and a repeat call overwrites reachedAt.
    val updated = JsonCodec.decodeMilestones(p[HealthStore.K_MILESTONES]).map {
        if (it.id == milestoneId) {
            it.copy(reachedAt = at)
        } else {
            it
        }
    }
    p[HealthStore.K_MILESTONES] = JsonCodec.encodeMilestones(updated)
}
