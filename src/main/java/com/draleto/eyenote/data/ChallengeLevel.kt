/*
 * Ties a numbered challenge level to its title, description and action resource ids.
 */
package com.draleto.eyenote.data

data class ChallengeLevel(
    val index: Int,
    val titleRes: Int,
    val descRes: Int,
    val actionRes: Int,
)
