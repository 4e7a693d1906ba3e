package com.draleto.eyenote.data.model

/**
 * 成长里程
 *
 * @param reachedAt 首达时刻的 epoch ms；默认 0L
 */
data class Milestone(
    val id: String,
    val kind: String,
    val target: Int,
    val reachedAt: Long = 0L
)
