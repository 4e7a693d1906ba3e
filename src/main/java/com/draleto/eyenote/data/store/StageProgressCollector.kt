/*
 * Builds one StageProgress from each preference snapshot, combining the opened-stage count with
 * the decoded per-stage star map.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.StageProgress
import kotlinx.coroutines.flow.FlowCollector

class StageProgressCollector(
    private val collector: FlowCollector<StageProgress>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // With no stored value, stageOpened falls back to 1; starMap comes from decoding the stored JSON.
        collector.emit(
            StageProgress(
                stageOpened = value[HealthStore.K_STAGE_OPENED] ?: 1,
                starMap = JsonCodec.decodeIntMap(value[HealthStore.K_STAGE_STARS])
            )
        )
    }
}
