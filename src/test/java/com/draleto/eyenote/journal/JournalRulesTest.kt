/*
 * Checks how the scene-by-complaint matrix is built from pages: its labels, its cell counts, the
 * fallback to page counts when no page has complaints, and the empty result.
 */
package com.draleto.eyenote.journal

import org.robolectric.RuntimeEnvironment
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.ui.journal.JournalMatrixHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JournalRulesTest {

    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * The id is the scene plus the joined complaints, so each page in a call stays distinct; the
     * time is 0 and the length 30 minutes.
     */
    private fun page(scene: String, vararg complaints: String) =
        PageEntry(scene + complaints.joinToString(), 0L, 30, scene, "normal", complaints.toSet())

    @Test
    fun matrixCountsEachComplaintPerSceneAndFallsBackToPageCounts() {
        // Scenes are rows, complaints columns, both sorted by code; a page adds one per complaint.
        val m = JournalMatrixHelper.fromPages(ctx, listOf(page("work", "dry"), page("work", "dry", "red"), page("study")))
        // study sorts before work by code, so its label comes first even though work has more
        // pages.
        assertEquals(listOf("学习", "工作"), m.scenes)
        assertEquals(listOf("干涩", "发红"), m.symptoms)
        // The study row is all zeros; the work row has dry 2 (one from each work page) and red 1.
        assertEquals(listOf(listOf(0, 0), listOf(2, 1)), m.grid)

        // No complaints at all: one column holding each scene's page count.
        val plain = JournalMatrixHelper.fromPages(ctx, listOf(page("work"), page("work"), page("video")))
        assertEquals(listOf("页数"), plain.symptoms)
        // video sorts before work, so the grid holds video 1 and then work 2.
        assertEquals(listOf(listOf(1), listOf(2)), plain.grid)

        // No pages gives an empty grid.
        assertEquals(emptyList<List<Int>>(), JournalMatrixHelper.fromPages(ctx, emptyList()).grid)
    }
}
