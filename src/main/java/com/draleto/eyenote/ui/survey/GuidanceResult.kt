/*
 * Holds one guidance profile's id with its title, summary and tip string resources.
 */
package com.draleto.eyenote.ui.survey

data class GuidanceResult(
    val profileId: String,
    val titleRes: Int,
    val summaryRes: Int,
    val tipResIds: List<Int>
)
