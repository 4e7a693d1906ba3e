package com.draleto.eyenote.journal

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.data.store.growthLedger
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Lets main-looper coroutines and DataStore's own IO thread finish. */
fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/** Starts each test from an empty store (the DataStore outlives one test's app). */
fun clearStore(ctx: Context) { runBlocking { ctx.growthLedger.edit { it.clear() } } }

const val DAY = 24L * 60 * 60 * 1000

fun savePages(ctx: Context, vararg pages: PageEntry) {
    runBlocking { pages.forEach { HealthStore.appendPage(ctx, it) } }
}
