/*
 * Helpers shared by the daily tests: the application context, a depth-first search of the view
 * tree, a click by shown text, and opening a row of the Me tab, which captures the started intent
 * instead of running it.
 */
package com.draleto.eyenote.daily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draleto.eyenote.R
import com.draleto.eyenote.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.draleto.eyenote.settle

internal val app: Context get() = RuntimeEnvironment.getApplication()

/**
 * Pre-order, depth-first: a parent is tested before its children and the first match is returned.
 */
private fun View.find(pred: (View) -> Boolean): View? {
    if (pred(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(pred)?.let { return it }
    return null
}

/** Clicks the clickable view around the shown text [text]. */
internal fun Activity.clickText(text: String) {
    // isShown skips copies of the same text on hidden tabs.
    var v = window.decorView.find { it is TextView && it.isShown && it.text.toString() == text }
    // Climbs from the matched text to the nearest ancestor with a click listener, as rows often
    // listen on their container.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    // Throws if no such text or clickable ancestor exists.
    v!!.performClick()
}

/** Opens the Me tab from the launcher's main screen, taps the row [titleRes], returns the started intent. */
internal fun openFromMe(titleRes: Int): Intent {
    val intent = Intent(app, MainActivity::class.java)
        .putExtra(MainActivity.EXTRA_SELECT_TAB, R.id.meYiyueFragment)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    settle()
    main.clickText(app.getString(titleRes))
    // Lets the click's handler run and start the next activity.
    settle(2)
    return nextStarted()!!
}

/**
 * Takes the oldest started intent off Robolectric's queue; null when none is left.
 */
internal fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
