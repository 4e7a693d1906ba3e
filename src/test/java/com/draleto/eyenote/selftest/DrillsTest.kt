/*
 * Robolectric tests that open the two guided eye drills from the almanac home banners. They drive
 * each drill's timer by advancing the main looper, and check that saving writes exactly one
 * timeline entry of kind "drill" with the drill's title as headline. Each test starts from
 * freshStore(). drills() reads the timeline, so it is only called after the save button has been
 * tapped.
 */
package com.draleto.eyenote.selftest

import android.view.View
import com.draleto.eyenote.R
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.exercise.EyeExerciseActivity
import com.draleto.eyenote.ui.exercise.FocusCardActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.awaitStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DrillsTest {

    @Before fun fresh() { freshStore() }

    /**
     * Hands awaitStore the timeline read with a non-empty condition, then keeps only drill
     * entries. The tests' single() then requires exactly one such entry.
     */
    private fun drills() = awaitStore({ HealthStore.readTimeline(app).first() }) { it.isNotEmpty() }
        .filter { it.kind == "drill" }

    @Test
    fun eyeExerciseFromAlmanacBannerRunsFourStepsWithPauseAndSaves() {
        mainOn().tap(R.id.homeFeatExercise)
        val ex = opened(EyeExerciseActivity::class.java)
        elapse(10)
        ex.tap(R.id.btnPause)
        // While paused, sixty more seconds must leave both the timer text and the step number
        // unchanged.
        val held = ex.text(R.id.tvTimer)
        elapse(60)
        assertEquals(held, ex.text(R.id.tvTimer))
        assertEquals(ex.getString(R.string.eye_exercise_step_fmt, 1, 4), ex.text(R.id.tvStep))
        ex.tap(R.id.btnPause)
        // Ten seconds before the pause plus 21 after it reach step 2 of 4, so the paused minute
        // did not count toward the step.
        elapse(21)
        assertEquals(ex.getString(R.string.eye_exercise_step_fmt, 2, 4), ex.text(R.id.tvStep))
        // Three more 31-second jumps carry the drill through its remaining steps to the completion
        // layout.
        repeat(3) { elapse(31) }
        assertTrue(ex.shown(R.id.layoutComplete))
        ex.tap(R.id.btnSave)
        assertEquals(ex.getString(R.string.record_eye_exercise_title), drills().single().headline)
        assertTrue(ex.isFinishing)
    }

    @Test
    fun focusCardFromAlmanacBannerWaitsEachBeatAndSaves() {
        mainOn().tap(R.id.homeFeatFocus)
        val card = opened(FocusCardActivity::class.java)
        // For each of the 8 beats, the beat label must match and Seen must stay disabled until 4
        // seconds have passed.
        repeat(8) { beat ->
            assertEquals(card.getString(R.string.focus_card_beat_fmt, beat + 1, 8), card.text(R.id.tvBeat))
            assertFalse(card.findViewById<View>(R.id.btnSeen).isEnabled)
            elapse(4)
            card.tap(R.id.btnSeen)
        }
        assertTrue(card.shown(R.id.layoutComplete))
        card.tap(R.id.btnSave)
        assertEquals(card.getString(R.string.record_focus_card_title), drills().single().headline)
    }
}
