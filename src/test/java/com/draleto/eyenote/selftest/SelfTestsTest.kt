/*
 * Robolectric tests for three self tests: the vision E-chart, the typed colour plates and the
 * astigmatism check. They are reached from the almanac banners or the Me tab's test hub, or built
 * directly. Answers go through the kit's tap helpers and two local extensions. Results are read
 * both from on-screen text and from HealthStore's timeline and track points. Every test starts
 * from freshStore(), so stored counts come from that test alone.
 */
package com.draleto.eyenote.selftest

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.AchievementProgress
import com.draleto.eyenote.data.EOrientation
import com.draleto.eyenote.data.colorPlates
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle
import com.draleto.eyenote.awaitStore
import com.draleto.eyenote.ui.record.RecordActivity
import com.draleto.eyenote.ui.heatmap.HeatmapActivity
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.test.AstigmatismTestActivity
import com.draleto.eyenote.ui.test.ColorTestActivity
import com.draleto.eyenote.ui.test.VisionTestActivity
import kotlinx.coroutines.flow.first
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SelfTestsTest {

    @Before
    fun clear() = freshStore()

    /** Presses the direction button naming where the E opens (or another one when [right] is false). */
    private fun VisionTestActivity.answer(right: Boolean) {
        // Matches the chart's current rotation against each orientation; first() throws if no
        // EOrientation has that rotation.
        val shown = EOrientation.values().first { it.rotation == findViewById<TextView>(R.id.tvEChart).rotation }
        // A wrong answer is simply the first orientation that differs from the shown one.
        val pick = if (right) shown else EOrientation.values().first { it != shown }
        // Taps by visible label, so each direction label must be unique on screen.
        tap(getString(pick.labelRes))
    }

    private fun ColorTestActivity.type(answer: String) {
        // Typing and pressing Next is one answer per plate.
        findViewById<EditText>(R.id.etAnswer).setText(answer)
        tap(R.id.btnNext)
    }

    @Test
    fun visionTestFromAlmanacBannerPassesEveryLevel() {
        mainOn().tap(R.id.homeFeatVision)
        val test = opened(VisionTestActivity::class.java)
        test.tap(R.id.btnStart)
        // Three right answers for each of 14 levels: all 42 answers right end on the result layout
        // with the estimate 0.2.
        repeat(3 * 14) { test.answer(true) }
        assertTrue(test.shown(R.id.layoutResult))
        assertEquals(test.getString(R.string.vision_test_result_estimate, "0.2"), test.text(R.id.tvResult))
        // A full pass stores exactly one track point, with tier "0.2".
        assertEquals(listOf("0.2"), awaitStore({ HealthStore.readTrackPoints(app).first() }) { it.isNotEmpty() }.map { it.tier })
        test.tap(R.id.btnFarRound)
        opened(NearWorkRoundActivity::class.java)
    }

    @Test
    fun visionLevelsAdvanceOnThreeRightAndStopOnTheSecondMiss() {
        val test = Robolectric.buildActivity(VisionTestActivity::class.java).setup().get()
        test.tap(R.id.btnStart)
        // Failing the first level gives no estimate.
        test.answer(false); test.answer(false)
        assertEquals(test.getString(R.string.vision_test_result_invalid), test.text(R.id.tvResult))
        // An invalid result must leave both the timeline and the track points empty, checked after
        // settle().
        settle()
        assertTrue(runBlocking { HealthStore.readTimeline(app).first() + HealthStore.readTrackPoints(app).first() }.isEmpty())
        // Retry starts afresh: one miss is tolerated, three right pass the level.
        test.tap(R.id.btnRetry); test.tap(R.id.btnStart)
        test.answer(false); repeat(3) { test.answer(true) }
        // After one miss and three right answers, the progress text names 4.0.
        assertTrue(test.text(R.id.tvProgress).contains("4.0"))
        // One right answer then two misses on the next level ends the test; the earlier right
        // answer does not prevent the stop, and 4.5 is the estimate.
        test.answer(true); test.answer(false); test.answer(false)
        assertEquals(test.getString(R.string.vision_test_result_estimate, "4.5"), test.text(R.id.tvResult))
        // Only the one valid result is stored as a track point; the invalid first run added none.
        assertEquals(1, awaitStore({ HealthStore.readTrackPoints(app).first() }) { it.isNotEmpty() }.size)
    }

    @Test
    fun finishedTestsShowInRecordsAndCountForTheVisionBadge() {
        val vision = Robolectric.buildActivity(VisionTestActivity::class.java).setup().get()
        vision.tap(R.id.btnStart)
        // Three right answers then two misses give the 4.5 vision result read back below.
        repeat(3) { vision.answer(true) }
        vision.answer(false); vision.answer(false)
        val colour = Robolectric.buildActivity(ColorTestActivity::class.java).setup().get()
        colour.tap(R.id.btnStart)
        colorPlates.forEach { colour.type(it.answer) }
        // The two finished sessions, vision and colour, must both reach the timeline before the
        // records screen is opened.
        awaitStore({ HealthStore.readTimeline(app).first() }) { it.size == 2 }

        val main = mainOn(R.id.meYiyueFragment)
        main.tap(main.getString(R.string.record_title))
        val records = opened(RecordActivity::class.java)
        // Total counts both records; the vision figure counts only the vision test.
        assertEquals(listOf("2", "1"), listOf(R.id.tvRecordTotal, R.id.tvRecordVision).map { records.text(it) })
        for (label in listOf(R.string.record_type_vision, R.string.record_type_color)) {
            assertTrue(records.window.decorView.withText(records.getString(label)) != null)
        }
        assertTrue(records.window.decorView.withText(records.getString(R.string.record_vision_test_readout, "4.5")) != null)
        // The a_vision badge progress counts the single vision result.
        assertEquals(1, runBlocking { AchievementProgress.computeProgress(app) }["a_vision"])
        // The stored track point carries the numeric value 4.5f for the same result.
        assertEquals(listOf(4.5f), awaitStore({ HealthStore.readTrackPoints(app).first() }) { it.isNotEmpty() }.map { it.tierValue })
    }

    @Test
    fun colourTestFromAlmanacBannerScoresTypedAnswers() {
        mainOn().tap(R.id.homeFeatColor)
        val test = opened(ColorTestActivity::class.java)
        test.tap(R.id.btnStart)
        // A blank answer is not taken: the progress still shows plate 1 of 6.
        test.type("  ")
        assertEquals(test.getString(R.string.color_test_progress, 1, 6), test.text(R.id.tvProgress))
        colorPlates.forEach { test.type(it.answer) }
        val result = test.text(R.id.tvResult)
        // Six of six plates right reads as the normal grade.
        assertTrue(result.startsWith(test.getString(R.string.color_test_result_summary, 6, 6,
            test.getString(R.string.color_test_result_normal))))
        assertTrue(result.contains(test.getString(R.string.color_test_detail_item, 6, "3", "3")))
        // A colour session is stored as one timeline entry of kind "hue".
        assertEquals("hue", awaitStore({ HealthStore.readTimeline(app).first() }) { it.isNotEmpty() }.single().kind)
        test.tap(R.id.btnFarRound)
        opened(NearWorkRoundActivity::class.java)
    }

    @Test
    fun colourGradeFollowsPassRatio() {
        val test = Robolectric.buildActivity(ColorTestActivity::class.java).setup().get()
        // Each entry answers the first `right` plates correctly and the rest with "x". Five of 6
        // reads normal, 4 and 3 partial, 2 abnormal.
        mapOf(5 to R.string.color_test_result_normal, 4 to R.string.color_test_result_partial,
            3 to R.string.color_test_result_partial, 2 to R.string.color_test_result_abnormal).forEach { (right, verdict) ->
            test.tap(R.id.btnStart)
            colorPlates.forEachIndexed { i, p -> test.type(if (i < right) p.answer else "x") }
            assertTrue(test.text(R.id.tvResult).startsWith(
                test.getString(R.string.color_test_result_summary, right, 6, test.getString(verdict))))
            // Retry brings back the start button, so the loop can start a new session on the same
            // activity.
            test.tap(R.id.btnRetry)
        }
        // Each finished session is one record.
        assertEquals(4, awaitStore({ HealthStore.readTimeline(app).first() }) { it.size == 4 }.size)
    }

    @Test
    fun testHubFromMeTabListsTheTestsAndRunsTheAstigmatismTest() {
        val main = mainOn(R.id.meYiyueFragment)
        main.tap(main.getString(R.string.test_hub_title))
        val rows = main.findViewById<RecyclerView>(R.id.rvTests)
        // The hub lists four tests.
        assertEquals(4, rows.adapter!!.itemCount)
        // Each tap opens a screen while MainActivity stays, so opened() checks the next started
        // activity after each tap.
        listOf(VisionTestActivity::class.java, ColorTestActivity::class.java, HeatmapActivity::class.java)
            .zip(listOf(R.string.test_item_vision_title, R.string.test_item_color_title, R.string.test_item_extra_title))
            .forEach { (cls, title) -> main.tap(main.getString(title)); opened(cls) }
        main.tap(main.getString(R.string.test_item_astig_title))
        val test = opened(AstigmatismTestActivity::class.java)
        mapOf(R.id.btnEven to R.string.astigmatism_test_result_uniform,
            R.id.btnUneven to R.string.astigmatism_test_result_directional,
            R.id.btnBlur to R.string.astigmatism_test_result_blur).forEach { (button, result) ->
            test.tap(R.id.btnStart)
            // Each of the three answer buttons yields its own result text. Retry then returns to
            // the start state.
            test.tap(button)
            assertEquals(test.getString(result), test.text(R.id.tvResult))
            test.tap(R.id.btnRetry)
            assertTrue(test.shown(R.id.btnStart)); assertFalse(test.shown(R.id.layoutResult))
        }
        // A fourth result, followed by the far-round button, which must open
        // NearWorkRoundActivity.
        test.tap(R.id.btnStart); test.tap(R.id.btnBlur); test.tap(R.id.btnFarRound)
        // Each result shown is one astigmatism record.
        assertEquals(List(4) { "astigma" }, awaitStore({ HealthStore.readTimeline(app).first() }) { it.size == 4 }.map { it.kind })
        opened(NearWorkRoundActivity::class.java)
    }
}
