/*
 * Shows a list of BadgeCard values as cards and styles each card by its lit flag. Callers replace
 * the whole list through submit, which redraws every row. onBindViewHolder sets the text, passes
 * the icon to BadgeIconBinder, and picks lit or locked colors. Tapping a card passes its BadgeCard
 * to the optional callback; when the callback is null, taps do nothing.
 */
package com.draleto.eyenote.ui.trophy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ItemBadgeCardBinding

class BadgeCardAdapter(
    private val onCardClick: ((BadgeCard) -> Unit)? = null
) : RecyclerView.Adapter<BadgeCardAdapter.BadgeHolder>() {

    /**
     * This is the adapter's own list: submit copies the elements, so later changes to the caller's
     * list are not seen until submit is called again.
     */
    private val items = mutableListOf<BadgeCard>()

    class BadgeHolder(val binding: ItemBadgeCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeHolder {
        val binding = ItemBadgeCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BadgeHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BadgeHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context

        holder.binding.tvBadgeTitle.text = item.title
        holder.binding.tvBadgeDesc.text = item.desc
        BadgeIconBinder.bind(holder.binding.ivBadgeIcon, item.iconRes, item.lit)

        // Both branches set every color, alpha and state text, because a recycled holder still
        // carries the styling of the card it showed before.
        if (item.lit) {
            holder.binding.root.alpha = 1f
            holder.binding.root.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
            holder.binding.tvBadgeTitle.setTextColor(
                ContextCompat.getColor(context, R.color.emerald_950)
            )
            holder.binding.tvBadgeDesc.setTextColor(
                ContextCompat.getColor(context, R.color.text_secondary)
            )
            holder.binding.tvBadgeState.text = context.getString(R.string.achievement_unlocked)
            holder.binding.tvBadgeState.setTextColor(
                ContextCompat.getColor(context, R.color.emerald_600)
            )
        } else {
            holder.binding.root.alpha = 0.95f
            holder.binding.root.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.emerald_50)
            )
            holder.binding.tvBadgeTitle.setTextColor(
                ContextCompat.getColor(context, R.color.text_secondary)
            )
            holder.binding.tvBadgeDesc.setTextColor(
                ContextCompat.getColor(context, R.color.text_secondary)
            )
            // A locked card shows its hint where a lit card shows the unlocked label.
            holder.binding.tvBadgeState.text = item.hint
            holder.binding.tvBadgeState.setTextColor(
                ContextCompat.getColor(context, R.color.text_secondary)
            )
        }

        // The listener is set again on each bind so that it captures this row's item, not the item
        // a recycled holder showed before.
        holder.binding.root.setOnClickListener { onCardClick?.invoke(item) }
    }

    /**
     * Replaces all items; an empty list clears the grid. notifyDataSetChanged rebinds every row
     * without diffing.
     */
    fun submit(list: List<BadgeCard>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
