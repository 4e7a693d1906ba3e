/*
 * Immutable record of one finished near-work round: its scene, planned minutes against actual
 * seconds, comfort scores before and after, and whether the far-look was done.
 */
package com.draleto.eyenote.data.model

data class NearWorkRound(
    val id: String,
    val at: Long,
    val scene: String,
    val plannedMinutes: Int,
    val actualSeconds: Int,
    val comfortBefore: Int,
    val comfortAfter: Int,
    val farLookCompleted: Boolean,
    val pushedBack: Boolean,
    val source: String = "normal",
)
