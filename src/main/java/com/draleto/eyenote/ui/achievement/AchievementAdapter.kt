/*
 * Binds a fixed list of TrophyState values to grid cells, one per achievement. Each cell shows a
 * title, a description, a locked or unlocked status in a matching color, a progress line, and a
 * badge icon chosen by achievement id and drawn according to the unlocked flag.
 */
package com.draleto.eyenote.ui.achievement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.AchievementBadgeCatalog
import com.draleto.eyenote.data.AchievementUnlockRules
import com.draleto.eyenote.databinding.ItemAchievementBinding
import com.draleto.eyenote.ui.trophy.BadgeIconBinder

/**
 * The list is read as given and never changed here, and the fragment builds a new adapter for each
 * refresh.
 */
class AchievementAdapter(
    private val states: List<TrophyState>,
) : RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val binding = ItemAchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AchievementViewHolder(binding)
    }

    override fun getItemCount(): Int = states.size

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val state = states[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.tvAchievementTitle.setText(state.achievement.titleRes)
        binding.tvAchievementDesc.setText(state.achievement.descRes)
        binding.tvAchievementStatus.setText(
            if (state.unlocked) R.string.achievement_unlocked else R.string.achievement_locked,
        )
        // The format gets the shown count and the rule's display target, so progress 3 against a
        // target of 7 fills the two placeholders with 3 and 7.
        binding.tvAchievementProgress.text = context.getString(
            R.string.achievement_step_progress,
            state.progress,
            AchievementUnlockRules.displayTarget(state.achievement),
        )
        val statusColor = if (state.unlocked) R.color.emerald_600 else R.color.text_secondary
        binding.tvAchievementStatus.setTextColor(ContextCompat.getColor(context, statusColor))
        BadgeIconBinder.bind(
            binding.ivAchievementIcon,
            AchievementBadgeCatalog.iconRes(state.achievement.id),
            state.unlocked,
        )
        // Locked cells fade to 0.88 opacity, and both branches set the value so a recycled view
        // never keeps the previous cell's alpha.
        binding.root.alpha = if (state.unlocked) 1f else 0.88f
    }

    class AchievementViewHolder(val binding: ItemAchievementBinding) : RecyclerView.ViewHolder(binding.root)
}
