/*
 * Encodes each symptom matrix row's scene and counts as DTO JSON under one key. This replaces any
 * matrix already stored.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.SymptomMatrixRow

internal fun MutablePreferences.writeSymptomMatrix(rows: List<SymptomMatrixRow>) {
    this[HealthStore.K_SYMPTOM_MATRIX] = JsonCodec.encodeSymptomMatrix(
        rows.map {
            SymptomMatrixRowDto(
                scene = it.scene,
                counts = it.counts,
            )
        },
    )
}
