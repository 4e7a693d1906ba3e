/*
 * Computes near-work round statistics over a list of NearWorkRound records, such as completion
 * rates, comfort changes, day streaks and monthly totals. Each function is stateless and reads the
 * current clock or calendar itself. Only rounds with farLookCompleted set are counted, except by
 * farLookRate, which measures their share of all rounds.
 * Day matching relies on HealthStore's day marks.
 */
package com.draleto.eyenote.domain

import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.store.HealthStore
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** 近工作轮次统计。 */
object NearWorkRoundStats {

    /**
     * Keeps rounds stamped at or after now minus the given number of days, and only those with the
     * far look completed; the improvement and weekly counts build on this window.
     */
    fun roundsInLastDays(rounds: List<NearWorkRound>, days: Int): List<NearWorkRound> {
        val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        return rounds.filter { it.at >= since && it.farLookCompleted }
    }

    fun farLookRate(rounds: List<NearWorkRound>, days: Int): Int {
        val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        val set = rounds.filter { it.at >= since }
        // An empty window returns 0 instead of dividing by zero.
        if (set.isEmpty()) return 0
        val done = set.count { it.farLookCompleted }
        return (done * 100 / set.size)
    }

    fun comfortImprovedCount(rounds: List<NearWorkRound>, days: Int): Int =
        roundsInLastDays(rounds, days).count { it.comfortAfter < it.comfortBefore }

    /** 按自然日标记连续天数（而非日内轮次倍增）。 */
    fun streakDaysWithRound(rounds: List<NearWorkRound>): Int {
        val marks = rounds
            .filter { it.farLookCompleted }
            .map { HealthStore.markOf(it.at) }
            .toSet()
        // With no completed rounds at all there can be no streak.
        if (marks.isEmpty()) return 0
        var streak = 0
        var day = Calendar.getInstance()
        // Walks back one calendar day at a time from today, for at most 400 days, and stops at the
        // first day with no mark. For example, rounds today and yesterday but none the day before
        // give 2, and none today gives 0.
        repeat(400) {
            // A day matches only if HealthStore.markOf yields the same zero-padded year, month and
            // day digits.
            val mark = String.format(
                "%04d%02d%02d",
                day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)
            )
            if (mark !in marks) return streak
            streak++
            day.add(Calendar.DAY_OF_MONTH, -1)
        }
        return streak
    }

    fun todayRounds(rounds: List<NearWorkRound>): List<NearWorkRound> {
        val today = HealthStore.todayMark()
        return rounds.filter { HealthStore.markOf(it.at) == today && it.farLookCompleted }
    }

    fun weekCompletedCount(rounds: List<NearWorkRound>): Int =
        roundsInLastDays(rounds, 7).size

    /**
     * With no latest round the default is 25; it drops to 15 when comfortAfter is greater than
     * comfortBefore.
     */
    fun suggestNextMinutes(latest: NearWorkRound?): Int {
        if (latest == null) return 25
        val worsened = latest.comfortAfter > latest.comfortBefore
        return if (worsened) 15 else 25
    }

    /** 从最近一轮起，舒适度连续改善的轮数。 */
    fun comfortStreakProgress(rounds: List<NearWorkRound>): Int =
        rounds
            .filter { it.farLookCompleted }
            .sortedByDescending { it.at }
            .takeWhile { it.comfortAfter < it.comfortBefore }
            .count()

    /** 指定年份每月完成的轮数。 */
    fun monthRoundCounts(rounds: List<NearWorkRound>, year: Int): List<Int> =
        (1..12).map { month ->
            rounds.count { round ->
                val cal = Calendar.getInstance().apply { timeInMillis = round.at }
                // Calendar.MONTH counts from zero, hence the +1. The whole list is scanned once
                // for each of the 12 months.
                cal.get(Calendar.YEAR) == year &&
                    cal.get(Calendar.MONTH) + 1 == month &&
                    round.farLookCompleted
            }
        }
}
