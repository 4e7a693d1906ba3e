/*
 * One colour-vision plate: expected answer text, figure and background colour resources, and seed.
 */
package com.draleto.eyenote.data

data class ColorPlate(
    val id: Int,
    val answer: String,
    val figureColorRes: List<Int>,
    val backgroundColorRes: List<Int>,
    val seed: Long,
)
