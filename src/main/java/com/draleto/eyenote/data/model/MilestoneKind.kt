/*
 * Keeps the milestone kind codes as shared string constants in one object.
 */
package com.draleto.eyenote.data.model

object MilestoneKind {
    const val ENTRIES = "entries"
    const val PAGES = "pages"
    const val MINUTES = "minutes"
    const val STREAK = "streak"
}
