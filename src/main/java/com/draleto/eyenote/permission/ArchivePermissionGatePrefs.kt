/*
 * Stores one boolean, whether the user refused notifications, in mlhybPermissionStore; wasRefused
 * streams it as a Flow, and markRefused writes it.
 */
package com.draleto.eyenote.permission

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 通知拒绝记录 —— 用 Preferences DataStore 存下用户是否拒绝过通知
 */
object ArchivePermissionGatePrefs {
    private val KEY_REFUSED = booleanPreferencesKey("notif_refused")

    /** 用户拒绝过通知时为 true，未记录时为 false */
    fun wasRefused(context: Context): Flow<Boolean> =
        context.mlhybPermissionStore.data.map { it[KEY_REFUSED] == true }

    /**
     * Overwrites the flag, so passing false clears an earlier refusal and wasRefused emits false
     * again.
     */
    suspend fun markRefused(context: Context, refused: Boolean) {
        context.mlhybPermissionStore.edit { it[KEY_REFUSED] = refused }
    }
}
