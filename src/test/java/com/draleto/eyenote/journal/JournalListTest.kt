/*
 * Walks the journal list through its whole life cycle: empty state, adding a page through the
 * dialog with its defaults, picking up a page written straight to the store when the list resumes,
 * deleting a row, and opening the heatmap. Every check on the screen follows a settle, so the
 * labels reflect the store reads the activity started.
 */
package com.draleto.eyenote.journal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.heatmap.HeatmapActivity
import com.draleto.eyenote.ui.journal.JournalActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.settle

@RunWith(RobolectricTestRunner::class)
class JournalListTest {

    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshStore()

    @Test
    fun listShowsEmptyStateAddsThroughDialogDeletesAndOpensHeatmap() {
        // Keeps the controller so the test can pause and resume the same activity later.
        val controller = Robolectric.buildActivity(JournalActivity::class.java).setup()
        val activity = controller.get()
        settle()
        val count = activity.findViewById<TextView>(R.id.tvJournalCount)
        val empty = activity.findViewById<View>(R.id.tvJournalEmpty)
        assertEquals("0", count.text.toString())
        // With no pages, the count reads 0 and the empty view is shown.
        assertEquals(View.VISIBLE, empty.visibility)

        // The add dialog saves its defaults: 60 minutes, work, normal, no symptoms.
        activity.findViewById<View>(R.id.btnJournalAdd).performClick()
        // The latest dialog is the add dialog, and saving it untouched stores its defaults.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnJournalSave).performClick()
        settle()
        val saved = runBlocking { HealthStore.readPages(ctx).first() }.single()
        assertEquals(listOf(60, "work", "normal", emptySet<String>()), listOf(saved.minutes, saved.scene, saved.mood, saved.complaints))
        // The count and the empty view update in place after the save, with no restart.
        assertEquals("1", count.text.toString())
        assertEquals(View.GONE, empty.visibility)

        // A page stored elsewhere shows when the list comes back to the front.
        savePages(ctx, PageEntry("p2", System.currentTimeMillis() - DAY, 30, "video", "bad", setOf("red")))
        // Pausing and resuming makes the list read the store again, which is how p2 appears.
        controller.pause().resume()
        settle()
        val rv = activity.findViewById<RecyclerView>(R.id.rvJournal)
        // RecyclerView creates view holders only after measure and layout, so
        // findViewHolderForAdapterPosition would return null without these calls.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        assertEquals("2", count.text.toString())
        // p2 is a day older than the saved page, so it sits at position 1: the list is newest
        // first.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        // The stored complaint code is shown as its localized label, not as the raw code.
        assertEquals("发红", row.findViewById<TextView>(R.id.tvJournalSymptoms).text.toString())
        row.findViewById<View>(R.id.btnJournalDelete).performClick()
        settle()
        // Deleting the row removes only p2 from the store, leaving the dialog's page.
        assertEquals(listOf(saved.id), runBlocking { HealthStore.readPages(ctx).first() }.map { it.id })
        assertEquals("1", count.text.toString())

        activity.findViewById<View>(R.id.btnHeatmap).performClick()
        assertEquals(HeatmapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
