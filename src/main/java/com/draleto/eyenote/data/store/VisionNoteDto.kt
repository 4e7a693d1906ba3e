package com.draleto.eyenote.data.store

/**
 * 视力等级记录。
 */
data class VisionNoteDto(
    val id: String,
    val at: Long,
    val tier: String,
    val tierValue: Float
)
