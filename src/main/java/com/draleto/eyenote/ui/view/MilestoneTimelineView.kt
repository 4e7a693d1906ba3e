/*
 * Draws milestones down one vertical axis, giving each row an equal share of the height, a node on
 * the axis and a title with a date line beside it. setItems supplies title and date pairs plus how
 * many leading entries are unlocked, and setPreviewMode dims the text. Both redraw, and they are
 * the only ways the state changes.
 */
package com.draleto.eyenote.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.draleto.eyenote.R
import com.draleto.eyenote.ui.util.sp

/**
 * Vertical milestone path drawn on a canvas.
 */
class MilestoneTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Each pair is drawn as title first, then date.
     */
    private var items: List<Pair<String, String>> = emptyList()
    /**
     * This many leading items get filled nodes; the rest are drawn outlined.
     */
    private var unlocked: Int = 0
    private var previewMode: Boolean = false

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4f
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.emerald_200)
    }

    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
    }

    private val nodeEmpty = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = ContextCompat.getColor(context, R.color.emerald_500)
    }

    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
    }

    private val datePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
    }

    init {
        titlePaint.textSize = sp(context, 15f).toFloat()
        datePaint.textSize = sp(context, 13f).toFloat()
    }

    fun setItems(list: List<Pair<String, String>>, unlockedCount: Int) {
        items = list
        unlocked = unlockedCount
        invalidate()
    }

    fun setPreviewMode(enabled: Boolean) {
        previewMode = enabled
        // An alpha of 200 out of 255 dims only the text; the axis and node paints are untouched.
        titlePaint.alpha = if (enabled) 200 else 255
        datePaint.alpha = if (enabled) 200 else 255
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty() || width == 0 || height == 0) return

        // Rows split the height evenly: 4 items in 400 px give 100 px rows centred at 50, 150, 250
        // and 350.
        val rowH = height.toFloat() / items.size.toFloat()
        val x = 46f
        canvas.drawLine(x, 20f, x, height - 20f, axisPaint)

        items.forEachIndexed { index, item ->
            val cy = index.toFloat() * rowH + rowH / 2f

            if (index < unlocked) {
                canvas.drawCircle(x, cy, 13f, nodePaint)
            } else {
                canvas.drawCircle(x, cy, 11f, nodeEmpty)
            }

            val tx = 80f
            canvas.drawText(item.first, tx, cy - 4f, titlePaint)
            // The title baseline sits 4 px above the row centre and the date baseline 18 sp below
            // it.
            canvas.drawText(item.second, tx, cy + sp(context, 18f).toFloat(), datePaint)
        }
    }
}
