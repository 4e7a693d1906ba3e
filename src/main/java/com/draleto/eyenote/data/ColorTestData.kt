/*
 * Defines the six colour-vision test plates, each with an answer string, colour resource lists and
 * its own seed.
 */
package com.draleto.eyenote.data

import com.draleto.eyenote.R

/**
 * Figure lists always hold two colours, while background lists hold two or three. Because each
 * plate keeps a fixed seed, any seeded random generator built from it repeats the same sequence on
 * every run. Plate ids run from 1 to 6 in list order.
 */
val colorPlates = listOf(
    ColorPlate(
        1, "12",
        listOf(R.color.cv_fig_a, R.color.cv_fig_b),
        listOf(R.color.cv_bg_a, R.color.cv_bg_b, R.color.cv_bg_c),
        88001L,
    ),
    ColorPlate(
        2, "8",
        listOf(R.color.cv_s2_fig_a, R.color.cv_s2_fig_b),
        listOf(R.color.cv_s2_bg_a, R.color.cv_s2_bg_b),
        88002L,
    ),
    ColorPlate(
        3, "29",
        listOf(R.color.cv_s3_fig_a, R.color.cv_s3_fig_b),
        listOf(R.color.cv_s3_bg_a, R.color.cv_s3_bg_b, R.color.cv_s3_bg_c),
        88003L,
    ),
    ColorPlate(
        4, "5",
        listOf(R.color.cv_s1_fig_a, R.color.cv_s1_fig_b),
        listOf(R.color.cv_s1_bg_a, R.color.cv_s1_bg_b, R.color.cv_s1_bg_c),
        88004L,
    ),
    ColorPlate(
        5, "74",
        listOf(R.color.cv_s4_fig_a, R.color.cv_s4_fig_b),
        listOf(R.color.cv_s4_bg_a, R.color.cv_s4_bg_b),
        88005L,
    ),
    ColorPlate(
        6, "3",
        listOf(R.color.cv_s5_fig_a, R.color.cv_s5_fig_b),
        listOf(R.color.cv_s5_bg_a, R.color.cv_s5_bg_b),
        88006L,
    ),
)
