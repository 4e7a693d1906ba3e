/*
 * Round state carrying a step value alongside the collected figures; no field has a default.
 */
package com.draleto.eyenote.data.store

data class NearWorkRoundDraftDto(
    val step: Int,
    val scene: String,
    val plannedMinutes: Int,
    val actualSeconds: Int,
    val comfortBefore: Int,
    val comfortAfter: Int,
    val farLookCompleted: Boolean,
    val blinkDotsHit: Int,
    val pushedBack: Boolean,
    val focusStartedAt: Long,
)
