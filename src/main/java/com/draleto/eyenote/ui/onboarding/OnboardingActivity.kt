/*
 * Runs a three-page intro in a ViewPager2, with a row of dots and Next and Skip controls. A
 * page-change callback keeps the dots, the button label and the Skip visibility in step with the
 * current page. Every exit path, whether Skip, the final Next or Back, goes through
 * finishOnboarding. That method records completion, returns RESULT_OK and closes the activity.
 */
package com.draleto.eyenote.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.draleto.eyenote.R
import com.draleto.eyenote.onboarding.FeatureOnboardingStore
import kotlinx.coroutines.launch

class OnboardingActivity : AppCompatActivity() {

    private lateinit var pager: ViewPager2
    private lateinit var dotContainer: LinearLayout
    private lateinit var tvSkip: View
    private lateinit var btnNext: MaterialButton

    /**
     * The list order sets the page order, and its size sets both the dot count and lastIndex.
     */
    private val pages = listOf(
        OnboardingPagerAdapter.OnboardingPage(
            R.drawable.img_onboard_almanac,
            R.string.onboard_page1_title,
            R.string.onboard_page1_subtitle,
        ),
        OnboardingPagerAdapter.OnboardingPage(
            R.drawable.img_onboard_journal,
            R.string.onboard_page2_title,
            R.string.onboard_page2_subtitle,
        ),
        OnboardingPagerAdapter.OnboardingPage(
            R.drawable.img_onboard_track,
            R.string.onboard_page3_title,
            R.string.onboard_page3_subtitle,
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        pager = findViewById(R.id.pager_onboarding)
        dotContainer = findViewById(R.id.dot_container)
        tvSkip = findViewById(R.id.tv_onboard_skip)
        btnNext = findViewById(R.id.btn_onboard_next)

        pager.adapter = OnboardingPagerAdapter(pages)
        buildDots(pages.size)

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateDots(position)
                updateForLastPage(position)
            }
        })

        tvSkip.setOnClickListener { finishOnboarding() }
        btnNext.setOnClickListener {
            // With three pages, lastIndex is 2. On pages 0 and 1 the button advances one page, and
            // on page 2 it ends onboarding.
            if (pager.currentItem < pages.lastIndex) {
                pager.currentItem = pager.currentItem + 1
            } else {
                finishOnboarding()
            }
        }

        // The first-page state is applied directly, so the screen is correct without relying on an
        // initial page callback.
        updateDots(0)
        updateForLastPage(0)

        // Back always ends onboarding instead of returning to the previous page.
        onBackPressedDispatcher.addCallback(this) {
            finishOnboarding()
        }
    }

    private fun buildDots(count: Int) {
        // Clearing first keeps a repeated build from adding duplicate dots.
        dotContainer.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.onboard_dot_size)
        val gap = resources.getDimensionPixelSize(R.dimen.onboard_dot_gap)
        repeat(count) { index ->
            val dot = View(this).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    // The gap goes only before dots after the first, so three dots get two gaps.
                    if (index > 0) marginStart = gap
                }
                background = ContextCompat.getDrawable(
                    context, R.drawable.bg_onboard_dot,
                )
                // The selected flag marks the current page's dot, and only the first dot starts
                // selected.
                isSelected = index == 0
            }
            dotContainer.addView(dot)
        }
    }

    private fun updateDots(selected: Int) {
        for (i in 0 until dotContainer.childCount) {
            // Exactly one dot ends up selected. A position outside the dot range leaves none
            // selected.
            dotContainer.getChildAt(i).isSelected = i == selected
        }
    }

    private fun updateForLastPage(position: Int) {
        // For example, with three pages, position 2 is the last one.
        val last = position == pages.lastIndex
        btnNext.setText(
            if (last) R.string.onboard_action_start else R.string.onboard_action_next,
        )
        // Skip is removed on the last page, where the main button already finishes onboarding.
        tvSkip.visibility = if (last) View.GONE else View.VISIBLE
    }

    private fun finishOnboarding() {
        // The result and finish() run only after markCompleted returns, so completion is stored
        // before the activity closes.
        lifecycleScope.launch {
            FeatureOnboardingStore.markCompleted(this@OnboardingActivity)
            setResult(RESULT_OK)
            finish()
        }
    }
}
