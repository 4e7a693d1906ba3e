/*
 * Pairs a task's string id with its title and description resource ids.
 */
package com.draleto.eyenote.data

data class DailyTask(
    val id: String,
    val titleRes: Int,
    val descRes: Int
)
