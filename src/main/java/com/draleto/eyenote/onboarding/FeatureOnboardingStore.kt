/*
 * Stores whether feature onboarding is completed as one boolean in its own Preferences DataStore,
 * and the code here only ever sets it to true.
 */
package com.draleto.eyenote.onboarding

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object FeatureOnboardingStore {
    private val KEY_COMPLETED = booleanPreferencesKey("feature_onboarding_completed")

    /**
     * A missing key reads as false.
     */
    fun isCompleted(context: Context): Flow<Boolean> =
        context.featureOnboardingStore.data.map { prefs -> prefs[KEY_COMPLETED] == true }

    suspend fun markCompleted(context: Context) {
        context.featureOnboardingStore.edit { it[KEY_COMPLETED] = true }
    }
}
