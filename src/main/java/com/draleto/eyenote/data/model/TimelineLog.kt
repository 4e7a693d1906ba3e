package com.draleto.eyenote.data.model

/** 时间线条目。 */
data class TimelineLog(
    val id: String,
    val kind: String,
    val headline: String,    // 短句标题
    val readout: String,     // 数据读取句
    val at: Long,
    val footnote: String = "",
)
