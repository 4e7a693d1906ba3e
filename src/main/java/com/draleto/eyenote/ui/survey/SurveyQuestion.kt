/*
 * One survey question: its answer-map key, title resource and option labels in order.
 */
package com.draleto.eyenote.ui.survey

data class SurveyQuestion(
    val id: String,
    val titleRes: Int,
    val optionRes: List<Int>
)
