/*
 * Maps a scene key to a localized label; any key besides "read" or "homework", including unknown
 * ones, gets the screen label.
 */
package com.draleto.eyenote.ui.round

import android.content.Context

import com.draleto.eyenote.R

object NearWorkRoundLabels {
    fun scene(context: Context, scene: String): String = when (scene) {
        "read" -> context.getString(R.string.near_round_scene_read)
        "homework" -> context.getString(R.string.near_round_scene_homework)
        else -> context.getString(R.string.near_round_scene_screen)
    }
}
