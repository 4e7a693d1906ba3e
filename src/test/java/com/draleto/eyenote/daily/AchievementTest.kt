/*
 * Tests the achievement screen and the rules behind it, each test starting from an empty store
 * cleared in the @Before step. The first test seeds the store through HealthStore, reaches
 * AchievementActivity by tapping its row on the Me tab, and reads the header and the first list
 * row. The second calls AchievementProgress.computeProgress and AchievementUnlockRules directly,
 * so the counting and unlock rules are checked without any screen.
 */
package com.draleto.eyenote.daily

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.AchievementProgress
import com.draleto.eyenote.data.AchievementUnlockRules.displayProgress
import com.draleto.eyenote.data.AchievementUnlockRules.displayTarget
import com.draleto.eyenote.data.AchievementUnlockRules.isUnlocked
import com.draleto.eyenote.data.achievements
import com.draleto.eyenote.data.model.ChecklistState
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.achievement.AchievementActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle

/**
 * The tall screen lets the RecyclerView lay out more rows, so findViewHolderForAdapterPosition
 * returns a holder instead of null for the rows read here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AchievementTest {

    @Before
    fun clear() = freshStore()

    @Test
    fun achievementsFromTheMeTabShowStatusAndProgress() {
        // One acuity entry plus one lit trophy: the header is expected to read 2 of 16 unlocked.
        runBlocking {
            HealthStore.appendTimeline(app, TimelineLog("a", "acuity", "视力测试", "1.0", System.currentTimeMillis()))
            HealthStore.lightTrophy(app, "r_far")
        }
        // openFromMe only captures the started intent, so the test builds the activity from it
        // itself.
        val intent = openFromMe(R.string.achievement_title)
        assertEquals(AchievementActivity::class.java.name, intent.component?.className)
        val a = Robolectric.buildActivity(AchievementActivity::class.java, intent).setup().get()
        // Gives the store reads time to reach the screen before its text is read.
        settle()
        // a_start by progress, r_far lit.
        assertEquals(app.getString(R.string.achievement_progress, 2, 16),
            a.findViewById<TextView>(R.id.tvAchievementUnlocked).text.toString())
        // Row 0 is expected to be the first achievement, unlocked by the single timeline entry,
        // with its step progress at 1 of 1.
        val first = a.findViewById<RecyclerView>(R.id.rvAchievements).findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = first.findViewById<TextView>(id).text.toString()
        assertEquals(app.getString(R.string.achievement_1_title), text(R.id.tvAchievementTitle))
        assertEquals(app.getString(R.string.achievement_unlocked), text(R.id.tvAchievementStatus))
        assertEquals(app.getString(R.string.achievement_step_progress, 1, 1), text(R.id.tvAchievementProgress))
    }

    @Test
    fun eachAchievementUnlocksAtItsTargetOrWhenLit() {
        // Milliseconds in one day, used to place entries on earlier days.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        runBlocking {
            // Three acuity entries: today, one day ago and two days ago.
            repeat(3) { HealthStore.appendTimeline(app, TimelineLog("t$it", "acuity", "", "", now - it * day)) }
            // Six levels opened and levels 1 to 5 with two stars each, so both challenge
            // achievements are expected to count 5.
            HealthStore.writeStageProgress(app, StageProgress(6, (1..5).associateWith { 2 }))
            // A stored streak of 40 is expected to come back as 30 for a_streak30, not 40.
            HealthStore.writeChecklist(app, ChecklistState(HealthStore.todayMark(), emptySet(), 40))
        }
        val p = runBlocking { AchievementProgress.computeProgress(app) }
        assertEquals(listOf(1, 3, 3, 5, 5, 30),
            listOf("a_start", "a_week", "a_vision", "a_challenge5", "a_challenge12", "a_streak30").map { p[it] })

        // For every achievement except a_all: one below target stays locked, exactly the target
        // unlocks, and a lit id unlocks even with no progress.
        val others = achievements.filter { it.id != "a_all" }
        for (ach in others) {
            assertFalse(ach.id, isUnlocked(ach, mapOf(ach.id to ach.target - 1), emptySet()))
            assertTrue(ach.id, isUnlocked(ach, mapOf(ach.id to ach.target), emptySet()))
            assertTrue(ach.id, isUnlocked(ach, emptyMap(), setOf(ach.id)))
        }
        // a_all follows only the other ids being lit: lighting a_all itself is not enough, and
        // missing r_week keeps it locked.
        val all = achievements.single { it.id == "a_all" }
        val allLit = others.map { it.id }.toSet()
        assertFalse(isUnlocked(all, emptyMap(), setOf("a_all")))
        assertFalse(isUnlocked(all, emptyMap(), allLit - "r_week"))
        assertTrue(isUnlocked(all, emptyMap(), allLit))
        // With the other 15 ids lit except r_week, progress shows 14 against a target of 15.
        assertEquals(14, displayProgress(all, emptyMap(), allLit - "r_week"))
        assertEquals(15, displayTarget(all))
    }
}
