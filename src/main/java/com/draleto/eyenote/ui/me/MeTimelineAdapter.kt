/*
 * Shows a list of MeTimelineNode entries as title and value rows, and a tap on a row runs that
 * node's own callback. submit replaces the whole list and redraws every row.
 */
package com.draleto.eyenote.ui.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.databinding.ItemMeYiyueNodeBinding

class MeTimelineAdapter : RecyclerView.Adapter<MeTimelineAdapter.NodeHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val items = mutableListOf<MeTimelineNode>()

    fun submit(list: List<MeTimelineNode>) {
        items.clear()
        items.addAll(list)
        // This redraws every row without diffing, because the whole list is replaced on each call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeHolder {
        val binding = ItemMeYiyueNodeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NodeHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NodeHolder, position: Int) {
        val node = items[position]
        val binding = holder.binding
        binding.tvMeYiyueNodeTitle.text = node.title
        binding.tvMeYiyueNodeValue.text = node.value
        // The listener is rebound on each bind so that a recycled row calls the current node's
        // callback.
        binding.llMeYiyueNode.setOnClickListener { node.onClick.invoke() }
    }

    class NodeHolder(val binding: ItemMeYiyueNodeBinding) : RecyclerView.ViewHolder(binding.root)
}
