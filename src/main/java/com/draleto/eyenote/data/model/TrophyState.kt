package com.draleto.eyenote.data.model

/** 点亮态。 */
data class TrophyState(
    val litIds: Set<String> = emptySet(),
)
