/*
 * Builds and shows a consent dialog that cannot be cancelled by back press or an outside tap, so
 * it closes only through its own buttons. Two links open the policy screens on top of the given
 * activity, a checkbox gates the agree button, and each of the agree and disagree buttons
 * dismisses the dialog and then runs its callback. After show, a posted task limits the scroll
 * area's height so the dialog stays within a fixed share of the screen.
 */
package com.draleto.eyenote.ui.privacy

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ScrollView

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draleto.eyenote.R
import com.draleto.eyenote.ui.policy.PolicyContentActivity

/**
 * Dialog for showing privacy policy and user agreement guide with in-app navigation.
 */
object PrivacyGuideDialog {

    /**
     * Share of the screen height the whole dialog aims to stay within; for example, a 2000 px tall
     * screen gives 1240 px.
     */
    private const val MAX_HEIGHT_RATIO = 0.62f

    /**
     * Shows the privacy guide dialog.
     *
     * @param activity The current Activity context
     * @param onAgreed Callback when user agrees to the terms
     * @param onDisagreed Callback when user disagrees to the terms
     */
    fun show(
        activity: Activity,
        onAgreed: () -> Unit,
        onDisagreed: () -> Unit
    ) {
        // Inflate dialog layout
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_guide, null)

        // Setup click listeners for links
        dialogView.findViewById<View>(R.id.tv_privacy_policy).setOnClickListener {
            PolicyContentActivity.openPrivacyPolicy(activity)
        }

        dialogView.findViewById<View>(R.id.tv_user_agreement).setOnClickListener {
            PolicyContentActivity.openUserAgreement(activity)
        }

        // Setup checkbox and agree button
        val checkBox = dialogView.findViewById<CheckBox>(R.id.cb_agree)
        val btnAgree = dialogView.findViewById<MaterialButton>(R.id.btn_agree)

        // Only the enabled state follows the checkbox from here; the button's initial state comes
        // from the layout.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            btnAgree.isEnabled = isChecked
        }

        // Build dialog
        val dialog = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_EyeNote_Dialog)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // Setup button listeners
        btnAgree.setOnClickListener {
            dialog.dismiss()
            onAgreed()
        }

        dialogView.findViewById<View>(R.id.btn_disagree).setOnClickListener {
            dialog.dismiss()
            onDisagreed()
        }

        dialog.show()

        // Limit dialog height to prevent content overflow
        val scrollView = dialogView.findViewById<ScrollView>(R.id.sv_content)
        val footer = dialogView.findViewById<View>(R.id.ll_footer)
        // Posting defers the work until the dialog has been laid out, so dialogView.width and the
        // content's measured height hold real values.
        scrollView.post {
            val maxDialogHeight = (activity.resources.displayMetrics.heightPixels * MAX_HEIGHT_RATIO).toInt()
            // The footer is measured at the dialog's exact width with unbounded height to get its
            // natural height for the budget below.
            footer.measure(
                View.MeasureSpec.makeMeasureSpec(dialogView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val scrollMinHeight = activity.resources.getDimensionPixelSize(R.dimen.tab_promo_height_max) * 4
            // Scroll height is the dialog budget minus the footer, but never less than four times
            // tab_promo_height_max; for example, a 1240 px budget and a 200 px footer give 1040 px
            // unless that floor is larger.
            val maxScrollHeight = (maxDialogHeight - footer.measuredHeight).coerceAtLeast(scrollMinHeight)
            val content = scrollView.getChildAt(0)
            // Only content taller than the cap shrinks the scroll view; shorter content, or no
            // child (counted as 0), keeps the layout's own height.
            if ((content?.measuredHeight ?: 0) > maxScrollHeight) {
                val params = scrollView.layoutParams
                params.height = maxScrollHeight
                scrollView.layoutParams = params
            }
        }
    }
}
