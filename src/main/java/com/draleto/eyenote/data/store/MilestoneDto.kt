/*
 * Immutable milestone record holding its kind, integer target and reach time.
 */
package com.draleto.eyenote.data.store

data class MilestoneDto(val id: String, val kind: String, val target: Int, val reachedAt: Long)
