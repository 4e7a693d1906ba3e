/*
 * Mutable-by-copy working state for a round in progress. Its fields mirror NearWorkRound's but
 * lack id, at and source, and add step, blinkDotsHit and focusStartedAt.
 */
package com.draleto.eyenote.data.model

data class NearWorkRoundDraft(
    val step: Int = 0,
    val scene: String = NearWorkScene.SCREEN,
    val plannedMinutes: Int = 25,
    val actualSeconds: Int = 0,
    val comfortBefore: Int = 3,
    val comfortAfter: Int = 0,
    val farLookCompleted: Boolean = false,
    val blinkDotsHit: Int = 0,
    val pushedBack: Boolean = false,
    val focusStartedAt: Long = 0L,
)
