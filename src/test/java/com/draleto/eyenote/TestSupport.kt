/*
 * Shared by the tests of every area: a fresh store and waits for the app's background work.
 */
package com.draleto.eyenote

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.draleto.eyenote.data.store.growthLedger
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** DataStore keeps its instance across the tests of one process: start each from an empty store. */
fun freshStore() = runBlocking<Unit> { RuntimeEnvironment.getApplication().growthLedger.edit { it.clear() } }

/** Lets main-looper coroutines and DataStore's own IO thread run for [times] short rounds. */
fun settle(times: Int = 25) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/** Polls a store read until [ok] holds (bounded), returning the last value. */
fun <T> awaitStore(read: suspend () -> T, ok: (T) -> Boolean): T {
    var v = runBlocking { read() }
    repeat(50) { if (ok(v)) return v; settle(); v = runBlocking { read() } }
    return v
}

/** Like [settle], but returns as soon as [done] holds (about two seconds at most). */
fun settleUntil(done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}
