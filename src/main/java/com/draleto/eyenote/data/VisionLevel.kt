/*
 * Pairs a vision tier label with its font size in sp.
 */
package com.draleto.eyenote.data

data class VisionLevel(
    val tier: String,
    val fontSizeSp: Float
)
