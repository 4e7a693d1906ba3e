/*
 * Keeps the privacy consent answer as one boolean in mlhybConsentStore; reads come back as a Flow,
 * and writes are suspend edits.
 */
package com.draleto.eyenote.privacy

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object ArchiveConsentBook {
    private val KEY_ACCEPTED = booleanPreferencesKey("accepted")

    /**
     * A missing key counts as not accepted, so a fresh install emits false.
     */
    fun isAccepted(context: Context): Flow<Boolean> =
        context.mlhybConsentStore.data.map { it[KEY_ACCEPTED] == true }

    suspend fun accept(context: Context, accepted: Boolean) {
        context.mlhybConsentStore.edit { it[KEY_ACCEPTED] = accepted }
    }
}
