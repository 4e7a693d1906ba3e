/*
 * Checks the journal tab inside the main activity and the Me tab's entry to the journal list.
 * main() starts MainActivity on a tab through the EXTRA_SELECT_TAB extra, and nextStarted reads
 * the class of the next intent the activity fired, or null. The first test shows demo pages while
 * the store is empty, switches to real pages once they are saved, and confirms that each write
 * entry opens the editor, including a write request passed in from another tab that is consumed
 * only once.
 */
package com.draleto.eyenote.journal

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.DemoPreviewData
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.ui.journal.JournalActivity
import com.draleto.eyenote.ui.journal.JournalWriteActivity
import com.draleto.eyenote.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle

@RunWith(RobolectricTestRunner::class)
class JournalTabTest {

    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshStore()

    private fun main(tab: Int): MainActivity {
        val intent = Intent(ctx, MainActivity::class.java).putExtra(MainActivity.EXTRA_SELECT_TAB, tab)
        // Settles after setup so that the tab's first store read has landed before the test looks
        // at the views.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun nextStarted(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun tabShowsDemoThenPagesNewestFirstAndEveryWriteEntryOpensTheEditor() {
        val activity = main(R.id.journalBookFragment)
        val pages = activity.findViewById<RecyclerView>(R.id.rvJournalPages)
        val badge = activity.findViewById<View>(R.id.tvJournalDemoBadge)
        // With an empty store the tab lists the demo sample pages and shows the demo badge.
        assertEquals(DemoPreviewData.samplePages.size, pages.adapter!!.itemCount)
        assertEquals(View.VISIBLE, badge.visibility)

        val now = System.currentTimeMillis()
        savePages(ctx, PageEntry("old", now - 2 * DAY, 20, "work", "normal"), PageEntry("new", now, 41, "video", "tired", setOf("dry")))
        settle()
        assertEquals(View.GONE, badge.visibility)
        // The average is (20 + 41) / 2 = 30.5, shown as 30, so the fraction is dropped.
        assertEquals("共 2 页 · 平均 30 分钟", activity.findViewById<TextView>(R.id.tvJournalStat).text.toString())
        // Lays out the list so that view holders exist for the next lookup.
        pages.measure(0, 0); pages.layout(0, 0, 1080, 2000)
        val first = pages.findViewHolderForAdapterPosition(0)!!.itemView
        // Position 0 is the newest page, the 41-minute one.
        assertEquals("41 分钟", first.findViewById<TextView>(R.id.tvJournalDuration).text.toString())

        activity.findViewById<View>(R.id.btnJournalNew).performClick()
        assertEquals(JournalWriteActivity::class.java.name, nextStarted(activity))
        activity.findViewById<View>(R.id.tabPromoCard).performClick()
        assertEquals(JournalWriteActivity::class.java.name, nextStarted(activity))

        // A write request from elsewhere carries into the tab once, when it resumes.
        activity.selectTab(R.id.meYiyueFragment)
        settle()
        // Asks the main activity to open the journal tab with a pending write, from the Me tab.
        activity.openJournalTab(andWrite = true)
        settle()
        assertEquals(JournalWriteActivity::class.java.name, nextStarted(activity))
        // The pending write was already used when the tab resumed, so a second consume returns
        // false.
        assertEquals(false, activity.consumePendingJournalWrite())
    }

    @Test
    fun meTabRowOpensTheJournalList() {
        val activity = main(R.id.meYiyueFragment)
        val rv = activity.findViewById<RecyclerView>(R.id.rvMeYiyueTimeline)
        val adapter = rv.adapter!!
        // Creates and binds every row by hand from the adapter, because this list has not been
        // laid out, then picks the row whose title matches.
        val row = (0 until adapter.itemCount).map { pos ->
            adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
        }.single { it.findViewById<TextView>(R.id.tvMeYiyueNodeTitle).text == "护眼日记" }
        row.findViewById<View>(R.id.llMeYiyueNode).performClick()
        assertEquals(JournalActivity::class.java.name, nextStarted(activity))
    }
}
