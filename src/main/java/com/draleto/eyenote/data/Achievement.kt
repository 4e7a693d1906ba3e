/*
 * One achievement: its id, title and description resources, and unlock target.
 */
package com.draleto.eyenote.data

data class Achievement(
    val id: String,
    val titleRes: Int,
    val descRes: Int,
    val target: Int
)
