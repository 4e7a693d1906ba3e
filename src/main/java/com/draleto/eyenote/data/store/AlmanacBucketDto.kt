package com.draleto.eyenote.data.store

// ── DTO ─────────────────────────────────────────────────────────────────────

data class AlmanacBucketDto(
    val year: Int,
    val month: Int,
    val entryCount: Int,
    val totalMinutes: Int,
    val topScene: String,
    val topComplaint: String,
    val dominantMood: String
)
