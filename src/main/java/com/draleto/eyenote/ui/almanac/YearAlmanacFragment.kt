/*
 * Shows a yearly summary: a subtitle with page and minute totals, a keyword taken from the most
 * common monthly mood, a twelve-month grid of activity counts and top complaints, and a list of
 * milestones. Four HealthStore flows are combined, and every emission redraws all of these views
 * at once. When there are no journal pages, sample data from DemoPreviewData is shown with a badge
 * instead. The binding is only valid between onCreateView and onDestroyView, and the collecting
 * coroutine is tied to the view lifecycle so that it stops with the view.
 */
package com.draleto.eyenote.ui.almanac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.AlmanacBucket
import com.draleto.eyenote.data.model.Milestone
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.data.store.JournalDerivedSync
import com.draleto.eyenote.databinding.FragmentYearAlmanacBinding
import com.draleto.eyenote.domain.NearWorkRoundStats
import com.draleto.eyenote.data.DemoPreviewData
import com.draleto.eyenote.ui.exercise.EyeExerciseActivity
import com.draleto.eyenote.ui.exercise.FocusCardActivity
import com.draleto.eyenote.ui.journal.JournalAdapter
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.test.ColorTestActivity
import com.draleto.eyenote.ui.test.VisionTestActivity
import com.draleto.eyenote.ui.widget.TabPromoCard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 年鉴 Tab：年度关键词、月度格子与里程碑。
 */
class YearAlmanacFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment stops holding the view tree while the fragment
     * itself lives on.
     */
    private var _binding: FragmentYearAlmanacBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentYearAlmanacBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the promo card reuses the write button's listener through performClick, so both
        // open NearWorkRoundActivity. The listener is attached on the next line, before any tap
        // can arrive.
        TabPromoCard.bind(
            binding.tabPromoCard.root,
            R.drawable.img_tab_promo_almanac,
            R.string.tab_promo_almanac_title,
            R.string.tab_promo_almanac_subtitle,
        ) { binding.btnYearWrite.performClick() }
        binding.btnYearWrite.setOnClickListener {
            NearWorkRoundActivity.start(requireContext())
        }
        bindHomeFeatures()
        observe()
    }

    /**
     * Each feature card starts one activity, and requireContext is called only when the card is
     * tapped.
     */
    private fun bindHomeFeatures() {
        TabPromoCard.bind(
            binding.homeFeatVision.root, R.drawable.img_home_vision,
            R.string.home_feat_vision_title, R.string.home_feat_vision_sub,
        ) {
            VisionTestActivity.start(requireContext())
        }
        TabPromoCard.bind(
            binding.homeFeatColor.root, R.drawable.img_home_color,
            R.string.home_feat_color_title, R.string.home_feat_color_sub,
        ) {
            ColorTestActivity.start(requireContext())
        }
        TabPromoCard.bind(
            binding.homeFeatExercise.root, R.drawable.img_home_exercise,
            R.string.home_feat_exercise_title, R.string.home_feat_exercise_sub,
        ) {
            EyeExerciseActivity.start(requireContext())
        }
        TabPromoCard.bind(
            binding.homeFeatFocus.root, R.drawable.img_home_focus,
            R.string.home_feat_focus_title, R.string.home_feat_focus_sub,
        ) {
            FocusCardActivity.start(requireContext())
        }
    }

    private fun observe() {
        // viewLifecycleOwner's scope is cancelled when the view is destroyed, which ends the
        // collection before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until all four flows have emitted, then re-emits whenever any of them
            // changes. Packing the values into a list erases their types, which is why they are
            // cast back below.
            combine(
                HealthStore.readAlmanacBuckets(requireContext()),
                HealthStore.readMilestones(requireContext()),
                HealthStore.readPages(requireContext()),
                HealthStore.readNearWorkRounds(requireContext()),
            ) { buckets, milestones, pages, rounds ->
                listOf(buckets, milestones, pages, rounds)
            }.collect { (buckets, milestones, pages, rounds) ->
                @Suppress("UNCHECKED_CAST")
                val b = buckets as List<AlmanacBucket>
                // Each cast relies on the destructuring order matching the order of the flows
                // passed to combine.
                @Suppress("UNCHECKED_CAST")
                val m = milestones as List<Milestone>
                @Suppress("UNCHECKED_CAST")
                val p = pages as List<PageEntry>
                @Suppress("UNCHECKED_CAST")
                val r = rounds as List<NearWorkRound>

                // 没有日记页时展示示例数据
                val isDemo = p.isEmpty()
                binding.tvYearDemoBadge.isVisible = isDemo
                // The empty label is hidden in both modes, because demo data fills the screen when
                // there are no pages.
                binding.tvYearEmpty.isVisible = false

                // In demo mode the minutes come from the sample pages but the page count is forced
                // to 0. With real data, three pages of 20, 30 and 10 minutes give 3 pages and 60
                // minutes.
                val totalMinutes = if (isDemo) DemoPreviewData.samplePages.sumOf { it.minutes }
                else p.sumOf { it.minutes }
                val pagesCount = if (isDemo) 0 else p.size
                val roundsToday = NearWorkRoundStats.todayRounds(r).size
                binding.tvYearSub.text = buildString {
                    append(getString(R.string.year_sub_fmt, pagesCount, totalMinutes))
                    // The line with today's rounds is added only for real data, and only when at
                    // least one round happened today.
                    if (!isDemo && roundsToday > 0) {
                        append('\n')
                        append(getString(R.string.year_round_today_fmt, roundsToday))
                    }
                }

                val dominantMood = if (isDemo) {
                    getString(R.string.year_keyword_preset)
                } else {
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    val yearBuckets = yearBucketsFor(b, p, year)
                    // Only months with entries vote. The mood that is dominant in the most months
                    // wins, so calm, calm, tired gives calm. In a tie, maxByOrNull keeps the first
                    // maximum in encounter order.
                    val keyword = yearBuckets.filter { it.entryCount > 0 }
                        .groupingBy { it.dominantMood }
                        .eachCount()
                        .maxByOrNull { it.value }
                        ?.key
                        .orEmpty()
                    // An empty or missing mood falls back to the preset keyword rather than being
                    // passed to feelingLabel.
                    if (keyword.isEmpty()) getString(R.string.year_keyword_preset)
                    else JournalAdapter.feelingLabel(requireContext(), keyword)
                }
                binding.tvYearKeyword.text =
                    getString(R.string.year_keyword_fmt, dominantMood)

                if (isDemo) {
                    // Preview mode is set before the data on both branches, so the grid and the
                    // milestones always match the source of the data.
                    binding.viewYearGrid.setPreviewMode(true)
                    binding.viewYearGrid.setMonths(
                        DemoPreviewData.monthCounts,
                        DemoPreviewData.monthSymptoms,
                    )
                    binding.viewYearMilestone.setPreviewMode(true)
                    binding.viewYearMilestone.setItems(
                        DemoPreviewData.milestoneItems,
                        DemoPreviewData.demoMilestoneUnlocked,
                    )
                } else {
                    binding.viewYearGrid.setPreviewMode(false)
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    val yearBuckets = yearBucketsFor(b, p, year)
                    // monthRoundCounts is indexed by month - 1, with January at 0, so it must hold
                    // at least twelve entries.
                    val roundMonth = NearWorkRoundStats.monthRoundCounts(r, year)
                    // Each cell adds the journal entry count to the round count. March with 4
                    // entries and 2 rounds shows 6, and a month with no bucket contributes 0
                    // entries.
                    binding.viewYearGrid.setMonths(
                        (1..12).map { month ->
                            (yearBuckets.firstOrNull { it.month == month }?.entryCount ?: 0) +
                                roundMonth[month - 1]
                        },
                        (1..12).map { month ->
                            val slug = yearBuckets.firstOrNull { it.month == month }
                                ?.topComplaint.orEmpty()
                            // An empty complaint slug stays an empty string instead of being
                            // turned into a label.
                            if (slug.isEmpty()) "" else JournalAdapter.symptomLabel(requireContext(), slug)
                        },
                    )
                    binding.viewYearMilestone.setPreviewMode(false)
                    // When no milestones are stored, the defaults are listed. The unlocked count
                    // is the number of milestones whose reachedAt is positive.
                    val displayMilestones = m.ifEmpty { JournalDerivedSync.defaultMilestones() }
                    binding.viewYearMilestone.setItems(
                        displayMilestones.map { milestoneLabel(it) to reachedText(it) },
                        displayMilestones.count { it.reachedAt > 0 },
                    )
                }
            }
        }
    }

    /**
     * Stored buckets for the year are used, sorted by month, if any of them has entries. Otherwise
     * the buckets are rebuilt from the pages, so a store holding only zero-count buckets still
     * yields data derived from the journal.
     */
    private fun yearBucketsFor(
        stored: List<AlmanacBucket>,
        pages: List<PageEntry>,
        year: Int,
    ): List<AlmanacBucket> {
        val fromStore = stored.filter { it.year == year }.sortedBy { it.month }
        return if (fromStore.any { it.entryCount > 0 }) fromStore
        else JournalDerivedSync.buildAlmanacBuckets(pages, year)
    }

    private fun milestoneLabel(milestone: Milestone): String {
        // The kind picks the format template, and any unrecognised kind uses the index template.
        // The target is then substituted into it.
        val template = when (milestone.kind) {
            "entries" -> getString(R.string.year_ms_entries_fmt)
            "streak" -> getString(R.string.year_ms_streak_fmt)
            "pages" -> getString(R.string.year_ms_pages_fmt)
            "minutes" -> getString(R.string.year_ms_minutes_fmt)
            else -> getString(R.string.year_ms_index_fmt)
        }
        // String.format uses the default locale, so digits follow the device setting.
        return String.format(template, milestone.target)
    }

    private fun reachedText(milestone: Milestone): String =
        if (milestone.reachedAt > 0) {
            // reachedAt is read as epoch milliseconds and shown as a date. A value of zero or less
            // shows the pending text instead.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(milestone.reachedAt))
        } else {
            getString(R.string.year_ms_pending)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here pairs with the null-asserting getter: any later access fails
        // fast instead of touching a detached view.
        _binding = null
    }
}
