/*
 * Builds a GrowthWallet from each snapshot's credit count and its set of claimed entries.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.GrowthWallet
import kotlinx.coroutines.flow.FlowCollector

internal class GrowthWalletMapCollector(
    private val downstream: FlowCollector<GrowthWallet>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing keys default to 0 credit and an empty claimed set, so a store with neither key
        // yields an empty wallet.
        downstream.emit(GrowthWallet(
            value[HealthStore.K_CREDIT] ?: 0,
            value[HealthStore.K_CLAIMED] ?: emptySet()
        ))
    }
}
