/*
 * A timestamped vision reading stored as a tier label plus its numeric value.
 */
package com.draleto.eyenote.data.model

data class VisionNote(
    val id: String,
    val at: Long,
    val tier: String,        // 等级标签
    val tierValue: Float,    // 等级对应的数值档
)
