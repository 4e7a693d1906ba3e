package com.draleto.eyenote.data.store

/**
 * 记录页条目。
 */
data class PageEntryDto(
    val id: String,
    val at: Long,
    val minutes: Int,
    val scene: String,
    val mood: String,
    val complaints: List<String>
)
