package com.draleto.eyenote.data.model

/**
 * 追踪清单的状态
 *
 * @param dayMark 日期标记
 * @param clearedIds 已清记录的集合
 * @param unbrokenDays 当前连续天数
 */
data class ChecklistState(
    val dayMark: String,
    val clearedIds: Set<String> = emptySet(),
    val unbrokenDays: Int = 0
)
