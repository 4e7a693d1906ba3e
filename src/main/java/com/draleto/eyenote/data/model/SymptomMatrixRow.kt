/*
 * One matrix row holding per-complaint counts for a scene, with a separate total.
 */
package com.draleto.eyenote.data.model

data class SymptomMatrixRow(
    val scene: String,
    val counts: Map<String, Int> = emptyMap(), // 键=眼感
    val total: Int = 0,
)
