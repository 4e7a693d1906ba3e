/*
 * Rebuilds the almanac buckets, the scene-by-symptom matrix, the current month report and the
 * milestones from the full list of journal pages, and writes each back through HealthStore.
 * syncFromPages drives it: each view is recomputed and overwritten, except milestones, whose
 * stored list is read first so earlier reachedAt stamps survive. Dates use Calendar in the default
 * time zone, and streaks count HealthStore.markOf day marks.
 */
package com.draleto.eyenote.data.store

import android.content.Context
import com.draleto.eyenote.data.model.AlmanacBucket
import com.draleto.eyenote.data.model.Milestone
import com.draleto.eyenote.data.model.MonthReport
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.SymptomMatrixRow
import kotlinx.coroutines.flow.first
import java.util.Calendar
import java.util.Locale

/**
 * 报表/日历/症状矩阵/里程碑全部从记录页派生。
 *  - 数据达到目标时, 自动把对应的 milestone 点亮。
 */
object JournalDerivedSync {

    suspend fun syncFromPages(context: Context, pages: List<PageEntry>) {
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        HealthStore.writeAlmanacBuckets(context, buildAlmanacBuckets(pages, nowYear))
        HealthStore.writeSymptomMatrix(context, buildSymptomRows(pages))
        HealthStore.writeMonthReport(context, buildMonthReport(pages))
        val existing = HealthStore.readMilestones(context).first()
        val synced = buildMilestones(existing, pages)
        HealthStore.writeMilestones(context, synced)
    }

    fun buildAlmanacBuckets(pages: List<PageEntry>, year: Int): List<AlmanacBucket> {
        // Only the requested year is looked up below, so pages from other years are ignored.
        val grouped = pages.groupBy { yearOf(it.at) to monthOf(it.at) }
        // Always yields twelve buckets, months 1 to 12, and a month with no pages keeps
        // AlmanacBucket's default counts.
        return (1..12).map { m ->
            val bucket = grouped[year to m].orEmpty()
            if (bucket.isEmpty()) {
                AlmanacBucket(year = year, month = m)
            } else {
                AlmanacBucket(
                    year = year,
                    month = m,
                    entryCount = bucket.size,
                    totalMinutes = bucket.sumOf { it.minutes },
                    topScene = modeOf(bucket.map { it.scene }),
                    topComplaint = modeOf(bucket.flatMap { it.complaints }),
                    dominantMood = modeOf(bucket.map { it.mood }),
                )
            }
        }
    }

    private fun buildSymptomRows(pages: List<PageEntry>): List<SymptomMatrixRow> {
        // Rows follow sorted distinct scenes, and an empty page list gives no rows.
        val scenes = pages.map { it.scene }.distinct().sorted()
        if (scenes.isEmpty()) return emptyList()
        return scenes.map { scene ->
            val subset = pages.filter { it.scene == scene }
            // Counts every complaint occurrence, so a page with three complaints adds to three
            // cells, and total is the sum of those counts.
            val cells = mutableMapOf<String, Int>()
            subset.forEach { p ->
                p.complaints.forEach { symptom ->
                    cells[symptom] = (cells[symptom] ?: 0) + 1
                }
            }
            val total = cells.values.sum()
            SymptomMatrixRow(scene = scene, counts = cells, total = total)
        }
    }

