/*
 * Writes survey state to four keys; only the marks are encoded as JSON.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.SurveyState

internal fun MutablePreferences.writeSurvey(state: SurveyState) {
    this[HealthStore.K_SURVEY_DAY] = state.dayMark
    // String templates turn each mark value into text, so encodeMap receives a string-to-string
    // map.
    this[HealthStore.K_SURVEY_MARKS] = JsonCodec.encodeMap(state.marks.mapValues { "${it.value}" })
    this[HealthStore.K_SURVEY_PROFILE] = state.profileId
    this[HealthStore.K_SURVEY_INTRO_DISMISSED] = state.introDismissed
}
