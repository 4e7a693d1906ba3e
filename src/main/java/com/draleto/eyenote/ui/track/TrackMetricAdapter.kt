/*
 * Lists metric value and label pairs in a RecyclerView, one row per TrackMetric. The adapter keeps
 * its own list, and submit replaces all of it and redraws every row.
 */
package com.draleto.eyenote.ui.track

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.databinding.ItemTrackMetricBinding

class TrackMetricAdapter : RecyclerView.Adapter<TrackMetricAdapter.MetricHolder>() {

    /**
     * Only submit changes this list, and it copies the caller's items, so later changes to the
     * passed list don't show up here.
     */
    private val items = mutableListOf<TrackMetric>()

    class MetricHolder(val binding: ItemTrackMetricBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetricHolder {
        val binding = ItemTrackMetricBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MetricHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MetricHolder, position: Int) {
        val item = items[position]
        holder.binding.tvMetricValue.text = item.value
        holder.binding.tvMetricLabel.text = item.label
    }

    fun submit(list: List<TrackMetric>) {
        items.clear()
        items.addAll(list)
        // There is no diffing, so every visible row is rebound after each submit.
        notifyDataSetChanged()
    }
}
