package com.draleto.eyenote.data.model

/**
 * 月报 —— "本月 vs 上月"的快照。
 *
 * @param monthMark 本月标记
 * @param currentMinutes / previousMinutes 累计用眼分钟：本月 / 上月
 * @param currentEntries / previousEntries 记录篇数：本月 / 上月
 * @param currentComplaints / previousComplaints 不适总数：本月 / 上月
 * @param currentStreak / previousStreak 连续记录天数：本月 / 上月
 * @param verdict 一句基于以上对比的结论
 */
data class MonthReport(
    val monthMark: String = "",
    val currentMinutes: Int = 0,
    val previousMinutes: Int = 0,
    val currentEntries: Int = 0,
    val previousEntries: Int = 0,
    val currentComplaints: Int = 0,
    val previousComplaints: Int = 0,
    val currentStreak: Int = 0,
    val previousStreak: Int = 0,
    val verdict: String = ""
)
