/*
 * The top-level delegate backs a single DataStore for the process, so every Context reaches the
 * same onboarding store.
 */
@file:JvmName("FeatureOnboardingStoreKt")

package com.draleto.eyenote.onboarding

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.featureOnboardingStore: DataStore<Preferences> by preferencesDataStore(name = "mlhyb_feature_onboarding")
