/*
 * Renders the journal tab: a promo card, today's near-work rounds, a list of journal pages, a
 * scene-by-symptom matrix and a month-over-month comparison. onViewCreated sets up the page list
 * and buttons, then observe merges four HealthStore flows and redraws every section each time any
 * of them emits. When there are no saved pages, the list, matrix and comparison show
 * DemoPreviewData instead, with demo badges visible. The binding exists only between onCreateView
 * and onDestroyView, and collection runs in the view lifecycle scope so it stops before the
 * binding is cleared.
 */
package com.draleto.eyenote.ui.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.DemoPreviewData
import com.draleto.eyenote.data.model.MonthReport
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.SymptomMatrix
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentJournalBookBinding
import com.draleto.eyenote.domain.NearWorkRoundStats
import com.draleto.eyenote.ui.main.MainActivity
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.round.NearWorkRoundLabels
import com.draleto.eyenote.ui.widget.TabPromoCard
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class JournalBookFragment : Fragment() {

    private var _binding: FragmentJournalBookBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentJournalBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The promo card's action calls performClick on the new-entry button, so both entry points
        // open the same editor through one listener.
        TabPromoCard.bind(
            binding.tabPromoCard.root,
            R.drawable.img_tab_promo_journal,
            R.string.tab_promo_journal_title,
            R.string.tab_promo_journal_subtitle,
        ) { binding.btnJournalNew.performClick() }

        // pageAdapter is lateinit and must be assigned here before observe starts, because every
        // collected emission calls submit on it.
        pageAdapter = JournalPageAdapter()
        binding.rvJournalPages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvJournalPages.adapter = pageAdapter

        binding.btnJournalNew.setOnClickListener {
            JournalWriteActivity.start(requireContext())
        }

        observe()
    }

    /**
     * Runs on every resume, so a pending write request set while this fragment was already created
     * still opens the editor when the user returns. Does nothing when the host is not a
     * MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let { main ->
            if (main.consumePendingJournalWrite()) {
                JournalWriteActivity.start(requireContext())
            }
        }
    }

    private fun observe() {
        // Uses the view lifecycle scope so collection is cancelled at onDestroyView, before
        // _binding is set to null.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits nothing until all four flows have produced a value, then re-emits with
            // the latest of each whenever any one changes. The lambda packs the values into a
            // plain list, so each element is cast back by index below.
            combine(
                HealthStore.readPages(requireContext()),
                HealthStore.readMonthReport(requireContext()),
                HealthStore.readSymptomMatrix(requireContext()),
                HealthStore.readNearWorkRounds(requireContext()),
            ) { pages, report, matrix, rounds ->
                listOf(pages, report, matrix, rounds)
            }.collect { payload ->
                @Suppress("UNCHECKED_CAST")
                val pages = payload[0] as List<PageEntry>
                val report = payload[1] as MonthReport?
                val matrix = payload[2] as SymptomMatrix
                @Suppress("UNCHECKED_CAST")
                val rounds = payload[3] as List<NearWorkRound>

                // An empty result hides the whole card. Otherwise it shows a title line followed
                // by one line per round.
                val todayRounds = NearWorkRoundStats.todayRounds(rounds)
                if (todayRounds.isEmpty()) {
                    binding.tvJournalTodayRounds.visibility = View.GONE
                } else {
                    binding.tvJournalTodayRounds.visibility = View.VISIBLE
                    // Each round line holds the scene label, whole minutes by integer division
                    // (150 seconds gives 2), a far-look done or missed text, and the comfort
                    // scores before and after.
                    val lines = buildString {
                        append(getString(R.string.journal_today_rounds_title))
                        append("\n")
                        todayRounds.forEach { round ->
                            append(
                                getString(
                                    R.string.journal_round_card_fmt,
                                    NearWorkRoundLabels.scene(requireContext(), round.scene),
                                    round.actualSeconds / 60,
                                    getString(
                                        if (round.farLookCompleted) {
                                            R.string.journal_round_far_done
                                        } else {
                                            R.string.journal_round_far_miss
                                        },
                                    ),
                                    round.comfortBefore,
                                    round.comfortAfter,
                                ),
                            )
                            append("\n")
                        }
                    }
                    // trim removes the newline appended after the last round.
                    binding.tvJournalTodayRounds.text = lines.trim()
                    // Re-set on every emission, replacing the previous listener.
                    binding.tvJournalTodayRounds.setOnClickListener {
                        NearWorkRoundActivity.start(requireContext())
                    }
                }

                // Demo mode depends only on whether pages is empty. The stored report and matrix
                // are ignored in that case.
                val isDemo = pages.isEmpty()
                binding.tvJournalDemoBadge.visibility = if (isDemo) View.VISIBLE else View.GONE
                binding.tvJournalMatrixDemo.visibility = if (isDemo) View.VISIBLE else View.GONE
                binding.tvJournalCompareDemo.visibility = if (isDemo) View.VISIBLE else View.GONE
                // The empty-state text always stays hidden, because demo content fills the screen
                // instead.
                binding.tvJournalEmpty.visibility = View.GONE

                if (isDemo) {
                    val demo = DemoPreviewData.samplePages
                    pageAdapter.submit(demo, isDemo = true)
                    binding.rvJournalPages.visibility = View.VISIBLE
                    // Integer average: the sample pages of 45, 90 and 30 minutes give 165 / 3 = 55.
                    val avg = demo.sumOf { it.minutes } / demo.size
                    binding.tvJournalStat.text = getString(R.string.journal_stat_demo_fmt, demo.size, avg)
                    applyMatrixDemo()
                    applyReport(DemoPreviewData.sampleMonthReport)
                } else {
                    pageAdapter.submit(pages, isDemo = false)
                    binding.rvJournalPages.visibility = View.VISIBLE
                    // pages is non-empty in this branch, so the divisor is at least 1.
                    val avg = pages.sumOf { it.minutes } / pages.size
                    binding.tvJournalStat.text = getString(R.string.journal_stat_fmt, pages.size, avg)
                    applyMatrixForPages(pages, matrix)
                    applyReport(report ?: MonthReport())
                }
            }
        }
    }

    /**
     * Sample scenes become the rows, sample symptoms the columns, and the sample grid supplies the
     * cells.
     */
    private fun applyMatrixDemo() {
        binding.viewJournalMatrix.setMatrix(
            sceneNames = DemoPreviewData.sampleMatrixScenes.map {
                JournalAdapter.sceneLabel(requireContext(), it)
            },
            symptomNames = DemoPreviewData.sampleMatrixSymptoms.map {
                JournalAdapter.symptomLabel(requireContext(), it)
            },
            counts = DemoPreviewData.sampleMatrixGrid,
        )
    }

    private fun applyMatrixForPages(pages: List<PageEntry>, stored: SymptomMatrix) {
        // The stored matrix is used only when scenes, complaints and rows are all non-empty.
        // Otherwise one is built from the pages.
        if (stored.scenes.isNotEmpty() && stored.complaints.isNotEmpty() && stored.rows.isNotEmpty()) {
            // Each stored row becomes a list of counts ordered by complaints, and a missing key
            // counts as 0. With complaints [a, b] and row counts {b: 2}, the row becomes [0, 2].
            binding.viewJournalMatrix.setMatrix(
                sceneNames = stored.scenes.map { JournalAdapter.sceneLabel(requireContext(), it) },
                symptomNames = stored.complaints.map { JournalAdapter.symptomLabel(requireContext(), it) },
                counts = stored.rows.map { row ->
                    stored.complaints.map { row.counts[it] ?: 0 }
                },
            )
            return
        }
        val built = JournalMatrixHelper.fromPages(requireContext(), pages)
        // If the pages yield no scenes, the demo grid is drawn and its demo note is shown, even
        // though the list holds real pages.
        if (built.scenes.isEmpty()) {
            applyMatrixDemo()
            binding.tvJournalMatrixDemo.visibility = View.VISIBLE
        } else {
            binding.viewJournalMatrix.setMatrix(built.scenes, built.symptoms, built.grid)
        }
    }

    /**
     * Each row pairs a label with a (current, previous) value for entries, minutes, complaints and
     * streak, in that fixed order.
     */
    private fun applyReport(report: MonthReport) {
        binding.viewJournalCompare.setRows(
            listOf(
                getString(R.string.journal_stat_entries) to
                    (report.currentEntries to report.previousEntries),
                getString(R.string.journal_stat_minutes) to
                    (report.currentMinutes to report.previousMinutes),
                getString(R.string.journal_stat_complaints) to
                    (report.currentComplaints to report.previousComplaints),
                getString(R.string.journal_stat_streak) to
                    (report.currentStreak to report.previousStreak),
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the binding stops it from holding
        // destroyed views.
        _binding = null
    }

    /**
     * Assigned anew in each onViewCreated, so every view instance gets its own adapter.
     */
    private lateinit var pageAdapter: JournalPageAdapter
}
