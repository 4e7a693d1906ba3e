/*
 * Tests the daily task list and its streak, each test starting from an empty store. The screen is
 * opened from the Me tab or directly, rows are ticked one at a time, and after each tick the test
 * waits for the stored checklist to reach the expected size. The stored checklist, last full day
 * and timeline are then compared with the screen's progress and streak text.
 */
package com.draleto.eyenote.daily

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.ChecklistState
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.task.TasksActivity
import java.util.Calendar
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
class TasksTest {

    @Before
    fun clear() = freshStore()

    /**
     * Defaults to starting the screen directly, and settles so the stored checklist reaches it
     * before the test reads it.
     */
    private fun open(intent: Intent = Intent(app, TasksActivity::class.java)): Activity =
        Robolectric.buildActivity(TasksActivity::class.java, intent).setup().get().also { settle() }

    /** Clicks row [row]'s checkbox and waits until the stored checklist holds [size] ids. */
    private fun tick(a: Activity, row: Int, size: Int) {
        val rv = a.findViewById<RecyclerView>(R.id.rvTasks)
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckBox>(R.id.cbTaskDone).performClick()
        awaitStore({ HealthStore.readChecklist(app).first() }) { it.clearedIds.size == size }
        // Lets the screen redraw after the store changed.
        settle(3)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun tickingAllSixFromTheMeTabCountsTheDay() {
        val intent = openFromMe(R.string.task_title)
        assertEquals(TasksActivity::class.java.name, intent.component?.className)
        val a = open(intent)
        // Rows 0 to 5, each tick adding one cleared id.
        for (i in 0 until 6) tick(a, i, i + 1)

        val state = runBlocking { HealthStore.readChecklist(app).first() }
        assertEquals(HealthStore.todayMark(), state.dayMark)
        assertEquals(1, state.unbrokenDays)
        assertEquals(HealthStore.todayMark(), runBlocking { HealthStore.readLastFullDay(app).first() })
        assertEquals(listOf("daily"), runBlocking { HealthStore.readTimeline(app).first() }.map { it.kind })
        assertEquals(app.getString(R.string.task_progress_format, 6, 6), text(a, R.id.tvTaskProgress))
        assertEquals(app.getString(R.string.task_streak_format, 1), text(a, R.id.tvTaskStreak))
    }

    @Test
    fun streakCarriesOverFromYesterdayAndRisesOncePerDay() {
        // The day mark of this time yesterday, built with the same markOf the store uses.
        val yesterday = HealthStore.markOf(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis)
        runBlocking {
            // Yesterday's checklist with one id ticked and a streak of 4, and yesterday as the
            // last full day.
            HealthStore.writeChecklist(app, ChecklistState(yesterday, setOf("diary_log"), 4))
            HealthStore.writeLastFullDay(app, yesterday)
        }
        val a = open()
        // An earlier day's ticks are not today's.
        assertEquals(app.getString(R.string.task_progress_format, 0, 6), text(a, R.id.tvTaskProgress))
        // Completing today right after a full yesterday raises the streak from 4 to 5.
        for (i in 0 until 6) tick(a, i, i + 1)
        assertEquals(5, runBlocking { HealthStore.readChecklist(app).first() }.unbrokenDays)

        // Unticking row 2 and ticking it again completes the day a second time, yet the streak
        // stays 5.
        tick(a, 2, 5)
        tick(a, 2, 6)
        assertEquals(5, runBlocking { HealthStore.readChecklist(app).first() }.unbrokenDays)
        assertEquals(app.getString(R.string.task_streak_format, 5), text(a, R.id.tvTaskStreak))
    }

    @Test
    fun fullDayAfterAGapRestartsTheStreakAtOne() {
        runBlocking {
            // A last full day far in the past: the gap means a full today restarts the streak at 1
            // instead of continuing from 4.
            HealthStore.writeChecklist(app, ChecklistState("20000101", emptySet(), 4))
            HealthStore.writeLastFullDay(app, "20000101")
        }
        val a = open()
        for (i in 0 until 6) tick(a, i, i + 1)
        assertEquals(1, runBlocking { HealthStore.readChecklist(app).first() }.unbrokenDays)
        assertEquals(app.getString(R.string.task_streak_format, 1), text(a, R.id.tvTaskStreak))
    }
}
