/*
 * Holds one metric card of the track tab: the shown value and its label.
 */
package com.draleto.eyenote.ui.track

data class TrackMetric(
    val value: String,
    val label: String,
)
