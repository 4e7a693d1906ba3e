/*
 * Binds challenge levels to list rows. A row's locked or unlocked state and its stars come from
 * the StageProgress passed in at construction. The click callback fires only for unlocked levels.
 */
package com.draleto.eyenote.ui.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.ChallengeLevel
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.databinding.ItemChallengeBinding

/** 挑战关卡列表：锁定 / 星级 / 跳转。 */
class ChallengeAdapter(
    private val levels: List<ChallengeLevel>,
    private val state: StageProgress,
    private val onClick: (ChallengeLevel) -> Unit,
) : RecyclerView.Adapter<ChallengeAdapter.LevelViewHolder>() {

    class LevelViewHolder(val binding: ItemChallengeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val binding = ItemChallengeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return LevelViewHolder(binding)
    }

    override fun getItemCount(): Int = levels.size

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val level = levels[position]
        val ctx = holder.itemView.context
        val binding = holder.binding

        binding.tvLevelTitle.setText(level.titleRes)
        binding.tvLevelNumber.text = level.index.toString()

        // Levels are unlocked up to and including stageOpened. For example, with stageOpened = 3,
        // level 3 is open and level 4 is locked.
        val unlocked = level.index <= state.stageOpened
        // A level with no entry in starMap counts as zero stars.
        val stars = state.starMap[level.index] ?: 0

        // Earned stars take precedence. An unlocked level with no stars shows three empty stars,
        // and a locked one shows the locked text.
        binding.tvLevelStars.text = when {
            stars > 0 -> "★".repeat(stars)
            unlocked -> "☆☆☆"
            else -> ctx.getString(R.string.challenge_level_locked)
        }
        binding.tvLevelStars.setTextColor(
            ContextCompat.getColor(
                ctx,
                if (stars > 0) R.color.emerald_600 else R.color.text_secondary,
            ),
        )

        // The title is dimmed here, and the whole row is also dimmed below, so a locked title ends
        // up more faded than the rest of the row.
        binding.tvLevelTitle.alpha = if (unlocked) 1f else 0.45f
        binding.ivLevelLock.visibility = if (unlocked) View.GONE else View.VISIBLE
        // A listener is set on every row, but it ignores taps on locked levels. Because views are
        // recycled, setting it on every bind keeps the unlocked check tied to the current level.
        holder.itemView.setOnClickListener { if (unlocked) onClick(level) }
        holder.itemView.alpha = if (unlocked) 1f else 0.6f
    }
}
