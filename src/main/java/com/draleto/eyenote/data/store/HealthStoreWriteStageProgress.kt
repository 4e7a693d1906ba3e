/*
 * Stores the opened stage as a plain value and the per-stage star map as encoded JSON, using two
 * keys.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.StageProgress

internal fun MutablePreferences.writeStageProgress(progress: StageProgress) {
    this[HealthStore.K_STAGE_OPENED] = progress.stageOpened
    this[HealthStore.K_STAGE_STARS] = JsonCodec.encodeIntMap(progress.starMap)
}
