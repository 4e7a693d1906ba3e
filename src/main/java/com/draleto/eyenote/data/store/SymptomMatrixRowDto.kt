package com.draleto.eyenote.data.store

/**
 * 场景 × 不适 计数矩阵的一行。
 */
data class SymptomMatrixRowDto(
    val scene: String,
    /** complaint label -> count */
    val counts: Map<String, Int>
)
