/*
 * Draws a fixed astigmatism figure scaled to the view's shorter side: five rings, twelve spokes
 * reaching the outermost ring, and a centre dot painted last so it covers the point where the
 * spokes meet.
 */
package com.draleto.eyenote.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.draleto.eyenote.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Astigmatism test chart: concentric rings crossed by radial spokes, with a dot in the centre.
 */
class AstigmatismChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    private val rayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        strokeWidth = 2f
        strokeCap = Paint.Cap.ROUND
    }

    private val corePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_500)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Using the shorter side keeps the whole chart inside the view; a 400 by 600 view gives a
        // radius of 200.
        val maxRadius = min(width, height) / 2f

        val rings = 5
        for (i in 1..rings) {
            // Ring i sits at i/5 of the maximum radius, so with 200 the rings are 40, 80, 120, 160
            // and 200.
            val r = maxRadius * (i.toFloat() / rings.toFloat())
            canvas.drawCircle(cx, cy, r, ringPaint)
        }

        val spokes = 12
        for (i in 0 until spokes) {
            // Spokes are 30 degrees apart, and because canvas y grows downward, 90 degrees points
            // straight down.
            val angle = Math.toRadians(i * (360.0 / spokes))
            val dx = cos(angle).toFloat()
            val dy = sin(angle).toFloat()
            canvas.drawLine(
                cx,
                cy,
                cx + dx * maxRadius,
                cy + dy * maxRadius,
                rayPaint
            )
        }

        canvas.drawCircle(cx, cy, 10f, corePaint)
    }
}
