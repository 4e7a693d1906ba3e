/*
 * Holds fixed sample values; every sample page id carries one shared prefix, so isDemoEntry can
 * tell sample pages from others by id alone.
 */
package com.draleto.eyenote.data

import com.draleto.eyenote.data.model.MonthReport
import com.draleto.eyenote.data.model.PageEntry
import java.util.concurrent.TimeUnit

/**
 * 内置示例数据，用于预览各板块效果。
 */
object DemoPreviewData {

    const val DEMO_PAGE_ID_PREFIX = "demo_"

    /**
     * Matching is by prefix only, so all three sample ids, demo_1 to demo_3, return true.
     */
    fun isDemoEntry(entry: PageEntry): Boolean = entry.id.startsWith(DEMO_PAGE_ID_PREFIX)

    val samplePages: List<PageEntry> = run {
        // The clock is read once, when the object is first initialized, so the pages sit 1, 3 and
        // 6 days before that moment and never move afterwards.
        val now = System.currentTimeMillis()
        listOf(
            PageEntry(
                "demo_1",
                now - TimeUnit.DAYS.toMillis(1),
                45,
                "work",
                "tired",
                setOf("dry")
            ),
            PageEntry(
                "demo_2",
                now - TimeUnit.DAYS.toMillis(3),
                90,
                "study",
                "normal",
                setOf("pain", "blur")
            ),
            PageEntry(
                "demo_3",
                now - TimeUnit.DAYS.toMillis(6),
                30,
                "mobile",
                "good",
                emptySet()
            )
        )
    }

    val sampleMonthReport = MonthReport(
        "2026-11",
        320,
        280,
        8,
        6,
        5,
        4,
        3,
        2,
        ""
    )

    val sampleMatrixScenes = listOf(
        "work",
        "study",
        "mobile"
    )

    val sampleMatrixSymptoms = listOf("dry", "pain", "blur")

    /**
     * Three rows of three counts, sized to match the three scenes and three symptoms listed above.
     */
    val sampleMatrixGrid = listOf(
        listOf(3, 2, 1),
        listOf(1, 4, 2),
        listOf(2, 0, 1)
    )

    /**
     * Twelve entries, lined up by position with the twelve counts in monthCounts.
     */
    val monthSymptoms = listOf("干涩", "酸胀", "视糊", "—", "干涩", "酸胀", "视糊", "—", "干涩", "酸胀", "—", "—")

    val monthCounts = listOf(2, 3, 5, 4, 6, 8, 7, 5, 4, 3, 2, 1)

    val milestoneItems = listOf(
        "累计 1 条记录" to "2026-01-08",
        "连续记录 7 天" to "尚未达成",
        "累计 100 分钟用眼" to "尚未达成",
        "写满 7 页日志" to "尚未达成"
    )

    /**
     * Only the first milestone above has a date instead of an unmet label, which matches this
     * count of 1.
     */
    val demoMilestoneUnlocked = 1
}
