package com.draleto.eyenote.data.model

/**
 * 档案馆的洞察类别。
 *
 * 常量集中在此避免散落硬编码。
 */
object ArchiveKind {
    /** 用眼日记 */
    const val DIARY = "diary"
    /** 视力日记 */
    const val ACUITY = "acuity"
    /** 散光图 */
    const val ASTIGMA = "astigma"
    /** 色彩感知 */
    const val HUE = "hue"
    /** 色彩线阶段 */
    const val STAGE = "stage"
    /** 远望足迹 */
    const val TRACK = "track"
    /** 视功能练习 */
    const val DRILL = "drill"
    /** 每日十分钟 */
    const val DAILY = "daily"
}
