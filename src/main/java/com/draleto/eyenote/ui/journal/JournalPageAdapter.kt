/*
 * Backs the journal list with a private copy of the pages, sorted newest first. submit replaces
 * both the list and the demo flag, then rebinds every row. onBindViewHolder turns each entry's
 * fields into text through JournalAdapter's label helpers and string resources, and styles the
 * card from the adapter-wide flag, so every card is either demo or real.
 */
package com.draleto.eyenote.ui.journal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.databinding.ItemJournalPageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 记录页列表，按时间倒序展示用眼记录；示例模式下卡片带角标与描边。
 */
class JournalPageAdapter : RecyclerView.Adapter<JournalPageAdapter.PageHolder>() {

    private val items = mutableListOf<PageEntry>()
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    /**
     * Covers every row at once and changes only through submit.
     */
    private var demoMode = false

    class PageHolder(val binding: ItemJournalPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = ItemJournalPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = items[position]
        val ctx = holder.binding.root.context
        with(holder.binding) {
            // Date reads the stored value as epoch milliseconds.
            tvJournalTime.text = timeFormat.format(Date(page.at))
            tvJournalScene.text = JournalAdapter.sceneLabel(ctx, page.scene)
            tvJournalDuration.text = ctx.getString(R.string.journal_duration_minute_fmt, page.minutes)
            tvJournalMood.text = JournalAdapter.feelingLabel(ctx, page.mood)
            tvJournalComplaints.text = if (page.complaints.isEmpty()) {
                ctx.getString(R.string.journal_no_complaint)
            } else {
                page.complaints.joinToString(" · ") { JournalAdapter.symptomLabel(ctx, it) }
            }
            // 示例页：角标 + 柔和描边，真实卡无角标
            tvJournalDemoTag.visibility = if (demoMode) View.VISIBLE else View.GONE
            // Both branches set alpha, stroke colour and width because holders are recycled, so
            // demo styling set on a view must be undone when it is bound again.
            root.alpha = if (demoMode) 0.92f else 1f
            cardJournalPage.strokeColor = ContextCompat.getColor(
                ctx,
                if (demoMode) R.color.amber_300 else R.color.divider,
            )
            // Converts one dp to whole pixels, truncating. Density 2.75 gives 2 px, and 0.75
            // truncates to 0 and is raised to 1.
            cardJournalPage.strokeWidth =
                if (demoMode) ctx.resources.displayMetrics.density.toInt().coerceAtLeast(1) else 0
        }
    }

    fun submit(list: List<PageEntry>, isDemo: Boolean = false) {
        this.demoMode = isDemo
        items.clear()
        // Copies the caller's list, so later changes to it do not reach items. The sort is stable,
        // so entries with equal times keep their input order.
        items.addAll(list.sortedByDescending { it.at })
        // Invalidates the whole list with no diffing, which also applies a changed demo flag to
        // rows already visible.
        notifyDataSetChanged()
    }
}
