/*
 * Tests the challenge list and the play screen, each test starting from an empty store. The list
 * is reached from the Me tab and the play screen is started either by tapping a list row or
 * through ChallengePlayActivity.start; in both cases the started intent is caught with nextStarted
 * and the activity is built from it. play then taps cells of the grid and waits for the timeline
 * to grow, after which stored stage progress and the result text are checked.
 */
package com.draleto.eyenote.daily

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.challenge.ChallengeActivity
import com.draleto.eyenote.ui.challenge.ChallengePlayActivity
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
class ChallengeTest {

    @Before
    fun clear() = freshStore()

    /**
     * Reads a TextView's current text as a plain string.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Plays five rounds with [mistakes] wrong taps first; waits for the timeline entry number [logs]. */
    private fun play(intent: Intent, mistakes: Int, logs: Int): Activity {
        // Pressing start is needed before the grid can be tapped.
        val a = Robolectric.buildActivity(ChallengePlayActivity::class.java, intent).setup().get()
        a.findViewById<View>(R.id.btnChallengeStart).performClick()
        // settle(1) before each tap lets the grid of the current round bind; the first of the nine
        // cells whose symbol rotation matches odd, 180 degrees for the odd one, is clicked.
        fun tap(odd: Boolean) {
            settle(1)
            val rv = a.findViewById<RecyclerView>(R.id.rvChallengeGrid)
            (0 until 9).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { (it.findViewById<View>(R.id.tvCellSymbol).rotation == 180f) == odd }
                .performClick()
        }
        // Wrong taps come first so they count against the stars before the five correct rounds
        // finish the level.
        repeat(mistakes) { tap(odd = false) }
        repeat(5) { tap(odd = true) }
        // The result is written off the main thread, so the test waits until the timeline holds
        // logs entries.
        awaitStore({ HealthStore.readTimeline(app).first() }) { it.size == logs }
        return a
    }

    /**
     * Catches the intent that start launches from a list host, so any level can be played
     * directly.
     */
    private fun level(index: Int): Intent {
        val host = Robolectric.buildActivity(ChallengeActivity::class.java).setup().get()
        ChallengePlayActivity.start(host, index)
        return nextStarted()!!
    }

    @Test
    fun playingALevelFromTheMeTabStoresStarsAndOpensTheNext() {
        // Level 1 holds three stars and two levels are open.
        runBlocking { HealthStore.writeStageProgress(app, StageProgress(2, mapOf(1 to 3))) }
        val intent = openFromMe(R.string.feature_challenge_title)
        assertEquals(ChallengeActivity::class.java.name, intent.component?.className)
        val list = Robolectric.buildActivity(ChallengeActivity::class.java, intent).setup().get()
        settle()
        // Header values: 3 stars in total, 2 of 12 levels open.
        assertEquals(app.getString(R.string.challenge_total_stars, 3), text(list, R.id.tvChallengeStars))
        assertEquals(app.getString(R.string.challenge_unlocked_format, 2, 12), text(list, R.id.tvChallengeUnlocked))

        val rv = list.findViewById<RecyclerView>(R.id.rvChallenges)
        // Tapping locked level 3 starts nothing: after taking the one intent from level 2, the
        // queue at 218 is empty.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // level 3 is locked
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val playIntent = nextStarted()!!
        assertEquals(ChallengePlayActivity::class.java.name, playIntent.component?.className)
        assertEquals(null, nextStarted())

        // One wrong tap gives two stars, and level 3 opens.
        val a = play(playIntent, mistakes = 1, logs = 1)
        assertEquals("★★", text(a, R.id.tvChallengeStars))
        assertEquals(app.getString(R.string.challenge_result_format, 50, 1, 2), text(a, R.id.tvChallengeResult))
        assertEquals(StageProgress(3, mapOf(1 to 3, 2 to 2)), runBlocking { HealthStore.readStageProgress(app).first() })
        // A play adds exactly one timeline entry of kind stage.
        assertEquals(listOf("stage"), runBlocking { HealthStore.readTimeline(app).first() }.map { it.kind })
    }

    @Test
    fun bestStarsAreKeptAndOpenedLevelsOnlyGrowUpToTheLast() {
        // Five levels open, level 2 already at three stars.
        runBlocking { HealthStore.writeStageProgress(app, StageProgress(5, mapOf(2 to 3))) }
        // Three mistakes on level 2: the stored three stars are kept and the open count stays 5.
        play(level(2), mistakes = 3, logs = 1)
        assertEquals(StageProgress(5, mapOf(2 to 3)), runBlocking { HealthStore.readStageProgress(app).first() })

        // A flawless level 12 stores three stars; the open count becomes 12 and goes no further,
        // as 12 is the last level. logs is 2 because the timeline already holds the first play's
        // entry.
        play(level(12), mistakes = 0, logs = 2)
        assertEquals(StageProgress(12, mapOf(2 to 3, 12 to 3)), runBlocking { HealthStore.readStageProgress(app).first() })
    }
}
