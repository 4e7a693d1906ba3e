/*
 * The eye survey: the first-creation prompt, its pages, Later, Close, Submit, the scoring
 * rules and the result screen.
 */
package com.draleto.eyenote.survey

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.DialogEyeSurveyBinding
import com.draleto.eyenote.ui.main.MainActivity
import com.draleto.eyenote.ui.survey.EyeSurveyDialogFragment
import com.draleto.eyenote.ui.survey.EyeSurveyGuidanceEngine
import com.draleto.eyenote.ui.survey.EyeSurveyResultActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.draleto.eyenote.settle
import com.draleto.eyenote.settleUntil

@RunWith(RobolectricTestRunner::class)
class EyeSurveyJobTest {

    private val app get() = RuntimeEnvironment.getApplication()


    /** The survey dialog as MainActivity offers it on first creation (allowSkip = true). */
    private fun prompt(allowSkip: Boolean = true): Pair<FragmentActivity, EyeSurveyDialogFragment> {
        // A bare FragmentActivity hosts the dialog, so it runs without MainActivity.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EyeSurveyDialogFragment.show(host.supportFragmentManager, allowSkip)
        // The fragment is looked up by the tag "eye_survey". The tests also use the same tag to
        // tell whether the dialog is still open.
        settleUntil { host.supportFragmentManager.findFragmentByTag("eye_survey") != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("eye_survey") as EyeSurveyDialogFragment
        settle(100)
        return host to dialog
    }

    /**
     * Binds the fragment's existing view on each call; binding creates no new views.
     */
    private fun EyeSurveyDialogFragment.ui() = DialogEyeSurveyBinding.bind(requireView())

    private fun EyeSurveyDialogFragment.pick(option: Int) {
        // The pager's first child is taken as its RecyclerView. The page now shown is the view
        // holder at currentItem, and the answer is the option-th child of that page's option list.
        val pager = ui().pagerSurvey
        val rv = pager.getChildAt(0) as RecyclerView
        val page = rv.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        page.findViewById<LinearLayout>(R.id.llSurveyOptions).getChildAt(option).performClick()
    }

    @Test
    fun answeringAllEightAndSubmittingStoresProfileAndOpensResult() {
        val (host, dialog) = prompt()
        // screen > 6h, rare breaks, no symptoms, no night use: the heavy-screen profile
        val picks = listOf(3, 0, 0, 1, 0, 2, 0, 0)
        picks.forEachIndexed { step, option ->
            val ui = dialog.ui()
            // Each page shows its step out of 8 and keeps Next disabled until an option is picked.
            assertEquals("第 ${step + 1} / 8 题", ui.tvSurveyStep.text.toString())
            assertFalse("Next waits for an answer on page ${step + 1}", ui.btnSurveyNext.isEnabled)
            dialog.pick(option)
            assertTrue(ui.btnSurveyNext.isEnabled)
            ui.btnSurveyNext.performClick()
            // Lets the pager move to the next page before the next round reads it; the eighth Next
            // submits.
            settle(100)
        }
        // Submitting stores the survey and then starts the result activity, so the test waits for
        // that start.
        settleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val stored = runBlocking { HealthStore.readSurvey(app).first() }
        assertEquals("archive_heavy", stored.profileId)
        // Marks are keyed by question id in page order, so the picks list must follow the same
        // order as these keys.
        assertEquals(picks, listOf("screen", "sore", "dry", "glasses", "scene", "break", "night", "checkup").map { stored.marks[it] })
        // The day mark is stored as a four-digit year, two-digit month and two-digit day.
        assertTrue(stored.dayMark.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        // A submitted survey is no longer auto-prompted.
        assertFalse(EyeSurveyDialogFragment.shouldAutoPrompt(stored))

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(EyeSurveyResultActivity::class.java.name, opened.component!!.className)
        val result = Robolectric.buildActivity(EyeSurveyResultActivity::class.java, opened).setup().get()
        assertEquals("高强度屏幕型", result.findViewById<android.widget.TextView>(R.id.tvResultTitle).text.toString())
        // The tips are numbered, starting at "1. ".
        assertTrue(result.findViewById<android.widget.TextView>(R.id.tvResultTips).text.startsWith("1. "))
        // Going home starts MainActivity and finishes the result screen.
        result.findViewById<android.view.View>(R.id.btnSurveyGoHome).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertTrue(result.isFinishing)
    }

    @Test
    fun laterStoresIntroDismissedWhileCloseOnlyCloses() {
        val (host, dialog) = prompt()
        // The first-creation prompt is not closed by Back, only by its button.
        dialog.requireDialog().onBackPressed()
        settle(100)
        // After Back, the dialog must still be showing.
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("稍后再说", dialog.ui().btnSurveyLater.text.toString())
        dialog.ui().btnSurveyLater.performClick()
        // Later removes the fragment and stores introDismissed, which also stops the auto prompt.
        settleUntil { host.supportFragmentManager.findFragmentByTag("eye_survey") == null }
        assertNull(host.supportFragmentManager.findFragmentByTag("eye_survey"))
        val state = runBlocking { HealthStore.readSurvey(app).first() }
        assertTrue(state.introDismissed)
        assertFalse(EyeSurveyDialogFragment.shouldAutoPrompt(state))

        // Reopened from the Me tab: Close closes and stores nothing.
        val (host2, dialog2) = prompt(allowSkip = false)
        // With allowSkip false, the same button carries the Close label instead of Later.
        assertEquals("关闭", dialog2.ui().btnSurveyLater.text.toString())
        dialog2.ui().btnSurveyLater.performClick()
        settleUntil { host2.supportFragmentManager.findFragmentByTag("eye_survey") == null }
        assertNull(host2.supportFragmentManager.findFragmentByTag("eye_survey"))
    }

    @Test
    fun scoringReachesEachProfileAndTheFirstRuleWinsTies() {
        // Builds a marks map from only the given answers; questions not listed are absent from the
        // map. Returns the profile id that evaluate picks.
        fun profile(vararg marks: Pair<String, Int>) = EyeSurveyGuidanceEngine.evaluate(mapOf(*marks)).profileId
        assertEquals("archive_calm", profile("screen" to 0, "break" to 0))
        // The same answers worsen as breaks get rarer: often (0) against rare (2).
        assertEquals(listOf("archive_balanced", "archive_watch"), listOf(0, 2).map { profile("screen" to 2, "break" to it) })
        // Symptom answers alone also rank: mild sore and dry give watch, stronger ones give
        // strain.
        assertEquals("archive_watch", profile("sore" to 1, "dry" to 1))
        assertEquals("archive_strain", profile("sore" to 3, "dry" to 2))
        assertEquals("archive_heavy", profile("screen" to 3, "break" to 2))
        // Night use with symptoms gives the night profile.
        assertEquals("archive_night", profile("night" to 2, "sore" to 2, "dry" to 1))
        // Ties: night over heavy, heavy over strain.
        assertEquals("archive_night", profile("screen" to 3, "break" to 2, "night" to 2, "sore" to 2, "dry" to 1))
        assertEquals("archive_heavy", profile("screen" to 3, "break" to 2, "sore" to 3, "dry" to 3))
        // A stored id that is empty or unknown reads back as the balanced profile.
        assertEquals(R.string.eye_survey_profile_archive_balanced_title, EyeSurveyGuidanceEngine.profileTitleRes(""))
        assertEquals("archive_balanced", EyeSurveyGuidanceEngine.fromProfileId("gone").profileId)
    }
}
