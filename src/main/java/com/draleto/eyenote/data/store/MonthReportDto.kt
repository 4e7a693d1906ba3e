/*
 * Pairs each current figure with its previous counterpart, plus a text verdict.
 */
package com.draleto.eyenote.data.store

/**
 * Every parameter has a default, so MonthReportDto() gives zeros and blank strings.
 */
data class MonthReportDto(
    val monthMark: String = "",
    val currentMinutes: Int = 0,
    val previousMinutes: Int = 0,
    val currentEntries: Int = 0,
    val previousEntries: Int = 0,
    val currentComplaints: Int = 0,
    val previousComplaints: Int = 0,
    val currentStreak: Int = 0,
    val previousStreak: Int = 0,
    val verdict: String = "",
)
