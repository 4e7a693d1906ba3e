/*
 * Builds a map from achievement id to current progress by reading one snapshot of each HealthStore
 * flow and counting its records. Each value is clamped to that achievement's target, so it never
 * exceeds it. a_all gets no entry because AchievementUnlockRules derives it from the others.
 */
package com.draleto.eyenote.data

import android.content.Context
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.domain.NearWorkRoundStats
import kotlinx.coroutines.flow.first

/** 从现有 Store 统计各成就进度。 */
object AchievementProgress {
    suspend fun computeProgress(context: Context): Map<String, Int> {
        // first() takes only the current value of each flow, so the returned map does not change
        // if the store updates later.
        val timeline = HealthStore.readTimeline(context).first()
        val pages = HealthStore.readPages(context).first()
        val stageProgress = HealthStore.readStageProgress(context).first()
        val articleProgress = HealthStore.readLedger(context).first()
        val nearWorkRounds = HealthStore.readNearWorkRounds(context).first()
        val checklistRoutine = HealthStore.readChecklist(context).first()
        // Counts distinct day marks, not entries. For example, two timeline entries on one mark
        // and one on another give 2.
        val days = timeline.map { HealthStore.markOf(it.at) }.distinct().size
        val visionCount = timeline.count { it.kind == "acuity" }
        val trainingCount = timeline.count { it.kind == "drill" }
        val challengeDone = stageProgress.starMap.size
        val farLook = nearWorkRounds.count { it.farLookCompleted }
        // Both round achievements count rounds whose far look was completed. With targets of 1
        // they unlock together on the first such round.
        val roundFirst = farLook
        val roundFar = farLook
        val roundComfort = minOf(NearWorkRoundStats.comfortStreakProgress(nearWorkRounds), 3)
        val roundWeek = minOf(NearWorkRoundStats.weekCompletedCount(nearWorkRounds), 5)
        return mapOf(
            "a_start" to minOf(timeline.size, 1),
            "a_week" to minOf(days, 7),
            "a_month" to minOf(days, 30),
            "a_hundred" to minOf(pages.size, 100),
            "a_vision" to minOf(visionCount, 10),
            "a_training" to minOf(trainingCount, 20),
            "a_challenge5" to minOf(challengeDone, 5),
            "a_challenge12" to minOf(challengeDone, 12),
            "a_article" to minOf(articleProgress.visitedIds.size, 10),
            "a_year" to minOf(days, 365),
            "a_streak30" to minOf(checklistRoutine.unbrokenDays, 30),
            "r_first" to minOf(roundFirst, 1),
            "r_far" to minOf(roundFar, 1),
            "r_comfort" to roundComfort,
            "r_week" to roundWeek,
        )
    }
}
