/*
 * Lists the vision tiers from largest to smallest letter and picks a random E direction.
 */
package com.draleto.eyenote.data

/**
 * Runs from tier 4.5 at 72sp down to tier 0.2 at 6sp, with tier and size both falling at every
 * step.
 */
val visionLevels = listOf(
    VisionLevel("4.5", 72f),
    VisionLevel("4.0", 60f),
    VisionLevel("3.5", 50f),
    VisionLevel("3.0", 42f),
    VisionLevel("2.5", 35f),
    VisionLevel("2.0", 29f),
    VisionLevel("1.5", 23f),
    VisionLevel("1.2", 19f),
    VisionLevel("1.0", 16f),
    VisionLevel("0.8", 13f),
    VisionLevel("0.6", 10.5f),
    VisionLevel("0.4", 8.5f),
    VisionLevel("0.3", 7f),
    VisionLevel("0.2", 6f)
)

/** 随机生成 E 开口方向 */
fun randomOrientation(): EOrientation = EOrientation.values().random()
