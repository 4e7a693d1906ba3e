package com.draleto.eyenote.data.store

/**
 * 时间线日志条目。
 */
data class TimelineLogDto(
    val id: String,
    val kind: String,
    val headline: String,
    val readout: String,
    val at: Long,
    val footnote: String
)
