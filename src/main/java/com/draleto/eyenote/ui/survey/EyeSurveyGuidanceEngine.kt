/*
 * Turns survey answers, given as a map from question id to the chosen option index, into one of
 * six fixed guidance profiles, each made of title, summary and tip string resources. evaluate
 * combines the marks into scores and picks a profile id through ordered rules, then profileFor
 * builds the result. fromProfileId rebuilds a result from a stored id, so the id alone is enough
 * to pass between screens. No state is kept between calls.
 */
package com.draleto.eyenote.ui.survey

import com.draleto.eyenote.R

object EyeSurveyGuidanceEngine {
    private const val CALM = "archive_calm"
    private const val BALANCED = "archive_balanced"
    private const val WATCH = "archive_watch"
    private const val STRAIN = "archive_strain"
    private const val HEAVY = "archive_heavy"
    private const val NIGHT = "archive_night"

    fun evaluate(marks: Map<String, Int>): GuidanceResult {
        // Missing answers default to 1 for screen and break and to 0 for the rest, so an empty map
        // gives computer 1, breaks 1, symptoms 0 and screen 2, which ends in CALM.
        val computer = marks["screen"] ?: 1
        val ache = marks["sore"] ?: 0
        val dry = marks["dry"] ?: 0
        // breaks adds itself to the screen load: often (0) adds nothing, sometimes (1) adds 1 and
        // rare (2) adds 2.
        val breaks = marks["break"] ?: 1
        val night = marks["night"] ?: 0
        val symptoms = ache + dry
        // Screen load, raised when breaks are rare.
        val screen = computer + breaks
        // Rules are tried top to bottom and the first match wins. For example, computer 3, breaks
        // 2, night 2, sore 2 and dry 1 also fit HEAVY, but symptoms 3 with night 2 picks NIGHT
        // first.
        val profile = when {
            night >= 2 && symptoms >= 3 -> NIGHT
            computer >= 3 && breaks >= 2 -> HEAVY
            symptoms >= 5 -> STRAIN
            // Within the low branch, CALM needs computer, symptoms and breaks all at most 1.
            // Computer 2, symptoms 0 and breaks 1 gives screen 3, which passes the outer test but
            // returns BALANCED.
            symptoms < 2 && screen < 4 -> if (computer <= 1 && symptoms <= 1 && breaks <= 1) CALM else BALANCED
            else -> WATCH
        }
        return profileFor(profile)
    }

    /**
     * This goes through fromProfileId, so an empty or unknown id yields the balanced title.
     */
    fun profileTitleRes(profileId: String): Int =
        fromProfileId(profileId).titleRes

    /**
     * An empty id is mapped to BALANCED here, and unknown ids reach the same profile through the
     * else branch of profileFor.
     */
    fun fromProfileId(profileId: String): GuidanceResult =
        profileFor(profileId.ifEmpty { BALANCED })

    /**
     * Each call builds a new GuidanceResult whose profileId echoes the matched constant. CALM and
     * BALANCED carry two tips and the others carry three, and any unmatched id recurses once into
     * BALANCED.
     */
    private fun profileFor(profileId: String): GuidanceResult = when (profileId) {
        CALM -> GuidanceResult(
            profileId = CALM,
            titleRes = R.string.eye_survey_profile_archive_calm_title,
            summaryRes = R.string.eye_survey_profile_archive_calm_summary,
            tipResIds = listOf(
                R.string.eye_survey_profile_archive_calm_tip1,
                R.string.eye_survey_profile_archive_calm_tip2
            )
        )
        BALANCED -> GuidanceResult(
            profileId = BALANCED,
            titleRes = R.string.eye_survey_profile_archive_balanced_title,
            summaryRes = R.string.eye_survey_profile_archive_balanced_summary,
            tipResIds = listOf(
                R.string.eye_survey_profile_archive_balanced_tip1,
                R.string.eye_survey_profile_archive_balanced_tip2
            )
        )
        WATCH -> GuidanceResult(
            profileId = WATCH,
            titleRes = R.string.eye_survey_profile_archive_watch_title,
            summaryRes = R.string.eye_survey_profile_archive_watch_summary,
            tipResIds = listOf(
                R.string.eye_survey_profile_archive_watch_tip1,
                R.string.eye_survey_profile_archive_watch_tip2,
                R.string.eye_survey_profile_archive_watch_tip3
            )
        )
        STRAIN -> GuidanceResult(
            profileId = STRAIN,
            titleRes = R.string.eye_survey_profile_archive_strain_title,
            summaryRes = R.string.eye_survey_profile_archive_strain_summary,
            tipResIds = listOf(
                R.string.eye_survey_profile_archive_strain_tip1,
                R.string.eye_survey_profile_archive_strain_tip2,
                R.string.eye_survey_profile_archive_strain_tip3
            )
        )
        HEAVY -> GuidanceResult(
            profileId = HEAVY,
            titleRes = R.string.eye_survey_profile_archive_heavy_title,
            summaryRes = R.string.eye_survey_profile_archive_heavy_summary,
            tipResIds = listOf(
                R.string.eye_survey_profile_archive_heavy_tip1,
                R.string.eye_survey_profile_archive_heavy_tip2,
                R.string.eye_survey_profile_archive_heavy_tip3
            )
        )
        NIGHT -> GuidanceResult(
            profileId = NIGHT,
            titleRes = R.string.eye_survey_profile_archive_night_title,
            summaryRes = R.string.eye_survey_profile_archive_night_summary,
            tipResIds = listOf(
                R.string.eye_survey_profile_archive_night_tip1,
                R.string.eye_survey_profile_archive_night_tip2,
                R.string.eye_survey_profile_archive_night_tip3
            )
        )
        else -> profileFor(BALANCED)
    }
}
