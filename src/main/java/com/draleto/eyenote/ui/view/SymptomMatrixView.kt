/*
 * Draws a heat-map grid with one row per scene and one column per symptom, where each cell's shade
 * is scaled against the largest count in the grid. setMatrix swaps in the three lists and
 * invalidates, and onDraw then draws the column labels, finds the peak cell, and paints each scene
 * row with its label, fill, count, border and optional peak outline. grid is indexed as
 * grid[sceneRow][symptomCol]. When any of the lists is empty, a centered placeholder string is
 * drawn instead.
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
import kotlin.math.max

class SymptomMatrixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f
        color = ContextCompat.getColor(context, R.color.divider)
    }
    private val heatPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_600)
    }
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_100)
    }
    private val peakPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = ContextCompat.getColor(context, R.color.cyan_600)
    }
    private val rowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        textAlign = Paint.Align.RIGHT
    }
    private val colPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
        textAlign = Paint.Align.CENTER
    }
    private val countPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.emerald_950)
        textAlign = Paint.Align.CENTER
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_secondary)
        textAlign = Paint.Align.CENTER
    }

    private var scenes: List<String> = emptyList()
    private var symptoms: List<String> = emptyList()
    /**
     * Outer index matches scenes and inner index matches symptoms; setMatrix stores the lists
     * passed in as they are.
     */
    private var grid: List<List<Int>> = emptyList()

    init {
        rowPaint.textSize = context.sp(12f)
        colPaint.textSize = context.sp(11f)
        countPaint.textSize = context.sp(13f)
        emptyPaint.textSize = context.sp(14f)
    }

    /**
     * All three lists are replaced together, so a caller must pass names and counts that agree in
     * shape.
     */
    fun setMatrix(sceneNames: List<String>, symptomNames: List<String>, counts: List<List<Int>>) {
        scenes = sceneNames
        symptoms = symptomNames
        grid = counts
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until layout has given the view a size, because the cell sizes below
        // divide the view's extent.
        if (width == 0 || height == 0) return

        if (scenes.isEmpty() || symptoms.isEmpty() || grid.isEmpty()) {
            canvas.drawText(
                context.getString(R.string.journal_matrix_empty),
                width / 2f,
                height / 2f,
                emptyPaint
            )
            return
        }

        val leftLabelW = context.sp(52f)
        val topLabelH = context.sp(36f)
        val cellW = (width - leftLabelW) / symptoms.size
        val cellH = (height - topLabelH) / scenes.size
        // If cells would be too small, nothing is drawn, not even the labels. For example, a width
        // of 400 with a 52-unit gutter and 4 symptoms gives cells 87 wide, which passes.
        if (cellW < context.sp(20f) || cellH < context.sp(16f)) return

        symptoms.forEachIndexed { si, name ->
            canvas.drawText(
                ellipsize(name, colPaint, cellW - context.sp(4f)),
                leftLabelW + si * cellW + cellW / 2f,
                topLabelH - context.sp(8f),
                colPaint
            )
        }

        // Locate the cell with the highest count so it can be outlined.
        var peakRow = 0
        // A strict greater-than keeps the first cell reached in row-major order when counts tie.
        // If no count is above zero, peakVal stays 0 and the outline check at the bottom never
        // fires.
        var peakCol = 0
        var peakVal = 0
        grid.forEachIndexed { sceneRow, row ->
            row.forEachIndexed { symCol, value ->
                if (value > peakVal) {
                    peakVal = value
                    peakRow = sceneRow
                    peakCol = symCol
                }
            }
        }
        // The floor of 1 keeps the ratio division safe when every count is zero or every row is
        // empty, since flatten then gives no maximum.
        val maxVal = max(1, grid.flatten().maxOrNull() ?: 1)

        scenes.forEachIndexed { sceneRow, name ->
            canvas.drawText(
                ellipsize(name, rowPaint, leftLabelW - context.sp(8f)),
                leftLabelW - context.sp(6f),
                topLabelH + sceneRow * cellH + cellH / 2f + context.sp(4f),
                rowPaint
            )

            // A scene with no matching grid row still gets its label, but its cells are skipped.
            val row = grid.getOrNull(sceneRow) ?: return@forEachIndexed
            row.forEachIndexed { symCol, value ->
                val left = leftLabelW + symCol * cellW
                val top = topLabelH + sceneRow * cellH
                val ratio = value.toFloat() / maxVal
                // The light base fill goes under every cell, including zero cells, which show only
                // this and the border.
                canvas.drawRect(left, top, left + cellW, top + cellH, cellPaint)
                if (value > 0) {
                    // Non-zero cells get an alpha from 70 to 255, so even tiny counts stay
                    // visible. For example, with maxVal 10 and value 5, the ratio is 0.5 and the
                    // alpha is 70 + 92.5, truncated to 162. The alpha is reset right after because
                    // the paint is shared across cells.
                    heatPaint.alpha = (70 + 185 * ratio).toInt().coerceIn(0, 255)
                    canvas.drawRect(left, top, left + cellW, top + cellH, heatPaint)
                    heatPaint.alpha = 255
                    canvas.drawText(
                        value.toString(),
                        left + cellW / 2f,
                        top + cellH / 2f + context.sp(4f),
                        countPaint
                    )
                }
                // The border is drawn after the fills so it stays on top of them.
                canvas.drawRect(left, top, left + cellW, top + cellH, gridPaint)
                // The peak outline is inset by 2 pixels so its thicker stroke sits inside the grid
                // line.
                if (sceneRow == peakRow && symCol == peakCol && peakVal > 0) {
                    canvas.drawRect(
                        left + 2f,
                        top + 2f,
                        left + cellW - 2f,
                        top + cellH - 2f,
                        peakPaint
                    )
                }
            }
        }
    }

    /**
     * Returns text unchanged if it fits. Otherwise it drops trailing characters one at a time
     * until the prefix plus an ellipsis fits. It stops at a single character, so a very narrow
     * maxWidth can still yield text wider than requested.
     */
    private fun ellipsize(text: String, paint: Paint, maxWidth: Float): String {
        if (paint.measureText(text) <= maxWidth) return text
        var end = text.length
        while (end > 1 && paint.measureText(text.substring(0, end) + "…") > maxWidth) end--
        return if (end < text.length) text.substring(0, end) + "…" else text
    }
}
