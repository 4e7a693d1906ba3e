/*
 * Opens the heatmap the way a user does, from the journal list's button, and checks its summary
 * labels against four stored pages spread over three days. The heatmap activity is built from the
 * intent that the list started, so the test also covers the extras the list hands over.
 */
package com.draleto.eyenote.journal

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.ui.heatmap.HeatmapActivity
import com.draleto.eyenote.ui.journal.JournalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle

@RunWith(RobolectricTestRunner::class)
class HeatmapTest {

    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshStore()

    @Test
    fun heatmapFromTheListButtonCountsPagesDaysStreakAndWeek() {
        val now = System.currentTimeMillis()
        // Pages a and b fall on the same day, c is ten days back and d forty days back, so there
        // are four pages on three distinct days.
        savePages(
            ctx,
            PageEntry("a", now, 20, "work", "normal"),
            PageEntry("b", now - 1000, 20, "work", "normal"),
            PageEntry("c", now - 10 * DAY, 20, "work", "normal"),
            PageEntry("d", now - 40 * DAY, 20, "work", "normal"),
        )
        val list = Robolectric.buildActivity(JournalActivity::class.java).setup().get()
        settle()
        list.findViewById<View>(R.id.btnHeatmap).performClick()
        val intent = shadowOf(list).nextStartedActivity
        // Builds the heatmap from the exact intent the list fired, not from a fresh one.
        val heatmap = Robolectric.buildActivity(HeatmapActivity::class.java, intent).setup().get()
        settle()

        fun text(id: Int) = heatmap.findViewById<TextView>(id).text.toString()
        // Four pages on three days; only today is in the streak and, of these, in this week.
        assertEquals("总记录 4", text(R.id.tvHeatmapTotal))
        // Page d, forty days old, still counts as an active day, giving 3.
        assertEquals("活跃 3", text(R.id.tvHeatmapActive))
        assertEquals("连续 1", text(R.id.tvHeatmapStreak))
        // Pages a and b make up this week's count of 2.
        assertEquals("本周 2", text(R.id.tvHeatmapWeek))

        heatmap.findViewById<View>(R.id.btnHeatmapBack).performClick()
        // The back button finishes the heatmap.
        assertTrue(heatmap.isFinishing)
    }
}
