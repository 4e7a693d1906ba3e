/*
 * Fills in the journal editor through its widgets, saves, and checks the stored page and the views
 * derived from it. It then accepts the dialog that appears after saving and expects a near-work
 * round to start with the journal's scene mapped to the round's scene, while the editor finishes.
 * The checks rely on settle and on idling the main looper so that the store writes and the dialog
 * click have run first.
 */
package com.draleto.eyenote.journal

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.draleto.eyenote.R
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.ui.journal.JournalWriteActivity
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class JournalWriteTest {

    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshStore()

    @Test
    fun savedPageFeedsTimelineAndDerivedViewsThenOffersAFarLookRound() {
        // Builds the editor directly, with no launching intent.
        val activity = Robolectric.buildActivity(JournalWriteActivity::class.java).setup().get()
        // Below five minutes is raised to five.
        activity.findViewById<Slider>(R.id.sliderDuration).value = 0f
        activity.findViewById<Chip>(R.id.chipSceneStudy).performClick()
        activity.findViewById<Chip>(R.id.chipFeelingTired).performClick()
        activity.findViewById<Chip>(R.id.chipSymDry).performClick()
        activity.findViewById<Chip>(R.id.chipSymBlur).performClick()
        // Tapping blur a second time unchecks it, so only dry is saved.
        activity.findViewById<Chip>(R.id.chipSymBlur).performClick()
        activity.findViewById<android.view.View>(R.id.btnSave).performClick()
        settle()

        val page = runBlocking { HealthStore.readPages(ctx).first() }.single()
        assertEquals(listOf(5, "study", "tired", setOf("dry")), listOf(page.minutes, page.scene, page.mood, page.complaints))
        runBlocking {
            // Saving also adds a timeline entry carrying the page's id, and updates the month
            // report and the study row of the matrix.
            assertEquals(page.id, HealthStore.readTimeline(ctx).first().single().id)
            assertEquals(1, HealthStore.readMonthReport(ctx).first()!!.currentEntries)
            assertEquals(1, HealthStore.readSymptomMatrix(ctx).first().rows.single { it.scene == "study" }.counts["dry"])
        }

        // After the save, the latest dialog is an AlertDialog offering a round.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the positive click start the next activity.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NearWorkRoundActivity::class.java.name, next.component!!.className)
        // The journal's "study" goes to the round as its homework scene.
        assertTrue(next.extras!!.keySet().any { next.extras!!.get(it) == "homework" })
        // Accepting the offer also finishes the editor.
        assertTrue(activity.isFinishing)
    }
}
