/*
 * Robolectric tests for MainActivity's bottom-navigation tabs: the almanac, vision track, badge
 * wall and Me tab. They also cover picking a tab through an intent extra and whether the eye
 * survey is offered. Each test seeds HealthStore through store(), launches with launch() and
 * switches tabs by setting the bottom navigation's selected item. Screens are read through small
 * MainActivity extensions over the current NavHost fragment and RecyclerView rows. Data seeded
 * after launch is followed by settle(), so the open screen has reacted before the asserts. Started
 * screens are checked by the class name of the next started intent, which each read consumes.
 */
package com.draleto.eyenote.tabs

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.SurveyState
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.ui.almanac.YearAlmanacFragment
import com.draleto.eyenote.ui.exercise.EyeExerciseActivity
import com.draleto.eyenote.ui.exercise.FocusCardActivity
import com.draleto.eyenote.ui.journal.JournalAdapter
import com.draleto.eyenote.ui.main.MainActivity
import com.draleto.eyenote.ui.policy.PolicyContentActivity
import com.draleto.eyenote.ui.record.RecordActivity
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.survey.EyeSurveyDialogFragment
import com.draleto.eyenote.ui.test.ColorTestActivity
import com.draleto.eyenote.ui.test.VisionTestActivity
import com.draleto.eyenote.ui.track.VisionTrackFragment
import com.draleto.eyenote.ui.trophy.BadgeWallFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The five tabs of MainActivity, reached through its bottom navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h2400dp")
class TabsTest {

    private lateinit var ctx: Context
    /**
     * Fixed when the test instance is made, so all seeded times and "today" checks share one
     * instant.
     */
    private val now = System.currentTimeMillis()
    private val day = TimeUnit.DAYS.toMillis(1)

    @Before
    fun setUp() {
        ctx = RuntimeEnvironment.getApplication()
        // Each test starts from an empty store, so every count below comes only from that test's
        // own seeding.
        freshStore()
    }

    /**
     * 25 rounds of 20 ms looper time plus a 10 ms real sleep. The looper time runs posted UI work,
     * and the sleep gives work on other threads time to post back. That is 500 ms of looper time
     * in all.
     */
    private fun settle() = repeat(25) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /**
     * Runs a suspend seeding block to completion on the test thread.
     */
    private fun store(block: suspend () -> Unit) = runBlocking { block() }

    /**
     * Only the id, time, far flag and the before and after values vary between rounds; the other
     * fields are the same for each round built here.
     */
    private fun round(id: String, at: Long, far: Boolean, before: Int, after: Int) =
        NearWorkRound(id, at, "screen", 25, 1500, before, after, far, false)

    private fun launch(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // Setup plus settle() lets the start tab and its data appear before the test reads them.
        return controller.setup().get().also { settle() }
    }

