/*
 * Each value carries both a label resource and a canvas angle, so picking one value fixes what is
 * drawn and which label goes with it.
 */
package com.draleto.eyenote.data

import com.draleto.eyenote.R

/**
 * E字开口方向枚举
 *
 * rotation 是"要应用到画布上的角度"，使 E 的开口指向 labelRes 对应方向。
 *  EAST  → 0° (原图开口朝右，不需要转)
 *  SOUTH → 180°
 *  WEST  → -90°
 *  NORTH → 90°
 */
enum class EOrientation(val labelRes: Int, val rotation: Float) {
    EAST(R.string.vision_test_right, 0f),
    SOUTH(R.string.vision_test_left, 180f),
    WEST(R.string.vision_test_up, -90f),
    NORTH(R.string.vision_test_down, 90f)
}
