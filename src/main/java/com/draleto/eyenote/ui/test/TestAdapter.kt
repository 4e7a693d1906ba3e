/*
 * Binds a fixed list of TestItem entries to row views. It copies each item's headline, caption,
 * cost and icon into its row and sends a tap on the whole row to that item's own onClick.
 */
package com.draleto.eyenote.ui.test

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.databinding.ItemTestBinding

/**
 * 测试项列表的 RecyclerView 适配器。
 *
 * 列表项展示：标题、描述、耗时、图标，以及点击后的回调。
 */
class TestAdapter(private val items: List<TestItem>) :
    RecyclerView.Adapter<TestAdapter.ItemHolder>() {

    /** 单个列表项的 ViewHolder，持有对应的 ViewBinding。 */
    class ItemHolder(val binding: ItemTestBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** 填充并返回一个 ItemHolder。 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        /**
         * Passes false for attachToRoot because RecyclerView attaches the row itself.
         */
        val binding = ItemTestBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    /** 返回列表中的条目数量。 */
    override fun getItemCount(): Int = items.size

    /** 将指定位置的 TestItem 绑定到 ViewHolder。 */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.tvTitle.text = item.headline
        binding.tvDesc.text = item.caption
        binding.tvDuration.text = item.duration
        binding.ivIcon.setImageResource(item.iconRes)
        // The listener is replaced on every bind, so a recycled row always calls the callback of
        // the item it now shows.
        binding.root.setOnClickListener { item.onClick() }
    }
}
