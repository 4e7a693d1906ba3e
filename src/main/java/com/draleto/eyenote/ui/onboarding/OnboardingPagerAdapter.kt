/*
 * Supplies a RecyclerView with one inflated page per entry of a fixed list, where each entry
 * carries only resource ids for an illustration, a title and a subtitle. onCreateViewHolder
 * inflates the page layout and the holder looks up its three views once, so onBindViewHolder only
 * has to push the entry at the given position into them.
 */
package com.draleto.eyenote.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draleto.eyenote.R

/**
 * Adapter for onboarding pages.
 */
class OnboardingPagerAdapter(
    private val pages: List<OnboardingPage>
) : RecyclerView.Adapter<OnboardingPagerAdapter.PageViewHolder>() {

    /**
     * Data class for onboarding page content.
     */
    data class OnboardingPage(
        val imageRes: Int,
        val titleRes: Int,
        val subtitleRes: Int
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding_page, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // position must lie in 0 until pages.size; the list is read as given and never changed
        // here.
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size

    /**
     * ViewHolder for onboarding page.
     */
    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is built, so a recycled holder rebinds without
         * searching the layout again.
         */
        private val ivIllustration: ImageView = itemView.findViewById(R.id.iv_illustration)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)

        fun bind(page: OnboardingPage) {
            ivIllustration.setImageResource(page.imageRes)
            // setText(Int) resolves a string resource id, so titleRes and subtitleRes must be
            // string ids rather than arbitrary numbers.
            tvTitle.setText(page.titleRes)
            tvSubtitle.setText(page.subtitleRes)
        }
    }
}
