/*
 * Encodes the milestones as DTO JSON under one key, replacing the whole stored list rather than
 * merging it as the almanac writer does.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.Milestone

internal fun MutablePreferences.writeMilestones(milestones: List<Milestone>) {
    this[HealthStore.K_MILESTONES] = JsonCodec.encodeMilestones(
        milestones.map {
            MilestoneDto(it.id, it.kind, it.target, it.reachedAt)
        },
    )
}
