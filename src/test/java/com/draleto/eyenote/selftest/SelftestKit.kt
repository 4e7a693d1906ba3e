package com.draleto.eyenote.selftest

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.draleto.eyenote.R
import com.draleto.eyenote.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.draleto.eyenote.settle

val app: android.app.Application get() = RuntimeEnvironment.getApplication()

fun elapse(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The next activity the app started must be [cls]; builds it from that intent, as Android would. */
fun <T : Activity> opened(cls: Class<T>): T {
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}

/** MainActivity, settled on the tab [tabId] (the almanac when null). */
fun mainOn(tabId: Int? = null): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    if (tabId != null) main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = tabId
    settle()
    return main
}

fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps the row or button showing [text], as a user would; main-looper work runs, store IO does not. */
fun Activity.tap(text: String) {
    var v: View = window.decorView.withText(text) ?: error("no \"$text\" on screen")
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    shadowOf(getMainLooper()).idle()
}

fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); shadowOf(getMainLooper()).idle() }

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.shown(id: Int) = findViewById<View>(id).isShown
