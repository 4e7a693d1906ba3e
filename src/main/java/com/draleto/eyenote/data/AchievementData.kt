/*
 * Defines the fixed achievement catalog that AchievementUnlockRules uses by default, keyed by the
 * ids that AchievementProgress and AchievementBadgeCatalog match on.
 */
package com.draleto.eyenote.data

import com.draleto.eyenote.R

/**
 * Every target except a_all's equals the cap that AchievementProgress.computeProgress applies to
 * that id, so a target and its cap must change together. A target above its cap could never be
 * reached. a_all has no progress entry, and its target of 1 is never read, because
 * AchievementUnlockRules derives it from the other fifteen entries.
 */
val achievements = listOf(
    // ── 开始系列 ──
    Achievement("a_start", R.string.achievement_1_title, R.string.achievement_1_desc, 1),
    Achievement("a_week", R.string.achievement_2_title, R.string.achievement_2_desc, 7),
    Achievement("a_month", R.string.achievement_3_title, R.string.achievement_3_desc, 30),
    Achievement("a_hundred", R.string.achievement_4_title, R.string.achievement_4_desc, 100),
    // ── 活动系列 ──
    Achievement("a_vision", R.string.achievement_5_title, R.string.achievement_5_desc, 10),
    Achievement("a_training", R.string.achievement_6_title, R.string.achievement_6_desc, 20),
    Achievement("a_challenge5", R.string.achievement_7_title, R.string.achievement_7_desc, 5),
    Achievement("a_challenge12", R.string.achievement_8_title, R.string.achievement_8_desc, 12),
    Achievement("a_article", R.string.achievement_9_title, R.string.achievement_9_desc, 10),
    // ── 里程碑系列 ──
    Achievement("a_year", R.string.achievement_10_title, R.string.achievement_10_desc, 365),
    Achievement("a_streak30", R.string.achievement_11_title, R.string.achievement_11_desc, 30),
    Achievement("a_all", R.string.achievement_12_title, R.string.achievement_12_desc, 1),
    // ── 近距离轮 ──
    Achievement("r_first", R.string.achievement_r_first_title, R.string.achievement_r_first_desc, 1),
    Achievement("r_far", R.string.achievement_r_far_title, R.string.achievement_r_far_desc, 1),
    Achievement("r_comfort", R.string.achievement_r_comfort_title, R.string.achievement_r_comfort_desc, 3),
    Achievement("r_week", R.string.achievement_r_week_title, R.string.achievement_r_week_desc, 5)
)
