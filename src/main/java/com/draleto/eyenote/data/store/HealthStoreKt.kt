/*
 * Declares the Preferences DataStore named mlhyb_growth_ledger, reachable from any Context within
 * this module.
 */
package com.draleto.eyenote.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.growthLedger: DataStore<Preferences> by preferencesDataStore(name = "mlhyb_growth_ledger")
