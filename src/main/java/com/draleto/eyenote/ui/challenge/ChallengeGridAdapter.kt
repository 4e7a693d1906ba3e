/*
 * Draws a nine-cell grid for an odd-one-out round, where every cell shows the same character and
 * only the cell at oddIndex is turned upside down. A tap reports the tapped position to the
 * caller, which decides whether it was the odd cell. If oddIndex is outside 0..8, no cell is
 * rotated.
 */
package com.draleto.eyenote.ui.challenge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.databinding.ItemChallengeCellBinding

/**
 * 挑战里的 3×3 符号格子。
 *
 * 约定：
 *  - 9 格都显示 baseSymbol；
 *  - 下标为 oddIndex 的格子旋转 180°；
 *  - 点击格子时回调该格下标。
 */
class ChallengeGridAdapter(
    private val baseSymbol: Char,
    private val oddIndex: Int,
    private val onTap: (cellIndex: Int) -> Unit,
) : RecyclerView.Adapter<ChallengeGridAdapter.CellViewHolder>() {
    override fun getItemCount(): Int = 9

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder =
        CellViewHolder(
            ItemChallengeCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val view = holder.binding
        view.tvCellSymbol.text = baseSymbol.toString()
        if (position == oddIndex) {
            view.tvCellSymbol.rotation = 180f
        } else {
            // Holders are recycled, so the rotation must be reset here, or a holder that once
            // showed the odd cell would stay flipped.
            view.tvCellSymbol.rotation = 0f
        }
        // The listener captures the position it was bound with.
        view.root.setOnClickListener { onTap(position) }
    }

    class CellViewHolder(val binding: ItemChallengeCellBinding) : RecyclerView.ViewHolder(binding.root)
}
