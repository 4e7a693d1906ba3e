/*
 * Exposes a Preferences flow as a flow of GrowthWallet; each collect call subscribes upstream anew
 * and converts every snapshot through a GrowthWalletMapCollector.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.GrowthWallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GrowthWalletMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<GrowthWallet> {
    override suspend fun collect(collector: FlowCollector<GrowthWallet>) =
        upstream.collect(GrowthWalletMapCollector(collector))
}
