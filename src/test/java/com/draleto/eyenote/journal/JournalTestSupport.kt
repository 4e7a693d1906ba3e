/*
 * Shared helpers for the journal tests: a day in milliseconds and a blocking way to save pages.
 */
package com.draleto.eyenote.journal

import android.content.Context
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.HealthStore
import kotlinx.coroutines.runBlocking

/**
 * 24 × 60 × 60 × 1000 = 86,400,000 ms.
 */
const val DAY = 24L * 60 * 60 * 1000

/**
 * Appends the pages in the order given, blocking until each write has finished.
 */
fun savePages(ctx: Context, vararg pages: PageEntry) {
    runBlocking { pages.forEach { HealthStore.appendPage(ctx, it) } }
}
