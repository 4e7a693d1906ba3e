/*
 * A fixed, ordered list of eight eye-habit questions, each with a text id, a title string resource
 * and three or four option string resources. The survey dialog shows one question per page in list
 * order, stores each answer under the question id, and counts steps and progress from the list
 * size.
 */
package com.draleto.eyenote.ui.survey

import com.draleto.eyenote.R

object EyeSurveyCatalog {

    /**
     * List order is page order, because the dialog looks up questions[currentItem]. Ids must be
     * unique: answers are stored in a map keyed by id, so two questions sharing an id would share
     * one answer. Adding or removing an entry changes the step count and the progress percent, for
     * example 1 of 8 shows 12%.
     */
    val questions: List<SurveyQuestion> = listOf(
        SurveyQuestion(
            id = "screen",
            titleRes = R.string.eye_survey_q_screen,
            optionRes = listOf(
                R.string.eye_survey_opt_lt2h,
                R.string.eye_survey_opt_2_4h,
                R.string.eye_survey_opt_4_6h,
                R.string.eye_survey_opt_gt6h,
            ),
        ),
        SurveyQuestion(
            id = "sore",
            titleRes = R.string.eye_survey_q_sore,
            optionRes = listOf(
                R.string.eye_survey_opt_never,
                R.string.eye_survey_opt_sometimes,
                R.string.eye_survey_opt_often,
                R.string.eye_survey_opt_daily,
            ),
        ),
        SurveyQuestion(
            id = "dry",
            titleRes = R.string.eye_survey_q_dry,
            optionRes = listOf(
                R.string.eye_survey_opt_never,
                R.string.eye_survey_opt_sometimes,
                R.string.eye_survey_opt_often,
                R.string.eye_survey_opt_daily,
            ),
        ),
        SurveyQuestion(
            id = "glasses",
            titleRes = R.string.eye_survey_q_glasses,
            optionRes = listOf(
                R.string.eye_survey_opt_no_glasses,
                R.string.eye_survey_opt_frame,
                R.string.eye_survey_opt_contact,
                R.string.eye_survey_opt_both,
            ),
        ),
        SurveyQuestion(
            id = "scene",
            titleRes = R.string.eye_survey_q_scene,
            optionRes = listOf(
                R.string.eye_survey_opt_scene_work,
                R.string.eye_survey_opt_scene_study,
                R.string.eye_survey_opt_scene_video,
                R.string.eye_survey_opt_scene_mobile,
            ),
        ),
        SurveyQuestion(
            id = "break",
            titleRes = R.string.eye_survey_q_break,
            optionRes = listOf(
                R.string.eye_survey_opt_break_often,
                R.string.eye_survey_opt_break_sometimes,
                R.string.eye_survey_opt_break_rare,
            ),
        ),
        SurveyQuestion(
            id = "night",
            titleRes = R.string.eye_survey_q_night,
            optionRes = listOf(
                R.string.eye_survey_opt_night_rare,
                R.string.eye_survey_opt_night_sometimes,
                R.string.eye_survey_opt_night_often,
            ),
        ),
        SurveyQuestion(
            id = "checkup",
            titleRes = R.string.eye_survey_q_checkup,
            optionRes = listOf(
                R.string.eye_survey_opt_check_6m,
                R.string.eye_survey_opt_check_1_2y,
                R.string.eye_survey_opt_check_long,
                R.string.eye_survey_opt_check_unknown,
            ),
        ),
    )
}
