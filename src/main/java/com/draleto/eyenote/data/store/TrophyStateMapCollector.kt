/*
 * Wraps the K_TROPHY set found in each Preferences snapshot in a TrophyState and passes it on.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.TrophyState
import kotlinx.coroutines.flow.FlowCollector

internal class TrophyStateMapCollector(
    private val downstream: FlowCollector<TrophyState>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields an empty set, so downstream always gets a TrophyState.
        downstream.emit(TrophyState(value[HealthStore.K_TROPHY] ?: emptySet()))
    }
}
