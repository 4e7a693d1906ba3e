/*
 * Counts pages into a scene-by-symptom table. Rows are the distinct scene codes and columns the
 * distinct complaint codes, both sorted by code before JournalAdapter turns them into labels, so
 * the order follows codes, not label text.
 */
package com.draleto.eyenote.ui.journal

import android.content.Context
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry

/**
 * 把记录聚合为“场景 × 症状”计数矩阵的 UI 模型。
 */
object JournalMatrixHelper {

    data class MatrixUi(
        val scenes: List<String>,
        val symptoms: List<String>,
        val grid: List<List<Int>>,
    )

    fun fromPages(context: Context, pages: List<PageEntry>): MatrixUi {
        if (pages.isEmpty()) {
            return MatrixUi(emptyList(), emptyList(), emptyList())
        }
        val scenes = pages.map { it.scene }.distinct().sorted()
        val symptomCodes = pages.flatMap { it.complaints }.distinct().sorted()
        val sceneLabels = scenes.map { JournalAdapter.sceneLabel(context, it) }
        /**
         * When no page has complaints, one placeholder column holds the page count per scene.
         */
        val symptomLabels = if (symptomCodes.isEmpty()) {
            listOf(context.getString(R.string.journal_matrix_no_symptom_col))
        } else {
            symptomCodes.map { JournalAdapter.symptomLabel(context, it) }
        }
        val grid = scenes.map { scene ->
            val pagesInScene = pages.filter { it.scene == scene }
            if (symptomCodes.isEmpty()) {
                listOf(pagesInScene.size)
            } else {
                // A page with several complaints adds one to each of their columns, so a row can
                // sum to more than its pages. For example, (A,[x]), (A,[x,y]) and (B,[]) give
                // [[2,1],[0,0]].
                symptomCodes.map { sym ->
                    pagesInScene.count { it.complaints.contains(sym) }
                }
            }
        }
        return MatrixUi(sceneLabels, symptomLabels, grid)
    }
}
