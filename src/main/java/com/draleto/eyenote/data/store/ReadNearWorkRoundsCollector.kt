/*
 * Decodes the near-work round JSON in each preferences snapshot and emits the rounds downstream as
 * a list of NearWorkRound.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.NearWorkRound
import kotlinx.coroutines.flow.FlowCollector

internal class ReadNearWorkRoundsCollector(
    private val downstream: FlowCollector<List<NearWorkRound>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The possibly null stored value goes to decodeNearWorkRounds, and each decoded round
        // becomes a NearWorkRound in the same order; unlike the draft, a round carries id, at and
        // source, and it has no step, blinkDotsHit or focusStartedAt.
        downstream.emit(
            JsonCodec.decodeNearWorkRounds(value[HealthStore.K_NEAR_ROUNDS]).map { round ->
                NearWorkRound(
                    id = round.id,
                    at = round.at,
                    scene = round.scene,
                    plannedMinutes = round.plannedMinutes,
                    actualSeconds = round.actualSeconds,
                    comfortBefore = round.comfortBefore,
                    comfortAfter = round.comfortAfter,
                    farLookCompleted = round.farLookCompleted,
                    pushedBack = round.pushedBack,
                    source = round.source
                )
            }
        )
    }
}
