/*
 * Drives NearWorkRoundActivity through its four panels (open, focus, far look, compare) on
 * Robolectric's paused main looper, using idleFor to move the focus and far-look timers forward.
 * Each test starts the round from a plain host activity and opens the intent that was started,
 * just as callers do. The draft in HealthStore records the current step and the seconds focused,
 * so tests poll it with settleUntil and can seed it to resume a round. Saves are checked against
 * the stored round, the cleared draft and the trophies lit.
 */
package com.draleto.eyenote.round

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.NearWorkRoundDraft
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.domain.NearWorkRoundUnlock
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle
import com.draleto.eyenote.settleUntil

@RunWith(RobolectricTestRunner::class)
class NearWorkRoundActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The DataStore outlives one test's app: start each test from an empty store. */
    @Before
    fun clearStore() = freshStore()

    /** Starts the round the way its callers do, from a host screen, and opens the started intent. */
    private fun open(start: (Activity) -> Unit): NearWorkRoundActivity {
        // A plain host activity only collects the intent that start fires.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(NearWorkRoundActivity::class.java, intent).setup().get()
            .also { settle(40) }
    }

    /**
     * Blocking read of the stored draft, or null when there is none.
     */
    private fun draft(): NearWorkRoundDraft? = runBlocking { HealthStore.readNearWorkDraft(app).first() }

    private fun NearWorkRoundActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun NearWorkRoundActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun NearWorkRoundActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The children of a score row are the score buttons in order, so value 1 taps child 0.
     */
    private fun NearWorkRoundActivity.score(row: Int, value: Int) =
        findViewById<LinearLayout>(row).getChildAt(value - 1).performClick()

    @Test
    fun wholeRound_savesRound_clearsDraft_lightsFirstTrophy() {
        val round = open { NearWorkRoundActivity.start(it) }
        assertTrue(round.shown(R.id.panelOpen))
        round.click(R.id.rbSceneRead)
        round.click(R.id.rbPlan15)
        round.score(R.id.rowComfortBefore, 4)
        round.click(R.id.btnStartFocus)
        // Waits until the draft records step 1, showing that starting the focus panel was
        // persisted.
        settleUntil { draft()?.step == 1 }
        assertTrue(round.shown(R.id.panelFocus))

        // 15 minutes and one second runs past the 15-minute plan, so the round moves on to the
        // far-look panel.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(1))
        assertTrue(round.shown(R.id.panelFar))
        // Letting 21 seconds pass before continuing is what makes the far look count as completed;
        // the third test continues at once and is saved as not completed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(21))
        round.click(R.id.btnBlink1)
        round.click(R.id.btnBlink2)
        round.click(R.id.btnBlink3)
        assertEquals("已眨眼 3/3", round.text(R.id.tvBlinkProgress))
        round.click(R.id.btnFarContinue)

        assertTrue(round.shown(R.id.panelCompare))
        // Save stays disabled until the after-comfort score has been chosen.
        assertFalse(round.findViewById<View>(R.id.btnSaveRound).isEnabled)
        round.score(R.id.rowComfortAfter, 2)
        round.click(R.id.switchPushedBack)
        round.click(R.id.btnSaveRound)
        settleUntil { round.isFinishing }

        assertTrue(round.isFinishing)
        val saved = runBlocking { HealthStore.readNearWorkRounds(app).first() }.single()
        assertEquals("read", saved.scene)
        assertEquals(15, saved.plannedMinutes)
        // 900 is 15 × 60; the extra second of idling is not counted.
        assertEquals(900, saved.actualSeconds)
        assertEquals(4 to 2, saved.comfortBefore to saved.comfortAfter)
        assertTrue(saved.farLookCompleted && saved.pushedBack)
        // A round started without a source is saved with the source normal.
        assertEquals("normal", saved.source)
        assertNull(draft())
        val lit = runBlocking { HealthStore.readTrophyState(app).first() }.litIds
        // A full round with a completed far look lights both the first-round and far-look
        // trophies.
        assertTrue(NearWorkRoundUnlock.R_FIRST in lit && NearWorkRoundUnlock.R_FAR in lit)
    }

    @Test
    fun focus_pauseHoldsTheCount_endEarlyKeepsSecondsFocused() {
        val round = open { NearWorkRoundActivity.start(it, source = "achievement") }
        round.click(R.id.btnStartFocus)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The default 25-minute plan minus 10 seconds shows 24:50 after the scene label.
        assertEquals("屏幕 · 24:50", round.text(R.id.tvFocusCountdown))

        round.click(R.id.btnPauseFocus)
        assertEquals("继续", round.text(R.id.btnPauseFocus))
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1))
        // While paused, a minute passes with no change to the countdown.
        assertEquals("屏幕 · 24:50", round.text(R.id.tvFocusCountdown))
        // The pause also writes the 10 seconds focused to the draft.
        settleUntil { draft()?.actualSeconds == 10 }
        assertEquals(1 to 10, draft()!!.step to draft()!!.actualSeconds)

        round.click(R.id.btnEndFocusEarly)
        assertTrue(round.shown(R.id.panelFar))
        settleUntil { draft()?.step == 2 }
        // Ending early moves to step 2 and keeps the 10 seconds already focused.
        assertEquals(2 to 10, draft()!!.step to draft()!!.actualSeconds)
    }

    @Test
    fun farStart_fromSelfTest_skipsToFarLook_andEarlyContinueIsNotCompleted() {
        // As VisionTestActivity's far-round button calls it.
        val round = open { NearWorkRoundActivity.start(it, 2, source = "vision_test") }
        assertTrue(round.shown(R.id.panelFar))
        assertFalse(round.shown(R.id.panelOpen))
        settleUntil { draft()?.step == 2 }
        assertEquals(2, draft()?.step) // the Me tab shows a round in progress

        round.click(R.id.btnBlink1)
        // Continuing after one blink and with no wait is what leaves the far look marked not
        // completed.
        round.click(R.id.btnFarContinue)
        round.score(R.id.rowComfortAfter, 3)
        round.click(R.id.btnSaveRound)
        settleUntil { round.isFinishing }

        val saved = runBlocking { HealthStore.readNearWorkRounds(app).first() }.single()
        assertEquals("vision_test", saved.source)
        // The source passed to start is stored on the round.
        assertFalse(saved.farLookCompleted)
        val lit = runBlocking { HealthStore.readTrophyState(app).first() }.litIds
        // This round does not light the first-round trophy.
        assertFalse(NearWorkRoundUnlock.R_FIRST in lit)
    }

    @Test
    fun storedDraft_resumesItsStep() {
        runBlocking {
            // A stored focus step with 60 of the 15 planned minutes already done.
            HealthStore.writeNearWorkDraft(app, NearWorkRoundDraft(step = 1, plannedMinutes = 15, actualSeconds = 60))
        }
        val focus = open { NearWorkRoundActivity.start(it) }
        settleUntil { focus.shown(R.id.panelFocus) }
        // 15:00 minus 60 seconds gives 14:00, so the resumed countdown starts from the seconds
        // stored in the draft.
        assertEquals("屏幕 · 14:00", focus.text(R.id.tvFocusCountdown))
        // A resumed focus step opens paused, so the button offers to continue.
        assertEquals("继续", focus.text(R.id.btnPauseFocus))

        runBlocking {
            HealthStore.writeNearWorkDraft(app, NearWorkRoundDraft(step = 3, comfortAfter = 2, pushedBack = true))
        }
        val compare = open { NearWorkRoundActivity.start(it) }
        settleUntil { compare.shown(R.id.panelCompare) }
        // The restored after-comfort score is enough to enable Save, and the pushed-back switch
        // comes back checked.
        assertTrue(compare.findViewById<View>(R.id.btnSaveRound).isEnabled)
        assertTrue(compare.findViewById<android.widget.CompoundButton>(R.id.switchPushedBack).isChecked)
    }
}
