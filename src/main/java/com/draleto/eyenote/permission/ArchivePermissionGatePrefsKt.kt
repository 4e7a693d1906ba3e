/*
 * Declares the Preferences DataStore that ArchivePermissionGatePrefs uses to keep the notification
 * refusal flag.
 */
@file:JvmName("ArchivePermissionGatePrefsKt")

package com.draleto.eyenote.permission

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.mlhybPermissionStore by preferencesDataStore(name = "mlhyb_archive_permission")
