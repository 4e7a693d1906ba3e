/*
 * Converts scaled pixels (sp) to screen pixels for the custom views' text and spacing, following
 * the display's density and the user's font scale. Callers use either form.
 */
package com.draleto.eyenote.ui.util

import android.content.Context
import android.util.TypedValue

/** Whole pixels, rounded. */
fun sp(context: Context, value: Float): Int = context.sp(value).let { Math.round(it) }

@JvmName("spPx")
fun Context.sp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
