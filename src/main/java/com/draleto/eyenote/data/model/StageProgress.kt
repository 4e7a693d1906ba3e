/*
 * Progress state, starting with stageOpened at 1 and an empty starMap.
 */
package com.draleto.eyenote.data.model

/**
 * starMap holds Int-to-Int pairs, with no entries by default.
 */
data class StageProgress(
    val stageOpened: Int = 1,
    val starMap: Map<Int, Int> = emptyMap(),
)
