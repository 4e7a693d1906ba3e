/*
 * Decodes the near-work draft JSON in each preferences snapshot and forwards either a
 * NearWorkRoundDraft or null downstream.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.NearWorkRoundDraft
import kotlinx.coroutines.flow.FlowCollector

internal class ReadNearWorkDraftCollector(
    private val downstream: FlowCollector<NearWorkRoundDraft?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A null result from decodeNearWorkDraft skips the mapping and leaves draft null;
        // otherwise the ten fields are copied one to one.
        val draft = JsonCodec.decodeNearWorkDraft(value[HealthStore.K_NEAR_DRAFT])?.let { dto ->
            NearWorkRoundDraft(
                step = dto.step,
                scene = dto.scene,
                plannedMinutes = dto.plannedMinutes,
                actualSeconds = dto.actualSeconds,
                comfortBefore = dto.comfortBefore,
                comfortAfter = dto.comfortAfter,
                farLookCompleted = dto.farLookCompleted,
                blinkDotsHit = dto.blinkDotsHit,
                pushedBack = dto.pushedBack,
                focusStartedAt = dto.focusStartedAt
            )
        }
        // Null is emitted as well, so collectors can see that no draft is stored and not only the
        // snapshots that hold one.
        downstream.emit(draft)
    }
}
