/*
 * Shows a row of filter chips, one per label, with one chip highlighted. A tap only reports the
 * chip's index through onSelect. The highlight moves only when the caller then calls select, which
 * refreshes just the old and new chips.
 */
package com.draleto.eyenote.ui.trophy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ItemBadgeFilterBinding

class BadgeFilterAdapter(
    private val labels: List<String>,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<BadgeFilterAdapter.FilterHolder>() {

    /**
     * Index of the highlighted chip. It starts at 0, the first label.
     */
    private var selected = 0

    class FilterHolder(val binding: ItemBadgeFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        val binding = ItemBadgeFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterHolder(binding)
    }

    override fun getItemCount(): Int = labels.size

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val label = labels[position]
        holder.binding.tvBadgeFilter.text = label
        val isSelected = position == selected
        holder.binding.tvBadgeFilter.setBackgroundResource(
            if (isSelected) R.drawable.bg_filter_chip_active else R.drawable.bg_filter_chip_outline
        )
        val context = holder.binding.tvBadgeFilter.context
        holder.binding.tvBadgeFilter.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.white else R.color.emerald_600
            )
        )
        // Reports the tapped index without changing selected.
        holder.binding.tvBadgeFilter.setOnClickListener { onSelect(position) }
    }

    fun select(index: Int) {
        // Selecting the current chip again does nothing. Moving from 0 to 2, for example, rebinds
        // only chips 0 and 2.
        if (index == selected) return
        val old = selected
        selected = index
        notifyItemChanged(old)
        notifyItemChanged(index)
    }
}
