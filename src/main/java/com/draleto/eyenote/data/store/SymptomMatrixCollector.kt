/*
 * Decodes the stored scene-by-complaint counts into rows, then derives the scene list, the
 * complaint list and the single largest cell.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences
import com.draleto.eyenote.data.model.SymptomMatrix
import com.draleto.eyenote.data.model.SymptomMatrixRow
import kotlinx.coroutines.flow.FlowCollector

class SymptomMatrixCollector(
    private val collector: FlowCollector<SymptomMatrix>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // total sums a row's counts, so counts {a=2, b=3} give 5.
        val rows = JsonCodec.decodeSymptomMatrix(value[HealthStore.K_SYMPTOM_MATRIX]).map {
            SymptomMatrixRow(
                scene = it.scene,
                counts = it.counts,
                total = it.counts.values.sum()
            )
        }
        val scenes = rows.map { it.scene }
        // Complaints keep first-seen order across rows, without repeats.
        val complaints = rows.flatMap { it.counts.keys }.distinct()
        // Flattens rows into (scene, complaint, count) cells so the largest one can be found.
        val cells = rows.flatMap { row -> row.counts.map { (complaint, count) -> Triple(row.scene, complaint, count) } }
        // Cell with the highest count; on ties the first one wins.
        val top = cells.maxByOrNull { it.third }
        // With no cells the label is empty and the count is 0; otherwise the label joins scene and
        // complaint with a middle dot.
        collector.emit(
            SymptomMatrix(
                rows = rows,
                scenes = scenes,
                complaints = complaints,
                topPair = top?.let { "${it.first}\u00b7${it.second}" } ?: "",
                topPairCount = top?.third ?: 0,
                suggestion = ""
            )
        )
    }
}
