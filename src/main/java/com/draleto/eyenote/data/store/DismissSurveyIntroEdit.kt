/*
 * Sets the survey intro flag to true; repeat calls change nothing.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun dismissSurveyIntroEdit(p: MutablePreferences) {
    p[HealthStore.K_SURVEY_INTRO_DISMISSED] = true
}
