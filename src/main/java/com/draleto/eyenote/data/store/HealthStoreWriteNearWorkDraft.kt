/*
 * Persists the in-progress near-work round as JSON under one key, copying each of its fields into
 * a DTO.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.NearWorkRoundDraft

internal fun MutablePreferences.writeNearWorkDraft(draft: NearWorkRoundDraft?) {
    this[HealthStore.K_NEAR_DRAFT] = JsonCodec.encodeNearWorkDraft(
        draft?.let {
            NearWorkRoundDraftDto(
                step = it.step,
                scene = it.scene,
                plannedMinutes = it.plannedMinutes,
                actualSeconds = it.actualSeconds,
                comfortBefore = it.comfortBefore,
                comfortAfter = it.comfortAfter,
                farLookCompleted = it.farLookCompleted,
                blinkDotsHit = it.blinkDotsHit,
                pushedBack = it.pushedBack,
                focusStartedAt = it.focusStartedAt,
            )
        },
    )
}
