/*
 * Converts scaled pixels to pixels with the context's display metrics; callable both as
 * sp(context, x) and as context.sp(x).
 */
package com.draleto.eyenote.ui.util

import android.content.Context
import android.util.TypedValue

fun sp(context: Context, value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.resources.displayMetrics)

@JvmName("spOf")
fun Context.sp(value: Float): Float = sp(this, value)
