/*
 * Logged session entry carrying minutes, scene, mood and optional complaints.
 */
package com.draleto.eyenote.data.model

/**
 * Complaints default to an empty set when none are recorded.
 */
data class PageEntry(
    val id: String,
    val at: Long,
    val minutes: Int,
    val scene: String,
    val mood: String,
    val complaints: Set<String> = emptySet(),
)
