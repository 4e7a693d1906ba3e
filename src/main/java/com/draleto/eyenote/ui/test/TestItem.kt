package com.draleto.eyenote.ui.test

/**
 * 测试页单个条目的数据
 *
 * @param headline 标题
 * @param caption  描述
 * @param duration 预计耗时文案
 * @param iconRes  图标资源
 * @param onClick  点击回调
 */
data class TestItem(
    val headline: String,
    val caption: String,
    val duration: String,
    val iconRes: Int,
    val onClick: () -> Unit,
)
