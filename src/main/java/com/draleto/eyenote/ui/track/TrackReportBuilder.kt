/*
 * Builds a plain-text progress report from journal pages, vision notes and milestones. Every line
 * comes from a string resource, so the wording follows the app's locale. All counts are worked out
 * first against a single current time. The report has a title, a summary, up to twenty of the most
 * recent pages and a footer.
 */
package com.draleto.eyenote.ui.track

import android.content.Context
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.Milestone
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.VisionNote
import com.draleto.eyenote.data.store.JournalDerivedSync
import com.draleto.eyenote.ui.journal.JournalAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Builds a plain-text local progress report from journal + milestone data. */
object TrackReportBuilder {

    fun build(
        context: Context,
        pages: List<PageEntry>,
        points: List<VisionNote>,
        milestones: List<Milestone>
    ): String {
        // One timestamp serves the 7-day and 30-day windows and the generated line, so they all
        // agree.
        val now = System.currentTimeMillis()
        val weekMs = TimeUnit.DAYS.toMillis(7)
        val monthMs = TimeUnit.DAYS.toMillis(30)
        // The windows are inclusive. A page 3 days old counts in both windows, a page 10 days old
        // counts only in the 30-day window, and a page with a future time also counts.
        val pages7 = pages.count { now - it.at <= weekMs }
        val pages30 = pages.count { now - it.at <= monthMs }
        val streakDays = JournalDerivedSync.streakDays(pages)
        // A milestone counts as reached only when reachedAt is positive, so zero means not
        // reached.
        val reached = milestones.count { it.reachedAt > 0L }
        // This total covers all pages, not just those in the windows.
        val totalMins = pages.sumOf { it.minutes }
        // The format uses the device locale and time zone and is made fresh on each call.
        val dateFmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        return buildString {
            appendLine(context.getString(R.string.track_export_report_title))
            appendLine(context.getString(R.string.track_export_generated_fmt, dateFmt.format(Date(now))))
            appendLine()
            appendLine(context.getString(R.string.track_export_section_summary))
            appendLine(context.getString(R.string.track_export_line_entries, pages.size))
            appendLine(context.getString(R.string.track_export_line_minutes, totalMins))
            appendLine(context.getString(R.string.track_export_line_7d, pages7))
            appendLine(context.getString(R.string.track_export_line_30d, pages30))
            appendLine(context.getString(R.string.track_export_line_streak, streakDays))
            appendLine(context.getString(R.string.track_export_line_milestone, reached, milestones.size))
            appendLine(context.getString(R.string.track_export_line_vision, points.size))
            appendLine()
            appendLine(context.getString(R.string.track_export_section_recent))
            // With no pages, one placeholder line stands in for the list.
            if (pages.isEmpty()) {
                appendLine(context.getString(R.string.track_export_no_pages))
            } else {
                // The list runs newest first and stops at 20 entries. It is a sorted copy, so the
                // caller's list keeps its order.
                pages.sortedByDescending { it.at }.take(20).forEach { page ->
                    appendLine(
                        context.getString(
                            R.string.track_export_page_line,
                            dateFmt.format(Date(page.at)),
                            JournalAdapter.sceneLabel(context, page.scene),
                            page.minutes,
                            JournalAdapter.feelingLabel(context, page.mood)
                        )
                    )
                }
            }
            // A blank line sets the footer apart from the last page line.
            appendLine()
            appendLine(context.getString(R.string.track_export_footer))
        }
    }
}
