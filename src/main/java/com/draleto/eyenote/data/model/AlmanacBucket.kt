package com.draleto.eyenote.data.model

/** 月卷聚合后的一页 */
data class AlmanacBucket(
    val year: Int,
    val month: Int,
    val entryCount: Int = 0,
    val totalMinutes: Int = 0,
    val topScene: String = "",
    val topComplaint: String = "",
    val dominantMood: String = ""
)
