package com.draleto.eyenote.data.model

/** 症状关联矩阵（眼感在哪类场景高发）。 */
data class SymptomMatrix(
    val rows: List<SymptomMatrixRow> = emptyList(), // 数据行
    val scenes: List<String> = emptyList(),         // 表头场景
    val complaints: List<String> = emptyList(),     // 表头眼感
    val topPair: String = "",                       // 最强关联摘要
    val topPairCount: Int = 0,
    val suggestion: String = "",
)
