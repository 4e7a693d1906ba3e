/*
 * Tests the record screen reached from the Me tab, starting from an empty store. It seeds four
 * timeline entries over ten days, then checks the count fields, the weekly total, the seven chart
 * buckets and the list, clears everything with the button, and finally pauses and resumes the
 * screen to show that its timeline collection runs only while resumed.
 */
package com.draleto.eyenote.daily

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.record.RecordActivity
import com.draleto.eyenote.ui.view.WeekBarChartView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle
import com.draleto.eyenote.awaitStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RecordTest {

    @Before
    fun clear() = freshStore()

    @Test
    fun recordsFromTheMeTabShowCountsWeekBucketsListAndClear() {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // Two entries today, one yesterday and one ten days ago.
        runBlocking {
            listOf(
                TimelineLog("a", "acuity", "视力测试", "1.0", now),
                TimelineLog("b", "stage", "视力挑战", "2 星", now),
                TimelineLog("c", "drill", "眼保健操", "4 步", now - day, "完成"),
                TimelineLog("d", "hue", "色觉测试", "8/10", now - 10 * day),
            ).forEach { HealthStore.appendTimeline(app, it) }
        }
        val intent = openFromMe(R.string.record_title)
        assertEquals(RecordActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(RecordActivity::class.java, intent).setup()
        val a = screen.get()
        settle()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()

        // Expected counts for the four entries: 4 in total, split 1, 2 and 1 over the three kinds
        // of record.
        assertEquals(listOf("4", "1", "2", "1"),
            listOf(R.id.tvRecordTotal, R.id.tvRecordVision, R.id.tvRecordTraining, R.id.tvRecordOther).map(::text))
        // Six days ago .. today: the ten-day-old record falls outside the week.
        assertEquals(app.getString(R.string.record_week_sum_fmt, 3), text(R.id.tvRecordWeekSum))
        val chart = a.findViewById<WeekBarChartView>(R.id.chartWeek)
        // The chart's private values field is read by reflection.
        val values = WeekBarChartView::class.java.getDeclaredField("values").apply { isAccessible = true }
        // Seven buckets, oldest first: yesterday's entry in index 5 and today's two in index 6.
        assertEquals(listOf(0, 0, 0, 0, 0, 1, 2), values.get(chart))
        // The list shows all four entries, including the one outside the week.
        assertEquals(4, a.findViewById<RecyclerView>(R.id.rvRecords).adapter!!.itemCount)

        a.findViewById<View>(R.id.btnClearRecords).performClick()
        // Clearing is written in the background, so the test waits for an empty timeline, then
        // lets the screen redraw.
        awaitStore({ HealthStore.readTimeline(app).first() }) { it.isEmpty() }
        settle(3)
        assertEquals("0", text(R.id.tvRecordTotal))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvRecordEmpty).visibility)

        // Leaving the screen ends its timeline collector and coming back starts one again, so
        // repeated visits do not pile collectors up.
        screen.pause()
        runBlocking { HealthStore.appendTimeline(app, TimelineLog("e", "acuity", "视力测试", "1.0", now)) }
        settle()
        // While paused the screen takes no updates, so the new entry is not counted yet.
        assertEquals("0", text(R.id.tvRecordTotal))
        screen.resume()
        settle()
        // On resume the screen reads the timeline again and shows the new entry.
        assertEquals("1", text(R.id.tvRecordTotal))
    }
}
