/*
 * Immutable eye-care article: identity, summary, paragraph list, category and read time.
 */
package com.draleto.eyenote.data

data class Article(
    val id: String,
    val title: String,
    val summary: String,
    val content: List<String>,
    val category: String,
    val readMinutes: Int,
)
