/*
 * Draws a two-sided bar chart comparing two counts per labelled row. The first count grows
 * leftward into a shared centre line, and the second grows rightward after a 6 sp gap, with a
 * legend above each half. setRows replaces the data and redraws, and onDraw derives all geometry
 * from the view size and sp values each time. Each row scales both bars against its own larger
 * count, so lengths compare within a row but not across rows.
 */
package com.draleto.eyenote.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.draleto.eyenote.R
import com.draleto.eyenote.ui.util.sp

class MonthCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val nowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
    }
    private val lastPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_200)
    }
    private val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        textAlign = Paint.Align.LEFT
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        textAlign = Paint.Align.CENTER
    }
    private val valueMutedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        textAlign = Paint.Align.CENTER
    }
    private val legendPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
        textAlign = Paint.Align.LEFT
    }

    /**
     * Each entry is a label with a pair of counts: current first, previous second, matching the
     * now and last legends.
     */
    private var rows: List<Pair<String, Pair<Int, Int>>> = emptyList()

    init {
        namePaint.textSize = sp(context, 13f).toFloat()
        valuePaint.textSize = sp(context, 11f).toFloat()
        valueMutedPaint.textSize = sp(context, 11f).toFloat()
        legendPaint.textSize = sp(context, 11f).toFloat()
    }

    fun setRows(list: List<Pair<String, Pair<Int, Int>>>) {
        rows = list
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rows.isEmpty() || width == 0 || height == 0) return

        val leftPad = sp(context, 72f).toFloat()
        val pad = sp(context, 8f).toFloat()
        val topPad = sp(context, 22f).toFloat()
        val rowCount = rows.size
        // Bars share the height left after the legend strip and the top and bottom padding.
        val heightForBars = height - topPad - 2 * pad
        val rowHeight = heightForBars / rowCount.toFloat()
        // Bar thickness is 42% of a row, capped at 22 sp so that a few rows do not produce very
        // thick bars.
        val barHeight = (rowHeight * 0.42f).coerceAtMost(sp(context, 22f).toFloat())
        val barZone = leftPad + sp(context, 8f).toFloat()
        val innerWidth = (width - barZone - sp(context, 4f).toFloat())
        // Each half-track is half of the inner width less the 6 sp centre gap, and bars fill at
        // most 95% of it.
        val trackHalf = (innerWidth - sp(context, 6f).toFloat()) / 2f
        val maxTrack = 0.95f * trackHalf

        canvas.drawText(
            context.getString(R.string.journal_compare_legend_now),
            barZone,
            topPad - sp(context, 4f).toFloat(),
            legendPaint
        )
        val lastLabelX = barZone + trackHalf + sp(context, 6f).toFloat()
        canvas.drawText(
            context.getString(R.string.journal_compare_legend_last),
            lastLabelX,
            topPad - sp(context, 4f).toFloat(),
            legendPaint
        )

        rows.forEachIndexed { index, row ->
            val label = row.first
            val nowCount = row.second.first
            val lastCount = row.second.second
            // The floor of 1 prevents division by zero when both counts are 0.
            val denom = maxOf(1, maxOf(nowCount, lastCount))

            val barTop = topPad + pad + index.toFloat() * rowHeight + (rowHeight - barHeight) / 2f
            canvas.drawText(label, sp(context, 4f).toFloat(), barTop + barHeight / 2f + sp(context, 4f).toFloat(), namePaint)

            // For example, now 10, last 4 and maxTrack 200 give wNow 200 and wLast 80. Any nonzero
            // count still gets at least 28 sp so its number fits inside the bar.
            val wNow = (maxTrack * nowCount.toFloat() / denom.toFloat()).coerceAtLeast(if (nowCount > 0) sp(context, 28f).toFloat() else 0f)
            val wLast = (maxTrack * lastCount.toFloat() / denom.toFloat()).coerceAtLeast(if (lastCount > 0) sp(context, 28f).toFloat() else 0f)

            // The now bar's right edge is fixed at the centre line, and the bar extends leftward
            // by wNow.
            val nowRect = RectF(
                barZone + trackHalf - wNow,
                barTop,
                barZone + trackHalf,
                barTop + barHeight
            )
            if (nowCount > 0) {
                canvas.drawRoundRect(nowRect, sp(context, 6f).toFloat(), sp(context, 6f).toFloat(), nowPaint)
                canvas.drawText(
                    nowCount.toString(),
                    nowRect.centerX(),
                    barTop + barHeight / 2f + sp(context, 4f).toFloat(),
                    valuePaint
                )
            } else {
                // A zero count draws no bar, only a muted 0 centred in its empty half.
                canvas.drawText("0", barZone + trackHalf / 2f, barTop + barHeight / 2f + sp(context, 4f).toFloat(), valueMutedPaint)
            }

            // The last half starts after the same 6 sp gap used for its legend label, so label and
            // bars line up.
            val lastLeft = barZone + trackHalf + sp(context, 6f).toFloat()
            val lastRect = RectF(lastLeft, barTop, lastLeft + wLast, barTop + barHeight)
            if (lastCount > 0) {
                canvas.drawRoundRect(lastRect, sp(context, 6f).toFloat(), sp(context, 6f).toFloat(), lastPaint)
                canvas.drawText(
                    lastCount.toString(),
                    lastRect.centerX(),
                    barTop + barHeight / 2f + sp(context, 4f).toFloat(),
                    valueMutedPaint
                )
            } else {
                canvas.drawText("0", lastLeft + trackHalf / 2f, barTop + barHeight / 2f + sp(context, 4f).toFloat(), valueMutedPaint)
            }
        }
    }
}
