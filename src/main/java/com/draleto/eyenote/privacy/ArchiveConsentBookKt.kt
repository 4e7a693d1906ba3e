/*
 * Declares the Preferences DataStore named mlhyb_consent_book that ArchiveConsentBook reads and
 * writes.
 */
@file:JvmName("ArchiveConsentBookKt")

package com.draleto.eyenote.privacy

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.mlhybConsentStore by preferencesDataStore(name = "mlhyb_consent_book")