    private fun buildMonthReport(pages: List<PageEntry>): MonthReport {
        val now = Calendar.getInstance()
        val y = now.get(Calendar.YEAR)
        val m = now.get(Calendar.MONTH) + 1
        // Subtracting one month rolls January back to month 12 of the previous year, so the
        // baseline is always the calendar month before.
        val prev = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val py = prev.get(Calendar.YEAR)
        val pm = prev.get(Calendar.MONTH) + 1
        val cur = pages.filter { yearOf(it.at) == y && monthOf(it.at) == m }
        val base = pages.filter { yearOf(it.at) == py && monthOf(it.at) == pm }
        // currentStreak counts back from today over all pages, while previousStreak counts back
        // from the last day of the previous month over the pages dated on or before it.
        val streak = streakDays(pages)
        val streakPrev = streakDaysBeforeMonth(pages, y, m)
        return MonthReport(
            monthMark = String.format(Locale.getDefault(), "%04d-%02d", y, m),
            currentMinutes = cur.sumOf { it.minutes },
            previousMinutes = base.sumOf { it.minutes },
            currentEntries = cur.size,
            previousEntries = base.size,
            currentComplaints = cur.sumOf { it.complaints.size },
            previousComplaints = base.sumOf { it.complaints.size },
            currentStreak = streak,
            previousStreak = streakPrev,
            verdict = "",
        )
    }

    private fun buildMilestones(existing: List<Milestone>, pages: List<PageEntry>): List<Milestone> {
        val base = if (existing.isEmpty()) defaultMilestones() else existing
        val totalPages = pages.size
        val totalMin = pages.sumOf { it.minutes }
        val streak = streakDays(pages)
        val nowMs = System.currentTimeMillis()
        return base.map { ms ->
            val reached = when (ms.kind) {
                "entries" -> totalPages >= ms.target
                "pages" -> totalPages >= ms.target
                "minutes" -> totalMin >= ms.target
                "streak" -> streak >= ms.target
                else -> false
            }
            // reachedAt is stamped only on the first sync that meets the target and is never
            // cleared. Kinds other than the four listed are never reached, and entries and pages
            // both compare the page count.
            if (ms.reachedAt <= 0L && reached) ms.copy(reachedAt = nowMs) else ms
        }
    }

    /** 首次激活时的基础里程碑 */
    fun defaultMilestones(): List<Milestone> = listOf(
        Milestone("ms_entries_1", "entries", 1),
        Milestone("ms_streak_7", "streak", 7),
        Milestone("ms_minutes_100", "minutes", 100),
        Milestone("ms_pages_7", "pages", 7),
    )

    fun streakDays(pages: List<PageEntry>, cal: Calendar = Calendar.getInstance()): Int {
        if (pages.isEmpty()) return 0
        val days = pages.map { HealthStore.markOf(it.at) }.toSet().sortedDescending()
        val today = HealthStore.markOf(cal.timeInMillis)
        var current = today
        var streak = 0
        // 从今天(或给定日)往前逐日比对; 晚于当前日期的标记跳过, 出现断档即停止
        for (day in days) {
            // For pages today, yesterday and three days ago, the first two match and step current
            // back. The older mark then falls below current and stops the count at 2. With no page
            // today, the first mark ends it at 0.
            if (day == current) {
                streak++
                cal.add(Calendar.DATE, -1)
                current = HealthStore.markOf(cal.timeInMillis)
            } else if (day < current) {
                break
            }
        }
        return streak
    }

    private fun streakDaysBeforeMonth(pages: List<PageEntry>, year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Midnight on the first of the given month, minus one day, gives the last day of the
        // previous month as the cutoff.
        cal.set(year, month - 1, 1, 0, 0, 0)
        cal.add(Calendar.DATE, -1)
        val cutoffMark = HealthStore.markOf(cal.timeInMillis)
        return streakDays(pages.filter { HealthStore.markOf(it.at) <= cutoffMark }, cal)
    }

    private fun modeOf(values: List<String>): String {
        if (values.isEmpty()) return ""
        // On a tie the value seen first in the list wins, because eachCount keeps first-encounter
        // order and maxByOrNull returns the first maximum.
        val counts = values.groupingBy { it }.eachCount()
        return counts.maxByOrNull { it.value }?.key.orEmpty()
    }

    private fun yearOf(at: Long): Int = Calendar.getInstance().apply {
        timeInMillis = at
    }.get(Calendar.YEAR)

    private fun monthOf(at: Long): Int = Calendar.getInstance().apply {
        timeInMillis = at
    }.get(Calendar.MONTH) + 1
}
