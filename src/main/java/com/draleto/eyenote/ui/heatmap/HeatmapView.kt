/*
 * Draws the journal's days as a grid of squares, one column per week (oldest on the left) and one
 * row per weekday from Monday to Sunday. Each day's shade is scaled against the busiest day in the
 * grid; days after today are left blank. setDays replaces the counts and invalidates.
 */
package com.draleto.eyenote.ui.heatmap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.draleto.eyenote.R
import com.draleto.eyenote.ui.util.sp
import kotlin.math.max

class HeatmapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_100)
    }
    private val heatPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
    }

    /**
     * Page counts per day, WEEKS * 7 of them, Monday of the oldest week first; a negative count
     * marks a day still to come.
     */
    private var days: List<Int> = emptyList()

    fun setDays(counts: List<Int>) {
        days = counts
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0 || days.isEmpty()) return

        val gap = context.sp(3f)
        val weeks = (days.size + 6) / 7
        val cellW = (width - gap * (weeks - 1)) / weeks
        val cellH = (height - gap * 6) / 7
        val maxCount = max(days.maxOrNull() ?: 0, 1)

        days.forEachIndexed { i, count ->
            if (count < 0) return@forEachIndexed
            val left = (i / 7) * (cellW + gap)
            val top = (i % 7) * (cellH + gap)
            val rect = RectF(left, top, left + cellW, top + cellH)
            canvas.drawRoundRect(rect, 4f, 4f, emptyPaint)
            if (count > 0) {
                // Alpha from 80 to 255 so a single page still shows.
                heatPaint.alpha = (80 + 175 * count.toFloat() / maxCount).toInt().coerceIn(0, 255)
                canvas.drawRoundRect(rect, 4f, 4f, heatPaint)
                heatPaint.alpha = 255
            }
        }
    }

    companion object {
        const val WEEKS = 12
    }
}
