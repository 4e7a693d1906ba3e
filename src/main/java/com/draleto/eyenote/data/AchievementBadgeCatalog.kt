/*
 * Maps an achievement id to a filter category and a badge drawable, and falls back to defaults for
 * ids it does not list.
 */
package com.draleto.eyenote.data

import androidx.annotation.DrawableRes
import com.draleto.eyenote.R

object AchievementBadgeCatalog {

    /**
     * There are four filter kinds. a_all shares "pages" with the else branch, so any unlisted id
     * is grouped with the page achievements.
     */
    fun filterKind(achievementId: String): String = when (achievementId) {
        "a_start", "a_hundred", "a_article" -> "pages"
        "a_week", "a_month", "a_year", "a_streak30" -> "streak"
        "a_vision", "a_training", "a_challenge5", "a_challenge12" -> "time"
        "a_all" -> "pages"
        "r_first", "r_far", "r_comfort", "r_week" -> "round"
        else -> "pages"
    }

    /**
     * The r_ ids have no case of their own, so they fall through to the a_all drawable, just like
     * unknown ids.
     */
    @DrawableRes
    fun iconRes(achievementId: String): Int = when (achievementId) {
        "a_start" -> R.drawable.badge_ach_a_start
        "a_week" -> R.drawable.badge_ach_a_week
        "a_month" -> R.drawable.badge_ach_a_month
        "a_hundred" -> R.drawable.badge_ach_a_hundred
        "a_vision" -> R.drawable.badge_ach_a_vision
        "a_training" -> R.drawable.badge_ach_a_training
        "a_challenge5" -> R.drawable.badge_ach_a_challenge5
        "a_challenge12" -> R.drawable.badge_ach_a_challenge12
        "a_article" -> R.drawable.badge_ach_a_article
        "a_year" -> R.drawable.badge_ach_a_year
        "a_streak30" -> R.drawable.badge_ach_a_streak30
        "a_all" -> R.drawable.badge_ach_a_all
        else -> R.drawable.badge_ach_a_all
    }
}
