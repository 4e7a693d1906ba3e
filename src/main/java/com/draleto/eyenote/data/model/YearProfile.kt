package com.draleto.eyenote.data.model

/**
 * One year's worth of almanac data.
 */
data class YearProfile(
    val year: Int,
    val buckets: List<AlmanacBucket> = emptyList(),
    val totalEntries: Int = 0,
    val totalMinutes: Int = 0,
    val keyword: String = "",
    val firstDayMark: String = ""
)
