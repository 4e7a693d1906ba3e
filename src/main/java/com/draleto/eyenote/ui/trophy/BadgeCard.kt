/*
 * Holds one badge's display data: text, lit state, locked hint and icon resource.
 */
package com.draleto.eyenote.ui.trophy

import com.draleto.eyenote.R

data class BadgeCard(
    val achievementId: String = "",
    val title: String,
    val desc: String,
    val lit: Boolean,
    val hint: String,
    val iconRes: Int = R.drawable.badge_ach_a_all
)
