/*
 * Saves a journal page and then appends a matching timeline entry with the page's id and
 * timestamp. The entry has kind track, and its headline, readout and footnote text come from
 * string resources, with the scene label from JournalAdapter.
 */
package com.draleto.eyenote.data.store

import android.content.Context
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.ui.journal.JournalAdapter

object JournalEntrySaver {

    /**
     * 持久化记录页, 并追加一条对应的时间线记录。
     */
    suspend fun save(context: Context, entry: PageEntry) {
        // The page is stored first, and if appendPage throws, no timeline entry is written.
        HealthStore.appendPage(context, entry)
        HealthStore.appendTimeline(
            context,
            TimelineLog(
                id = entry.id,
                kind = "track",
                headline = context.getString(R.string.record_journal_title),
                readout = context.getString(R.string.journal_duration_value, entry.minutes),
                at = entry.at,
                footnote = context.getString(
                    R.string.journal_record_detail,
                    JournalAdapter.sceneLabel(context, entry.scene),
                    entry.minutes,
                ),
            ),
        )
    }
}
