/*
 * Decodes the milestone JSON in each preferences snapshot and emits the resulting Milestone list
 * downstream, one list per snapshot.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.Milestone
import kotlinx.coroutines.flow.FlowCollector

internal class ReadMilestonesCollector(
    private val downstream: FlowCollector<List<Milestone>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // JsonCodec.decodeMilestones gets the raw, possibly null, stored value, and each decoded
        // item is copied field by field into a Milestone, keeping list order.
        downstream.emit(
            JsonCodec.decodeMilestones(value[HealthStore.K_MILESTONES]).map { dto ->
                Milestone(
                    id = dto.id,
                    kind = dto.kind,
                    target = dto.target,
                    reachedAt = dto.reachedAt
                )
            }
        )
    }
}
