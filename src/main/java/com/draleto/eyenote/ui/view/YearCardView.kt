/*
 * Draws twelve month tiles in a 4 by 3 grid, each showing the month number, a record count and a
 * main-symptom label. Months whose count is above 45% of the year's largest count also get a
 * darker fill that rises from the bottom. setMonths accepts only twelve-element lists, and
 * setPreviewMode dims the two fill paints. Both setters invalidate, and onDraw reads the stored
 * lists.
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
import kotlin.math.max

class YearCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_100)
    }
    private val hotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
    }
    private val monthPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        textAlign = Paint.Align.CENTER
    }
    private val countPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        textAlign = Paint.Align.CENTER
    }
    private val symPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
        textAlign = Paint.Align.CENTER
    }

    private var counts: List<Int> = List(12) { 0 }
    private var symptoms: List<String> = List(12) { "" }
    private var previewMode: Boolean = false

    init {
        monthPaint.textSize = context.sp(12f)
        countPaint.textSize = context.sp(14f)
        symPaint.textSize = context.sp(11f)
    }

    fun setPreviewMode(enabled: Boolean) {
        previewMode = enabled
        // These alphas stay on the shared paints until the next call, so every later redraw uses
        // them.
        cellPaint.alpha = if (enabled) 180 else 255
        hotPaint.alpha = if (enabled) 160 else 255
        invalidate()
    }

    fun setMonths(recordCounts: List<Int>, mainSymptoms: List<String>) {
        // Lists that are not exactly twelve long are replaced with zeros or blanks instead of
        // being partly applied.
        counts = if (recordCounts.size == 12) recordCounts else List(12) { 0 }
        symptoms = if (mainSymptoms.size == 12) mainSymptoms else List(12) { "" }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return

        val gap = 10f
        val rowGap = 12f
        val cols = 4
        val rows = 3
        // For example, a width of 430 gives (430 - 30) / 4 = 100 per tile.
        val cellW = (width - gap * (cols - 1)) / cols
        val cellH = (height - rowGap * (rows - 1)) / rows
        // The floor of 1 keeps the ratio division safe when every month is zero.
        val maxCount = max(counts.maxOrNull() ?: 0, 1)

        // Baseline offsets measured from each tile's top, for the month number, the count and the
        // symptom label.
        val monthSp = context.sp(14f)
        val countSp = context.sp(36f)
        val symSp   = context.sp(52f)

        for (i in 0 until 12) {
            // Months fill row by row; for example, i = 5 gives column 1, row 1.
            val col = i % cols
            val row = i / cols
            val left = col * (cellW + gap)
            val top = row * (cellH + rowGap)
            val rect = RectF(left, top, left + cellW, top + cellH)
            val ratio = counts[i].toFloat() / maxCount

            canvas.drawRoundRect(rect, 12f, 12f, cellPaint)
            // The fill height equals the ratio times the tile height. For example, with a maximum
            // of 20 and a count of 12, the ratio is 0.6 and the fill starts 40% of the way down.
            if (ratio > 0.45f) {
                val fillRect = RectF(left, top + cellH * (1f - ratio), left + cellW, top + cellH)
                canvas.drawRoundRect(fillRect, 12f, 12f, hotPaint)
            }
            canvas.drawText((i + 1).toString(), rect.centerX(), top + monthSp, monthPaint)
            // The count uses the white paint only when its baseline lies inside the dark fill, so
            // it stays readable.
            canvas.drawText(
                counts[i].toString(), rect.centerX(), top + countSp,
                if (ratio > 0.45f && countSp > cellH * (1f - ratio)) countPaint else symPaint
            )
            val sym = symptoms[i]
            // Empty labels and the dash placeholder are left blank.
            if (sym.isNotEmpty() && sym != "—") {
                canvas.drawText(sym, rect.centerX(), top + symSp, symPaint)
            }
        }
    }
}
