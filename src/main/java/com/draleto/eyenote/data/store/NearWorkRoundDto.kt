/*
 * Round record with an id, timestamp and source instead of the draft's step, blink-dot and
 * focus-start fields.
 */
package com.draleto.eyenote.data.store

data class NearWorkRoundDto(
    val id: String,
    val at: Long,
    val scene: String,
    val plannedMinutes: Int,
    val actualSeconds: Int,
    val comfortBefore: Int,
    val comfortAfter: Int,
    val farLookCompleted: Boolean,
    val pushedBack: Boolean,
    val source: String,
)
