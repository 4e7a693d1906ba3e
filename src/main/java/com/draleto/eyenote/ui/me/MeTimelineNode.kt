/*
 * Holds one timeline row: its label, its displayed value and its tap action.
 */
package com.draleto.eyenote.ui.me

data class MeTimelineNode(
    val title: String,
    val value: String,
    val onClick: () -> Unit,
)
