/*
 * Builds one SurveyState from each preference snapshot out of the day, marks, profile and intro
 * flags.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.SurveyState
import kotlinx.coroutines.flow.FlowCollector

class SurveyCollector(
    private val collector: FlowCollector<SurveyState>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Absent keys give empty strings and introDismissed false; a mark that is not an integer
        // becomes 0, so "3" stays 3 but "x" becomes 0.
        collector.emit(
            SurveyState(
                dayMark = value[HealthStore.K_SURVEY_DAY] ?: "",
                marks = JsonCodec.decodeMap(value[HealthStore.K_SURVEY_MARKS]).mapValues { it.value.toIntOrNull() ?: 0 },
                profileId = value[HealthStore.K_SURVEY_PROFILE] ?: "",
                introDismissed = value[HealthStore.K_SURVEY_INTRO_DISMISSED] == true
            )
        )
    }
}
