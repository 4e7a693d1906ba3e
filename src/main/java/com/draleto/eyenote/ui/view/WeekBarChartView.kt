/*
 * Draws a ring of seven arc segments, one per day, each filled in proportion to that day's value
 * against the week's largest value, with day labels outside the ring and the weekly total in the
 * center. setValues normalizes its input to exactly seven values and seven labels before
 * invalidating, so onDraw can assume both sizes. Labels fall back to a string-array resource.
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
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class WeekBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_100)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        textAlign = Paint.Align.CENTER
    }
    private val centerSubPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
        textAlign = Paint.Align.CENTER
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
        textAlign = Paint.Align.CENTER
    }

    /**
     * Holds exactly seven entries, both at start and after every setValues call.
     */
    private var values: List<Int> = List(7) { 0 }
    /**
     * Resolved at construction and again whenever setValues gets labels that are null or not
     * exactly seven long.
     */
    private var labels: List<String> = defaultLabels()

    private fun defaultLabels(): List<String> =
        context.resources.getStringArray(R.array.record_week_ring_labels).toList()

    init {
        // The track and the fill share one stroke width so the fill arc lies exactly over its
        // track.
        val ringStroke = context.sp(14f)
        trackPaint.strokeWidth = ringStroke
        arcPaint.strokeWidth = ringStroke
        centerPaint.textSize = context.sp(22f)
        centerSubPaint.textSize = context.sp(11f)
        labelPaint.textSize = context.sp(12f)
    }

    fun setValues(newValues: List<Int>, dayLabels: List<String>? = null) {
        // Longer lists keep their last seven entries; for example, 10 values keep indices 3
        // through 9. Shorter lists are not padded but reset to all zeros.
        values = if (newValues.size >= 7) {
            newValues.takeLast(7)
        } else {
            List(7) { 0 }
        }
        labels = dayLabels
            ?.takeIf { it.size == 7 }
            ?: defaultLabels()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return

        val cx = width / 2f
        val cy = height / 2f
        val ringStroke = trackPaint.strokeWidth
        // Leaves room for the stroke and the outside labels. For example, a 300 by 400 view at a
        // scale of 1 gives 150 - 14 - 22 = 114.
        val radius = min(width, height) / 2f - ringStroke - context.sp(22f)
        // Each day gets about 51.43 degrees, of which 6 are left as a gap, so each segment sweeps
        // about 45.43 degrees.
        val segmentAngle = 360f / 7f
        val gap = 6f
        val maxValue = max(values.maxOrNull() ?: 0, 1)
        val total = values.sum()

        values.forEachIndexed { index, value ->
            val startAngle = -90f + index * segmentAngle + gap / 2f
            val sweepAngle = segmentAngle - gap
            val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

            canvas.drawArc(oval, startAngle, sweepAngle, false, trackPaint)
            if (value > 0) {
                // For example, with maxValue 10 and value 1, the fill is about 4.54 degrees. With
                // maxValue 100 it would be about 0.45 degrees, which is raised to 4 so it stays
                // visible.
                val fillSweep = (sweepAngle * (value.toFloat() / maxValue)).coerceAtLeast(4f)
                canvas.drawArc(oval, startAngle, fillSweep, false, arcPaint)
            }

            // This works out to the midpoint of the day's slot, which is also the midpoint of its
            // drawn segment, so each label sits centered outside its arc.
            val labelAngleRad = Math.toRadians((startAngle + segmentAngle / 2f - gap / 2f).toDouble())
            val labelRadius = radius + context.sp(18f)
            canvas.drawText(
                labels.getOrElse(index) { "" },
                cx + labelRadius * cos(labelAngleRad).toFloat(),
                cy + labelRadius * sin(labelAngleRad).toFloat() + context.sp(4f),
                labelPaint
            )
        }

        // Shows the sum of all seven values, not the maximum used for scaling.
        canvas.drawText(total.toString(), cx, cy - context.sp(2f), centerPaint)
        canvas.drawText(
            context.getString(R.string.record_week_center_hint),
            cx, cy + context.sp(16f), centerSubPaint
        )
    }
}
