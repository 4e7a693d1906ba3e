/*
 * Fills a promo card layout from resource IDs, putting an image and two strings into three fixed
 * child views under the given root, then sets or clears the root's click handling so the same root
 * can be rebound.
 */
package com.draleto.eyenote.ui.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draleto.eyenote.R

object TabPromoCard {

    /**
     * 绑定联动样式：
     * - 图片：R.id.iv_promo_image
     * - 标题：R.id.tv_promo_title
     * - 副标题：R.id.tv_promo_subtitle
     *
     * @param root 要绑定的根布局，其内部包含上述 ID。
     * @param imageRes 图片资源ID
     * @param titleRes 标题字符串资源
     * @param subtitleRes 副标题字符串资源
     * @param onClick 点击回调，为空则不可点击
     */
    fun bind(
        root: View,
        @DrawableRes imageRes: Int,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        onClick: (() -> Unit)? = null
    ) {
        // If the root lacks any of these IDs, the lookup returns null and the first call on that
        // view throws.
        val iv = root.findViewById<ImageView>(R.id.iv_promo_image)
        val tvTitle = root.findViewById<TextView>(R.id.tv_promo_title)
        val tvSubtitle = root.findViewById<TextView>(R.id.tv_promo_subtitle)

        iv.setImageResource(imageRes)
        tvTitle.setText(titleRes)
        tvSubtitle.setText(subtitleRes)

        if (onClick != null) {
            root.setOnClickListener { onClick.invoke() }
        } else {
            // setOnClickListener marks the view clickable even when passed null, so isClickable
            // must be reset afterwards.
            root.setOnClickListener(null)
            root.isClickable = false
        }
    }
}
