/*
 * Binds a list of PageEntry records to journal rows. Each row shows the entry's time through the
 * supplied date formatter, its minutes, and localized labels for its scene, mood and complaints.
 * Its delete button hands the entry back through the caller's onDelete callback. The companion
 * lookup functions turn stored keys into string resources and can be called without an adapter
 * instance.
 */
package com.draleto.eyenote.ui.journal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.databinding.ItemJournalBinding
import java.text.SimpleDateFormat
import java.util.Date

/** 护眼日记列表的适配器。 */
class JournalAdapter(
    private val entries: List<PageEntry>,
    private val formatter: SimpleDateFormat,
    private val onDelete: (PageEntry) -> Unit
) : RecyclerView.Adapter<JournalAdapter.JournalViewHolder>() {

    class JournalViewHolder(val binding: ItemJournalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalViewHolder {
        val binding = ItemJournalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JournalViewHolder(binding)
    }

    override fun getItemCount(): Int = entries.size

    override fun onBindViewHolder(holder: JournalViewHolder, position: Int) {
        val entry = entries[position]
        val binding = holder.binding
        val ctx = binding.root.context

        binding.tvJournalTime.text = formatter.format(Date(entry.at))
        binding.tvJournalDuration.text = ctx.getString(R.string.journal_duration_value, entry.minutes)
        binding.tvJournalScene.text = sceneLabel(ctx, entry.scene)
        binding.tvJournalFeeling.text = feelingLabel(ctx, entry.mood)

        // Recycled rows keep their previous visibility, so both branches set it explicitly. An
        // empty complaint set hides the line rather than showing blank text.
        if (entry.complaints.isEmpty()) {
            binding.tvJournalSymptoms.visibility = View.GONE
        } else {
            binding.tvJournalSymptoms.visibility = View.VISIBLE
            // Labels follow the set's iteration order and are joined with the ideographic comma.
            // For example, {"dry","red"} shows the dry label, the comma, then the red label.
            binding.tvJournalSymptoms.text = entry.complaints.joinToString("、") { symptomLabel(ctx, it) }
        }

        // The lambda captures this row's entry, and each rebind replaces the listener, so a tap
        // always deletes the record currently shown.
        binding.btnJournalDelete.setOnClickListener { onDelete(entry) }
    }

    companion object {
        /**
         * Unknown keys fall through to the raw key in all three lookups, so a value without a
         * matching resource still displays, for example "gaming" shows as "gaming".
         */
        fun sceneLabel(ctx: Context, scene: String) = when (scene) {
            "work" -> ctx.getString(R.string.journal_scene_work)
            "study" -> ctx.getString(R.string.journal_scene_study)
            "mobile" -> ctx.getString(R.string.journal_scene_mobile)
            "video" -> ctx.getString(R.string.journal_scene_video)
            "outdoor" -> ctx.getString(R.string.journal_scene_outdoor)
            else -> scene
        }

        fun feelingLabel(ctx: Context, feeling: String) = when (feeling) {
            "normal" -> ctx.getString(R.string.journal_feeling_normal)
            "tired" -> ctx.getString(R.string.journal_feeling_tired)
            "bad" -> ctx.getString(R.string.journal_feeling_bad)
            "good" -> ctx.getString(R.string.journal_feeling_good)
            else -> feeling
        }

        fun symptomLabel(ctx: Context, symptom: String) = when (symptom) {
            "dry" -> ctx.getString(R.string.journal_symptom_dry)
            "pain" -> ctx.getString(R.string.journal_symptom_pain)
            "blur" -> ctx.getString(R.string.journal_symptom_blur)
            "headache" -> ctx.getString(R.string.journal_symptom_headache)
            "red" -> ctx.getString(R.string.journal_symptom_red)
            "tear" -> ctx.getString(R.string.journal_symptom_tear)
            else -> symptom
        }
    }
}
