package com.draleto.eyenote.data.model

/** 轨迹点：时间、等级标签及其数值档。 */
data class TrackPoint(
    val id: String,
    val at: Long,
    val tier: String,        // 等级标签
    val tierValue: Float,    // 等级对应的数值档
)
