/*
 * Removes a page entry from the stored list by id.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

internal fun deletePageEdit(p: MutablePreferences, entryId: String) {
    // Every entry with a matching id is dropped; an unknown id rewrites the list unchanged.
    val kept = JsonCodec.decodePageEntries(p[HealthStore.K_PAGES_KEY]).filterNot { it.id == entryId }
    p[HealthStore.K_PAGES_KEY] = JsonCodec.encodePageEntries(kept)
}
