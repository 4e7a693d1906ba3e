/*
 * Sets a badge icon and clears any tint. Locked badges are drawn nearly grey, at 0.12 saturation
 * and 0.72 alpha.
 */
package com.draleto.eyenote.ui.trophy

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

object BadgeIconBinder {

    fun bind(imageView: ImageView, iconRes: Int, lit: Boolean) {
        imageView.setImageResource(iconRes)
        imageView.imageTintList = null
        if (lit) {
            // The filter and alpha are reset because the same ImageView may have shown a locked
            // icon before.
            imageView.colorFilter = null
            imageView.alpha = 1f
        } else {
            val matrix = ColorMatrix()
            matrix.setSaturation(0.12f)
            imageView.colorFilter = ColorMatrixColorFilter(matrix)
            imageView.alpha = 0.72f
        }
    }
}
