/*
 * Appends a near-work round to the JSON round list kept in preferences, keeps that list newest
 * first and capped at 200, and clears the stored draft in the same edit.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.NearWorkRound

internal fun appendNearWorkRoundEdit(round: NearWorkRound, preferences: MutablePreferences) {
    val prev = JsonCodec.decodeNearWorkRounds(preferences[HealthStore.K_NEAR_ROUNDS])
    // The round is copied field by field into its DTO before it is encoded.
    val next = prev + NearWorkRoundDto(
        id = round.id,
        at = round.at,
        scene = round.scene,
        plannedMinutes = round.plannedMinutes,
        actualSeconds = round.actualSeconds,
        comfortBefore = round.comfortBefore,
        comfortAfter = round.comfortAfter,
        farLookCompleted = round.farLookCompleted,
        pushedBack = round.pushedBack,
        source = round.source,
    )
    // Sorting newest first before take(200) keeps the most recent rounds, so with 200 already
    // stored the oldest round is dropped.
    preferences[HealthStore.K_NEAR_ROUNDS] = JsonCodec.encodeNearWorkRounds(next.sortedByDescending { it.at }.take(200))
    // The draft is blanked in the same edit as the append, so a saved round and a leftover draft
    // are never stored together.
    preferences[HealthStore.K_NEAR_DRAFT] = ""
}
