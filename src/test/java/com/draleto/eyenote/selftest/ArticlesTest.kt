/*
 * Follows an article from the Me tab through the list, a category filter and the detail screen,
 * checking that opening marks it visited, that finishing its drill saves a round from the article
 * source and lights trophies, and that reading time is stored when the detail screen is destroyed.
 * awaitStore polls a store read until its condition holds, because these writes finish after the
 * clicks that trigger them. A fresh list then shows the progress and minutes built from that
 * state.
 */
package com.draleto.eyenote.selftest

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.articles
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.domain.NearWorkRoundUnlock
import com.draleto.eyenote.ui.article.ArticleDetailActivity
import com.draleto.eyenote.ui.article.ArticleListActivity
import com.draleto.eyenote.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle
import com.draleto.eyenote.awaitStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ArticlesTest {

    @Before fun fresh() { freshStore() }

    @Test
    fun articleFromMeTabIsReadCompletedAndTimed() {
        val main = mainOn(R.id.meYiyueFragment)
        main.tap(main.getString(R.string.feature_article_title))
        val list = opened(ArticleListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rvArticles)
        // The list starts with all six articles.
        assertEquals(6, rows.adapter!!.itemCount)
        list.tap(articles[4].category)
        settle()
        // Tapping the category of article 4 filters the list down to that article alone.
        assertEquals(1, rows.adapter!!.itemCount)
        list.tap(articles[4].title)

        // The detail screen is built from the intent the application started after the title tap.
        val detailCtl = Robolectric.buildActivity(ArticleDetailActivity::class.java,
            shadowOf(app).nextStartedActivity).setup()
        val detail = detailCtl.get()
        settle()
        // Opening the detail records the article's id as visited.
        assertEquals(setOf(articles[4].id), awaitStore({ HealthStore.readLedger(app).first() }) { it.visitedIds.isNotEmpty() }.visitedIds)
        val boxes = listOf(R.id.cbDrillPush, R.id.cbDrillFar, R.id.cbDrillBlink).map { detail.findViewById<CheckBox>(it) }
        // Before each of the three boxes is ticked, the complete button is still disabled.
        boxes.forEach { assertFalse(detail.findViewById<View>(R.id.btnDrillComplete).isEnabled); it.performClick() }
        detail.tap(R.id.btnDrillComplete)
        // Completing the drill stores one round with the source article.
        val round = awaitStore({ HealthStore.readNearWorkRounds(app).first() }) { it.isNotEmpty() }.single()
        assertEquals("article", round.source)
        assertTrue(awaitStore({ HealthStore.readTrophyState(app).first() }) { it.litIds.isNotEmpty() }
            .litIds.containsAll(setOf(NearWorkRoundUnlock.R_FIRST, NearWorkRoundUnlock.R_FAR)))
        settle()
        detail.tap(detail.getString(R.string.article_drill_done))
        val toMain = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The done button returns to the main activity with the almanac tab selected.
        assertEquals(R.id.yearAlmanacFragment, toMain.getIntExtra(MainActivity.EXTRA_SELECT_TAB, 0))

        elapse(125)
        // The detail screen stores its reading time when destroyed, here the 125 seconds elapsed.
        detailCtl.pause().stop().destroy()
        assertEquals(125, awaitStore({ HealthStore.readLedger(app).first() }) { it.readingSeconds > 0 }.readingSeconds)
        val again = Robolectric.buildActivity(ArticleListActivity::class.java).setup().get()
        settle()
        // One of six articles has been read.
        assertEquals(again.getString(R.string.article_progress_format, 1, 6), again.text(R.id.tvArticleProgress))
        // 125 seconds shows as 2 minutes, since 125 / 60 gives 2 with the remainder dropped.
        assertEquals(again.getString(R.string.article_minutes_format, 2), again.text(R.id.tvArticleMinutes))
    }
}
