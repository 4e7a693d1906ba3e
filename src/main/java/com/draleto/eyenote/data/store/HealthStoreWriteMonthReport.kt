/*
 * Serialises one month report by copying every current and previous figure and the verdict into a
 * DTO. The JSON goes under a single key, so only the latest report is kept.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.MonthReport

internal fun MutablePreferences.writeMonthReport(report: MonthReport) {
    // Named arguments keep each current field from being swapped with its previous counterpart.
    this[HealthStore.K_MONTH_REPORT] = JsonCodec.encodeMonthReport(
        MonthReportDto(
            monthMark = report.monthMark,
            currentMinutes = report.currentMinutes,
            previousMinutes = report.previousMinutes,
            currentEntries = report.currentEntries,
            previousEntries = report.previousEntries,
            currentComplaints = report.currentComplaints,
            previousComplaints = report.previousComplaints,
            currentStreak = report.currentStreak,
            previousStreak = report.previousStreak,
            verdict = report.verdict,
        ),
    )
}
