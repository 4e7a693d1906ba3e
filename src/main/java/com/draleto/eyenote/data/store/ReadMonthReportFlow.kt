/*
 * Exposes the stored month report as a flow, so that each upstream preferences snapshot yields one
 * MonthReport through ReadMonthReportCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.MonthReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadMonthReportFlow(
    private val upstream: Flow<Preferences>
) : Flow<MonthReport> {
    override suspend fun collect(collector: FlowCollector<MonthReport>) {
        upstream.collect(ReadMonthReportCollector(collector))
    }
}
