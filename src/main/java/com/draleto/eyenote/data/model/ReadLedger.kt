/*
 * Accumulates visited ids and total reading seconds, both starting empty.
 */
package com.draleto.eyenote.data.model

/**
 * Being a Set, visitedIds counts a repeated visit once.
 */
data class ReadLedger(
    val visitedIds: Set<String> = emptySet(),
    val readingSeconds: Int = 0,
)
