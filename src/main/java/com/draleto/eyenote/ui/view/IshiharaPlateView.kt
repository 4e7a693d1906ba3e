/*
 * Renders a colour-vision plate as a seeded random scatter of dots inside a circle. Each dot takes
 * a figure colour when its centre falls on the answer text in an off-screen alpha mask, and a
 * background colour otherwise. setPlate stores the plate, drops the cached mask when the id
 * changes and requests a redraw. onDraw builds the mask lazily through ensureMask and reads it
 * through sampleMask. Since the Random is seeded from the plate, a given plate at a given size
 * redraws with identical dots and colours.
 */
package com.draleto.eyenote.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.draleto.eyenote.data.ColorPlate
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Ishihara-style colour plate: seeded random dots take figure colours inside the answer text
 * and background colours outside it; [setPlate] switches the plate.
 */
class IshiharaPlateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var plate: ColorPlate? = null

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val clipPath = Path()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    private var digitMask: Bitmap? = null
    /**
     * -1 marks that no plate is tied to the cached mask.
     */
    private var maskPlateId = -1

    fun setPlate(newPlate: ColorPlate) {
        plate = newPlate
        // Only a different plate id discards the mask, so setting the same plate again keeps it.
        if (maskPlateId != newPlate.id) {
            releaseMask()
            maskPlateId = newPlate.id
        }
        invalidate()
    }

    private fun releaseMask() {
        digitMask?.recycle()
        digitMask = null
        maskPlateId = -1
    }

    override fun onDraw(canvas: Canvas) {
        val activePlate = plate ?: return
        if (width <= 0 || height <= 0) return

        val fig = activePlate.figureColorRes.map { ContextCompat.getColor(context, it) }
        val bg = activePlate.backgroundColorRes.map { ContextCompat.getColor(context, it) }
        // An empty colour list would make nextInt(0) throw further down, so nothing is drawn.
        if (fig.isEmpty() || bg.isEmpty()) return

        val cx = width / 2f
        val cy = height / 2f
        // The plate radius is half the shorter side less 4 dp, and the whole pass is clipped to
        // this circle.
        val plateRadius = min(cx, cy) - paddingPx()

        clipPath.reset()
        clipPath.addCircle(cx, cy, plateRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)

        val mask = ensureMask(activePlate, width, height)
        val rnd = Random(activePlate.seed)
        val minDistPx = resources.displayMetrics.density * 5f
        val placed = ArrayList<Triple<Float, Float, Float>>()
        var attempts = 0
        // The loop places up to 520 dots with 4160 tries in total, eight per dot. Rejected
        // positions still use up tries, so a crowded plate can end with fewer dots.
        while (placed.size < 520 && attempts < 4160) {
            attempts++
            val angle = rnd.nextFloat() * (PI.toFloat() * 2f)
            // The square root spreads points evenly over the disc's area instead of bunching them
            // at the centre, and 0.96 keeps centres just inside the edge.
            val r = sqrt(rnd.nextFloat()) * plateRadius * 0.96f
            val x = cx + cos(angle) * r
            val y = cy + sin(angle) * r
            // Only centres must be at least 5 dp apart; radii reach 9 dp, so neighbouring dots can
            // overlap.
            if (placed.any { hypot((it.first - x).toDouble(), (it.second - y).toDouble()).toFloat() < minDistPx }) continue
            val radius = dotRadiusPx(rnd)
            placed += Triple(x, y, radius)
        }

        // Colours come from the same Random after placement, so the colour sequence depends on how
        // many dots were placed.
        for ((x, y, radius) in placed) {
            val inFigure = sampleMask(mask, x, y)
            val pool = if (inFigure) fig else bg
            dotPaint.color = pool[rnd.nextInt(pool.size)]
            canvas.drawCircle(x, y, radius, dotPaint)
        }

        canvas.restore()
    }

    private fun paddingPx(): Float {
        val d = resources.displayMetrics.density
        return (4f * d)
    }

    private fun dotRadiusPx(rnd: Random): Float {
        val d = resources.displayMetrics.density
        return (4f + rnd.nextFloat() * 5f) * d
    }

    private fun ensureMask(plate: ColorPlate, w: Int, h: Int): Bitmap {
        digitMask?.let { cached ->
            if (!cached.isRecycled && cached.width == w && cached.height == h && maskPlateId == plate.id) {
                return cached
            }
        }
        digitMask?.recycle()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(bmp)
        textPaint.textSize = min(w, h) * 0.42f
        // Ascent is negative, so subtracting half of descent plus ascent drops the baseline below
        // the middle and centres the text vertically.
        val baseline = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(plate.answer, w / 2f, baseline, textPaint)
        digitMask = bmp
        return bmp
    }

    private fun sampleMask(mask: Bitmap, x: Float, y: Float): Boolean {
        // Clamping keeps getPixel in bounds for coordinates on the bitmap edge.
        val px = x.toInt().coerceIn(0, mask.width - 1)
        val py = y.toInt().coerceIn(0, mask.height - 1)
        // Alpha above 96 out of 255 counts as inside, so faint anti-aliased text edges go to the
        // background.
        return Color.alpha(mask.getPixel(px, py)) > 96
    }

    override fun onDetachedFromWindow() {
        releaseMask()
        super.onDetachedFromWindow()
    }
}
