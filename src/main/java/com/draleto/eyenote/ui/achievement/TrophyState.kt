/*
 * Pairs an achievement with its unlocked flag and displayed progress count.
 */
package com.draleto.eyenote.ui.achievement

import com.draleto.eyenote.data.Achievement

data class TrophyState(
    val achievement: Achievement,
    val unlocked: Boolean,
    val progress: Int,
)
