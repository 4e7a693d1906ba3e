/*
 * Decodes the month-report JSON in each preferences snapshot and emits it downstream as a
 * MonthReport, so there is one report per snapshot.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.MonthReport
import kotlinx.coroutines.flow.FlowCollector

internal class ReadMonthReportCollector(
    private val downstream: FlowCollector<MonthReport>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The stored value is passed even when the key is absent, and the result is read with no
        // null check, so the decoder returns a non-null report.
        val dto = JsonCodec.decodeMonthReport(value[HealthStore.K_MONTH_REPORT])
        // Every field is copied one to one, so adding a field to MonthReport needs a matching
        // field on the decoded value and a line here.
        downstream.emit(
            MonthReport(
                monthMark = dto.monthMark,
                currentMinutes = dto.currentMinutes,
                previousMinutes = dto.previousMinutes,
                currentEntries = dto.currentEntries,
                previousEntries = dto.previousEntries,
                currentComplaints = dto.currentComplaints,
                previousComplaints = dto.previousComplaints,
                currentStreak = dto.currentStreak,
                previousStreak = dto.previousStreak,
                verdict = dto.verdict
            )
        )
    }
}
