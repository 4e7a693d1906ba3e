/*
 * Defines the fixed daily task list and the twelve-step challenge ladder as top-level lists that
 * hold string resource ids, not text.
 */
package com.draleto.eyenote.data

import com.draleto.eyenote.R

/**
 * The six ids are distinct and all start with diary_, so they can key per-task state, while the
 * wording lives only in the resources.
 */
val dailyTasks = listOf(
    DailyTask("diary_log", R.string.task_1_title, R.string.task_1_desc),
    DailyTask("diary_water", R.string.task_2_title, R.string.task_2_desc),
    DailyTask("diary_outdoor", R.string.task_3_title, R.string.task_3_desc),
    DailyTask("diary_smile", R.string.task_4_title, R.string.task_4_desc),
    DailyTask("diary_review", R.string.task_5_title, R.string.task_5_desc),
    DailyTask("diary_plan", R.string.task_6_title, R.string.task_6_desc)
)

/**
 * Levels run from 1 to 12 in order, and each number matches the numeral in its resource names, so
 * a level's list index is its number minus one.
 */
val challengeLevels = listOf(
    ChallengeLevel(1, R.string.challenge_1_title, R.string.challenge_1_desc, R.string.challenge_1_action),
    ChallengeLevel(2, R.string.challenge_2_title, R.string.challenge_2_desc, R.string.challenge_2_action),
    ChallengeLevel(3, R.string.challenge_3_title, R.string.challenge_3_desc, R.string.challenge_3_action),
    ChallengeLevel(4, R.string.challenge_4_title, R.string.challenge_4_desc, R.string.challenge_4_action),
    ChallengeLevel(5, R.string.challenge_5_title, R.string.challenge_5_desc, R.string.challenge_5_action),
    ChallengeLevel(6, R.string.challenge_6_title, R.string.challenge_6_desc, R.string.challenge_6_action),
    ChallengeLevel(7, R.string.challenge_7_title, R.string.challenge_7_desc, R.string.challenge_7_action),
    ChallengeLevel(8, R.string.challenge_8_title, R.string.challenge_8_desc, R.string.challenge_8_action),
    ChallengeLevel(9, R.string.challenge_9_title, R.string.challenge_9_desc, R.string.challenge_9_action),
    ChallengeLevel(10, R.string.challenge_10_title, R.string.challenge_10_desc, R.string.challenge_10_action),
    ChallengeLevel(11, R.string.challenge_11_title, R.string.challenge_11_desc, R.string.challenge_11_action),
    ChallengeLevel(12, R.string.challenge_12_title, R.string.challenge_12_desc, R.string.challenge_12_action)
)
