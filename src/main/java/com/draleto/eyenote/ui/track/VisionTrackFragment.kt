/*
 * Shows a vision-tracking screen of metric cards, a trend line, a weekly heat view and totals, all
 * recomputed each time any of the four HealthStore flows emits. The review and export buttons
 * instead read a one-time snapshot of each flow with first(). Review shows the latest completed
 * round's comfort scores and suggested minutes, with an option to start a new round. Export builds
 * a text report for a dialog. All coroutines run in the view lifecycle scope, so they are
 * cancelled before onDestroyView clears the binding.
 */
package com.draleto.eyenote.ui.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentVisionTrackBinding
import com.draleto.eyenote.domain.NearWorkRoundStats
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.widget.TabPromoCard
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VisionTrackFragment : Fragment() {

    private var _binding: FragmentVisionTrackBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; only view-lifecycle coroutines
     * and view callbacks touch it.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated before observe() starts collecting, so submit never sees it
     * uninitialized.
     */
    private lateinit var metricAdapter: TrackMetricAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisionTrackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabPromoCard.bind(
            binding.tabPromoCard.root,
            R.drawable.img_tab_promo_track,
            R.string.tab_promo_track_title,
            R.string.tab_promo_track_subtitle
        )
        metricAdapter = TrackMetricAdapter()
        binding.rvTrackMetrics.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTrackMetrics.adapter = metricAdapter
        binding.btnTrackReview.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // first() takes the current stored list and stops collecting, so the dialog
                // reflects one snapshot rather than live updates.
                val rounds = HealthStore.readNearWorkRounds(requireContext()).first()
                // The first completed round in store order is treated as the latest; with none,
                // latest is null, both comfort values show 0 and suggestNextMinutes receives null.
                val latest = rounds.firstOrNull { it.farLookCompleted }
                val suggest = NearWorkRoundStats.suggestNextMinutes(latest)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.track_review_title)
                    .setMessage(
                        getString(
                            R.string.track_review_fmt,
                            latest?.comfortBefore ?: 0,
                            latest?.comfortAfter ?: 0,
                            suggest
                        )
                    )
                    .setPositiveButton(R.string.me_round_start) { _, _ ->
                        NearWorkRoundActivity.start(requireContext())
                    }
                    .show()
            }
        }
        binding.btnTrackExport.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val pages = HealthStore.readPages(requireContext()).first()
                val points = HealthStore.readTrackPoints(requireContext()).first()
                val marks = HealthStore.readMilestones(requireContext()).first()
                val rounds = HealthStore.readNearWorkRounds(requireContext()).first()
                // The shared report comes first, then four "label: value" lines for 7-day rounds,
                // far-look rate, comfort improvements and streak. Only the streak line has no
                // trailing newline, e.g. "…: 3\n…: 50%\n…: 2\n…: 4".
                val text = buildString {
                    append(TrackReportBuilder.build(requireContext(), pages, points, marks))
                    append('\n')
                    append(getString(R.string.track_metric_round_7d)).append(": ")
                    append(NearWorkRoundStats.roundsInLastDays(rounds, 7).size).append('\n')
                    append(getString(R.string.track_metric_far_rate)).append(": ")
                    append(NearWorkRoundStats.farLookRate(rounds, 7)).append("%\n")
                    append(getString(R.string.track_metric_comfort_up)).append(": ")
                    append(NearWorkRoundStats.comfortImprovedCount(rounds, 7)).append('\n')
                    append(getString(R.string.track_metric_round_streak)).append(": ")
                    append(NearWorkRoundStats.streakDaysWithRound(rounds))
                }
                TrackExportDialog.show(childFragmentManager, text)
            }
        }
        observe()
    }

    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until every flow has emitted once, then re-emits on any later change.
            // Packing the four lists into one List<Any> loses their element types, hence the casts
            // below. The track points at index 0 and the milestones at index 2 are not read here.
            combine(
                HealthStore.readTrackPoints(requireContext()),
                HealthStore.readPages(requireContext()),
                HealthStore.readMilestones(requireContext()),
                HealthStore.readNearWorkRounds(requireContext())
            ) { points, pages, marks, rounds ->
                listOf(points, pages, marks, rounds)
            }.collect { all ->
                @Suppress("UNCHECKED_CAST")
                val pages = all[1] as List<PageEntry>
                @Suppress("UNCHECKED_CAST")
                val rounds = all[3] as List<NearWorkRound>
                // Read once per emission so every age below is measured from the same instant.
                val now = System.currentTimeMillis()
                val day = TimeUnit.DAYS.toMillis(1)
                val roundCount7 = NearWorkRoundStats.roundsInLastDays(rounds, 7).size
                val roundCount30 = NearWorkRoundStats.roundsInLastDays(rounds, 30).size
                val streak = NearWorkRoundStats.streakDaysWithRound(rounds)
                val improved = NearWorkRoundStats.comfortImprovedCount(rounds, 7)
                metricAdapter.submit(
                    listOf(
                        TrackMetric(roundCount7.toString(), getString(R.string.track_metric_round_7d)),
                        TrackMetric("${NearWorkRoundStats.farLookRate(rounds, 7)}%", getString(R.string.track_metric_far_rate)),
                        TrackMetric(improved.toString(), getString(R.string.track_metric_comfort_up)),
                        TrackMetric(streak.toString(), getString(R.string.track_metric_round_streak))
                    )
                )
                // The trend label is "up" when the last week holds more rounds than the 30-day
                // count's weekly share (7/30 of it), otherwise "flat".
                binding.tvTrackTrend.text = getString(
                    R.string.track_trend_fmt,
                    getString(if (roundCount7 * 30 > roundCount30 * 7) R.string.track_trend_up else R.string.track_trend_flat)
                )
                // Weekly buckets over the last 35 days: 0..4 for pages, 5..9 for completed far-look rounds
                val bins = IntArray(12)
                // d is the age in whole days, from Long division. A round 9 days old gives d = 9,
                // week 9 / 7 = 1, so bins[6]. Ages of 35 days or more, and negative ages of a day
                // or more, fall outside 0..34 and are skipped.
                rounds.filter { it.farLookCompleted }.forEach { r ->
                    val d = (now - r.at) / day
                    if (d in 0L..34L) bins[(d / 7).toInt().coerceIn(0, 4) + 5]++
                }
                pages.forEach { p ->
                    val d = (now - p.at) / day
                    // Same bucketing without the +5 offset, so a page 20 days old lands in week 2,
                    // bins[2].
                    if (d in 0L..34L) bins[(d / 7).toInt().coerceIn(0, 4)]++
                }
                // Empty labels are passed alongside the bin counts, one per slot.
                val months = MutableList(12) { "" }
                binding.viewTrackHeat.setMonths(bins.toList(), months)
                // Counts every stored page, not only those inside the 35-day window used for the
                // bins.
                binding.tvHeatTotal.text = getString(R.string.heatmap_stat_total) + " " + pages.size
                // The "active" figure is the 30-day round count, not a count of distinct days.
                binding.tvHeatActive.text = getString(R.string.heatmap_stat_active) + " " + roundCount30
                binding.tvHeatStreak.text = getString(R.string.heatmap_stat_streak) + " " + streak
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding's references to the destroyed view hierarchy while the fragment itself
        // may live on.
        _binding = null
    }
}