    /**
     * The fragment now shown by the nav host; the !! throws if no primary navigation fragment is
     * set.
     */
    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Selecting the bottom-navigation item is what navigates; settle() lets the new fragment
     * appear before it is returned.
     */
    private fun MainActivity.tab(id: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = id
        settle()
        return current()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Consumes the next started intent, so each call sees only what started since the last call;
     * null if nothing started.
     */
    private fun MainActivity.started() = shadowOf(this).nextStartedActivity?.component?.className
    /**
     * The row must be bound on screen. Otherwise findViewHolderForAdapterPosition returns null and
     * the !! throws, which is why the test screen is tall.
     */
    private fun MainActivity.row(rv: Int, i: Int): View =
        findViewById<RecyclerView>(rv).findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Binds every Me timeline row and requires exactly one whose title matches; single() throws on
     * none or on duplicates.
     */
    private fun MainActivity.meRow(title: String): View {
        val rv = findViewById<RecyclerView>(R.id.rvMeYiyueTimeline)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvMeYiyueNodeTitle).text == title }
    }
    private fun MainActivity.meValue(title: String) =
        meRow(title).findViewById<TextView>(R.id.tvMeYiyueNodeValue).text.toString()

    @Test
    fun almanacOnEmptyStore_showsDemo_offersSurvey_andOpensFeaturesAndRound() {
        val main = launch()
        assertTrue(main.current() is YearAlmanacFragment)
        // On an empty store the first launch offers the eye survey dialog.
        assertTrue(main.supportFragmentManager.findFragmentByTag("eye_survey") is EyeSurveyDialogFragment)

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvYearDemoBadge).visibility)
        assertEquals("年度关键词：清亮", main.text(R.id.tvYearKeyword))
        assertTrue(main.text(R.id.tvYearSub).startsWith("已写 0 页"))

        val opens = listOf(
            R.id.homeFeatVision to VisionTestActivity::class.java,
            R.id.homeFeatColor to ColorTestActivity::class.java,
            R.id.homeFeatExercise to EyeExerciseActivity::class.java,
            R.id.homeFeatFocus to FocusCardActivity::class.java,
            R.id.btnYearWrite to NearWorkRoundActivity::class.java,
            R.id.tabPromoCard to NearWorkRoundActivity::class.java,
        )
        // Because started() consumes each intent, every check sees only the screen its own click
        // opened.
        for ((id, screen) in opens) {
            main.click(id)
            assertEquals(screen.name, main.started())
        }
    }

    @Test
    fun almanacWithPages_showsTotals_todayRounds_andMostMonthsMoodAsKeyword() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Day 10 of the given month of this year at 9:00; Calendar months count from 0, hence
        // month - 1.
        fun at(month: Int) = Calendar.getInstance().apply { set(year, month - 1, 10, 9, 0) }.timeInMillis
        // Three pages of 20, 30 and 10 minutes give 3 pages and 60 minutes, and the one round
        // stamped now counts as today's.
        store {
            HealthStore.appendPage(ctx, PageEntry("p1", at(1), 20, "work", "tired"))
            HealthStore.appendPage(ctx, PageEntry("p2", at(2), 30, "work", "tired"))
            HealthStore.appendPage(ctx, PageEntry("p3", at(3), 10, "study", "good"))
            HealthStore.appendNearWorkRound(ctx, round("r1", now, true, 3, 2))
        }
        val main = launch()

        assertEquals(View.GONE, main.findViewById<View>(R.id.tvYearDemoBadge).visibility)
        assertEquals("已写 3 页 · 累计 60 分钟\n今日近用眼回合 1 次", main.text(R.id.tvYearSub))
        // "tired" is the mood of two months against one for "good", so it becomes the keyword.
        assertEquals("年度关键词：" + JournalAdapter.feelingLabel(ctx, "tired"), main.text(R.id.tvYearKeyword))
    }

    @Test
    fun trackTab_metrics_trend_heat_review_andExportCopiesReport() {
        val main = launch()
        assertTrue(main.tab(R.id.visionTrackFragment) is VisionTrackFragment)
        assertEquals("近期趋势：持平", main.text(R.id.tvTrackTrend))
        store {
            HealthStore.appendPage(ctx, PageEntry("p1", now - 2 * day, 40, "work", "tired"))
            // Newest completed round got worse, one earlier round improved, one skipped the far look.
            HealthStore.appendNearWorkRound(ctx, round("r1", now, true, 2, 3))
            HealthStore.appendNearWorkRound(ctx, round("r2", now - 1000, false, 3, 3))
            HealthStore.appendNearWorkRound(ctx, round("r3", now - day, true, 4, 2))
        }
        // The track tab is already open when the data is written, so it must react to the store
        // changing.
        settle()

        val metrics = (0 until 4).map {
            val item = main.row(R.id.rvTrackMetrics, it)
            item.findViewById<TextView>(R.id.tvMetricValue).text.toString() to
                item.findViewById<TextView>(R.id.tvMetricLabel).text.toString()
        }
        // Far-look rate: r1 and r3 did the far look and r2 did not, 2 of 3, shown truncated as
        // 66%. Only r3 went from 4 to 2, giving one improvement. Rounds today and yesterday give
        // two consecutive days.
        assertEquals(
            listOf("2" to "近 7 天回合", "66%" to "远眺完成率", "1" to "舒适度改善", "2" to "连续回合天数"),
            metrics,
        )
        assertEquals("近期趋势：上升", main.text(R.id.tvTrackTrend))
        // One page, so the heat total is 1.
        assertEquals("总记录 1", main.text(R.id.tvHeatTotal))
        assertEquals("连续 2", main.text(R.id.tvHeatStreak))

        main.click(R.id.btnTrackReview)
        settle()
        // The review message quotes r1, the newest round, with values 2 and 3. Its positive button
        // must open a new near-work round.
        val review = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            "开始前舒适度 2，结束后 3。\n建议下一轮专注 15 分钟。",
            review.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        review.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(NearWorkRoundActivity::class.java.name, main.started())

        main.click(R.id.btnTrackExport)
        settle()
        // The export dialog lives in the track fragment's child fragment manager under
        // "track_export", not in the activity's.
        val export = main.current().childFragmentManager.findFragmentByTag("track_export") as DialogFragment
        val dialog = export.requireDialog()
        val body = dialog.findViewById<TextView>(R.id.tvExportBody).text.toString()
        assertTrue(body.startsWith("【明亮护眼簿 · 本地进度报告】"))
        assertTrue(body.contains("日记页数：1") && body.endsWith("连续回合天数: 2"))
        dialog.findViewById<View>(R.id.btnExportCopy).performClick()
        // Copy must put the report body, unchanged, on the clipboard and show a toast.
        val clip = (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(body, clip.getItemAt(0).text.toString())
        assertEquals("报告已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun badgeWall_rate_nextHint_filter_andLockedRoundBadgeOpensRound() {
        // Four trophies lit before launch give 4 of 16.
        store { listOf("a_start", "r_first", "r_far", "r_comfort").forEach { HealthStore.lightTrophy(ctx, it) } }
        val main = launch()
        assertTrue(main.tab(R.id.badgeWallFragment) is BadgeWallFragment)

        assertEquals("已点亮 4 / 16", main.text(R.id.tvBadgeRate))
        // Nearest locked badge: a_challenge5 needs 5 more, in the "times" wording.
        assertEquals("再完成 5 次即可点亮「" + ctx.getString(R.string.achievement_7_title) + "」", main.text(R.id.tvBadgeNext))
        // The wall shows all 16 badges before any filter.
        assertEquals(16, main.findViewById<RecyclerView>(R.id.rvBadgeWall).adapter!!.itemCount)

        main.row(R.id.rvBadgeFilters, 1).performClick() // 回合
        settle()
        // The second filter leaves the four r_ badges.
        assertEquals(4, main.findViewById<RecyclerView>(R.id.rvBadgeWall).adapter!!.itemCount)
        main.row(R.id.rvBadgeWall, 0).performClick() // r_first is lit: nothing opens
        assertNull(main.started())
        main.row(R.id.rvBadgeWall, 3).performClick() // r_week is locked
        assertEquals(NearWorkRoundActivity::class.java.name, main.started())
        // Filtering changes the list but not the lit count.
        assertEquals("已点亮 4 / 16", main.text(R.id.tvBadgeRate))
    }

    @Test
    fun badgeWall_allLit_countsMetaBadge_andSaysAllUnlocked() {
        store {
            // Fifteen ids are lit here, yet the rate reads 16 of 16: the meta badge counts as lit
            // once all the others are.
            listOf("a_start", "a_week", "a_month", "a_hundred", "a_vision", "a_training", "a_challenge5",
                "a_challenge12", "a_article", "a_year", "a_streak30", "r_first", "r_far", "r_comfort", "r_week")
                .forEach { HealthStore.lightTrophy(ctx, it) }
        }
        val main = launch()
        main.tab(R.id.badgeWallFragment)
        assertEquals("已点亮 16 / 16", main.text(R.id.tvBadgeRate))
        assertEquals("所有徽章都已点亮，太棒了！", main.text(R.id.tvBadgeNext))
    }

    @Test
    fun meTab_sinceAndHours_rowsOpenScreensOrSwitchTab() {
        // First page three days back fixes the since date; 100 and 50 minutes make 150, shown as 2
        // whole hours.
        val first = now - 3 * day
        store {
            HealthStore.appendPage(ctx, PageEntry("p1", first, 100, "work", "good"))
            HealthStore.appendPage(ctx, PageEntry("p2", now, 50, "work", "good"))
        }
        val main = launch()
        main.tab(R.id.meYiyueFragment)

        // Formatted with the default locale, as the screen is expected to do.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(first)
        assertEquals("始于 $date", main.text(R.id.tvMeYiyueSince))
        assertEquals("已陪伴 2 小时", main.text(R.id.tvMeYiyueCover))
        assertEquals("2 页", main.meValue("日记本"))
        // No rounds are seeded, so the week count is zero and the survey is not done.
        assertEquals("本周完成 0 轮", main.meValue("近用眼回合"))
        assertEquals("未完成", main.meValue("眼部问卷"))

        main.meRow("用眼记录").performClick()
        assertEquals(RecordActivity::class.java.name, main.started())
        main.meRow("隐私政策").performClick()
        assertEquals(PolicyContentActivity::class.java.name, main.started())
        // The track row switches tabs in place: no activity starts, and the bottom navigation
        // follows the change.
        main.meRow("视觉追踪").performClick()
        settle()
        assertTrue(main.current() is VisionTrackFragment)
        assertEquals(R.id.visionTrackFragment, main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun selectTabExtra_picksTab_andStoredSurveyIsNotOfferedAgain() {
        // A survey is stored before launch.
        store { HealthStore.writeSurvey(ctx, SurveyState(dayMark = "", profileId = "dry")) }
        // The extra names the tab to open in place of the almanac.
        val main = launch(Intent(ctx, MainActivity::class.java).putExtra(MainActivity.EXTRA_SELECT_TAB, R.id.badgeWallFragment))
        assertTrue(main.current() is BadgeWallFragment)
        // The stored survey must not bring back the auto prompt.
        assertFalse(main.supportFragmentManager.findFragmentByTag("eye_survey") != null)
    }
}
