/*
 * Lights trophies after a near-work round is saved. It reads the stored rounds once and keeps only
 * those whose far look was completed. It then checks each trophy's threshold against that list,
 * except the far-look trophy, which depends on the saved round alone.
 */
package com.draleto.eyenote.domain

import android.content.Context

import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.store.HealthStore

import kotlinx.coroutines.flow.first

/**
 * 近距离回合奖杯解锁。
 */
object NearWorkRoundUnlock {

    const val R_FIRST = "r_first"
    const val R_COMFORT = "r_comfort"
    const val R_FAR = "r_far"
    const val R_WEEK = "r_week"

    suspend fun onRoundSaved(context: Context, saved: NearWorkRound) {
        val rounds = HealthStore.readNearWorkRounds(context).first().filter { it.farLookCompleted }
        if (rounds.size >= 1) HealthStore.lightTrophy(context, R_FIRST)
        if (saved.farLookCompleted) HealthStore.lightTrophy(context, R_FAR)
        if (comfortStreak(rounds) >= 3) HealthStore.lightTrophy(context, R_COMFORT)
        val weekCount = NearWorkRoundStats.weekCompletedCount(rounds)
        if (weekCount >= 5) HealthStore.lightTrophy(context, R_WEEK)
    }

    /**
     * Counts rounds from the newest back and stops at the first whose comfortAfter is not below
     * comfortBefore; for example, newest-first pairs 5→3, 4→2, 3→3 give 2.
     */
    private fun comfortStreak(rounds: List<NearWorkRound>): Int {
        var streak = 0
        for (round in rounds.sortedByDescending { it.at }) {
            if (round.comfortAfter >= round.comfortBefore) break
            streak++
        }
        return streak
    }
}
