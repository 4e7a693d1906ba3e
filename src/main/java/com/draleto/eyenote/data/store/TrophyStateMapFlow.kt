/*
 * Exposes a Preferences flow as a flow of TrophyState; collecting it collects upstream through a
 * TrophyStateMapCollector, so nothing is read until a collector subscribes.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.TrophyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrophyStateMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<TrophyState> {
    override suspend fun collect(collector: FlowCollector<TrophyState>) =
        upstream.collect(TrophyStateMapCollector(collector))
}
