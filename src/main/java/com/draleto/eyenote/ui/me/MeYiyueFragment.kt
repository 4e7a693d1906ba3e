/*
 * Builds the personal page: a promo card, a fixed legal text block and a timeline list of
 * entries, each of which opens another screen or switches the host tab. Six store flows are merged
 * into one stream once the view exists. Every emission rebuilds the whole entry list with fresh
 * subtitles and rewrites the since-date and hour-count texts. All view access goes through a
 * binding that exists only between onCreateView and onDestroyView, so observation starts after
 * inflation and each update checks the binding first.
 */
package com.draleto.eyenote.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentMeYiyueBinding
import com.draleto.eyenote.domain.NearWorkRoundStats
import com.draleto.eyenote.ui.achievement.AchievementActivity
import com.draleto.eyenote.ui.article.ArticleListActivity
import com.draleto.eyenote.ui.challenge.ChallengeActivity
import com.draleto.eyenote.ui.heatmap.HeatmapActivity
import com.draleto.eyenote.ui.journal.JournalActivity
import com.draleto.eyenote.ui.main.MainActivity
import com.draleto.eyenote.ui.policy.PolicyContentActivity
import com.draleto.eyenote.ui.record.RecordActivity
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.survey.EyeSurveyDialogFragment
import com.draleto.eyenote.ui.survey.EyeSurveyGuidanceEngine
import com.draleto.eyenote.ui.task.TasksActivity
import com.draleto.eyenote.ui.widget.TabPromoCard
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MeYiyueFragment : Fragment() {

    /**
     * Backing field for the view binding, set on inflation and cleared in onDestroyView; the
     * binding getter throws if read while it is null.
     */
    private var _binding: FragmentMeYiyueBinding? = null
    private val binding get() = _binding!!
    /**
     * Created anew in onViewCreated; observe reads it, so it must be assigned before collection
     * starts.
     */
    private lateinit var adapter: MeTimelineAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = FragmentMeYiyueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabPromoCard.bind(
            binding.tabPromoCard.root,
            R.drawable.img_tab_promo_me,
            R.string.tab_promo_me_title,
            R.string.tab_promo_me_subtitle,
        )
        // A fresh adapter per view, so a recreated view never shares items with a destroyed one.
        adapter = MeTimelineAdapter()
        binding.rvMeYiyueTimeline.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMeYiyueTimeline.adapter = adapter

        // Three formatted resource strings, one per line of the legal block.
        binding.tvMeYiyueLegal.text = listOf(
            getString(R.string.profile_about_line, "示例主体", "明亮护眼簿 v1.0.2"),
            getString(R.string.profile_contact_email, "contact@mail.example"),
            getString(R.string.profile_icp_number, "京ICP备00000000号-1"),
        ).joinToString("\n")

        // Runs last so the list already has its layout manager and adapter when the first data
        // arrives.
        observe()
    }

    private fun observe() {
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // restarts with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits nothing until each of the six flows has emitted once; after that, a
            // new value from any one of them re-emits with the latest values of the others, and
            // the whole screen is redrawn.
            combine(
                HealthStore.readPages(requireContext()),
                HealthStore.readWallet(requireContext()),
                HealthStore.readMilestones(requireContext()),
            ) { pages, wallet, milestones ->
                Triple(pages, wallet, milestones)
            }.combine(
                combine(
                    HealthStore.readSurvey(requireContext()),
                    HealthStore.readNearWorkRounds(requireContext()),
                    HealthStore.readNearWorkDraft(requireContext()),
                ) { survey, rounds, draft -> Triple(survey, rounds, draft) },
            ) { left, right ->
                Pair(left, right)
            }.collect { (triple, surveyTriple) ->
                // The view may already be destroyed when new data arrives
                if (_binding == null) return@collect
                val (pages, wallet, milestones) = triple
                val (survey, rounds, draft) = surveyTriple
                // An empty profileId means the survey was never finished, so the pending text is
                // shown instead of a profile title.
                val surveyProfile = if (survey.profileId.isNotEmpty()) {
                    getString(EyeSurveyGuidanceEngine.profileTitleRes(survey.profileId))
                } else {
                    getString(R.string.eye_survey_me_sub_pending)
                }
                // Summed in minutes and converted to whole hours only when shown.
                val totalMinutes = pages.sumOf { it.minutes }
                // The earliest page timestamp marks the start date; with no pages this is null and
                // the text falls back to a dash.
                val since = pages.minByOrNull { it.at }?.let { pg ->
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(pg.at))
                }
                binding.tvMeYiyueSince.text = getString(
                    R.string.me_yiyue_since_fmt,
                    since ?: "—",
                )
                // Integer division drops the remainder, so 150 minutes shows as 2 hours and 59
                // minutes shows as 0.
                binding.tvMeYiyueCover.text = getString(
                    R.string.me_yiyue_cover_fmt,
                    totalMinutes / 60,
                )
                // A saved draft past step 0 takes priority over the weekly count; with no draft or
                // step 0, the count of rounds completed this week is shown.
                val roundSub = if (draft != null && draft.step > 0) {
                    getString(R.string.me_round_draft)
                } else {
                    getString(
                        R.string.me_round_week_fmt,
                        NearWorkRoundStats.weekCompletedCount(rounds),
                    )
                }
                // The whole list is replaced on each emission. The tab entries use a safe cast, so
                // their clicks do nothing if the host activity is not MainActivity. Entries with
                // an empty subtitle have no live data behind them.
                adapter.submit(
                    listOf(
                        MeTimelineNode(getString(R.string.me_round_title), roundSub) { NearWorkRoundActivity.start(requireContext()) },
                        MeTimelineNode(
                            getString(R.string.year_title),
                            getString(R.string.year_grid_title),
                        ) { (requireActivity() as? MainActivity)?.selectTab(R.id.yearAlmanacFragment) },
                        MeTimelineNode(
                            getString(R.string.journal_book_title),
                            getString(R.string.me_yiyue_pages_fmt, pages.size),
                        ) { (requireActivity() as? MainActivity)?.selectTab(R.id.journalBookFragment) },
                        MeTimelineNode(getString(R.string.journal_title), "") { JournalActivity.start(requireContext()) },
                        MeTimelineNode(
                            getString(R.string.track_title),
                            getString(R.string.track_metric_streak),
                        ) { (requireActivity() as? MainActivity)?.selectTab(R.id.visionTrackFragment) },
                        MeTimelineNode(
                            getString(R.string.badge_grid_title),
                            wallet.credits.toString(),
                        ) { (requireActivity() as? MainActivity)?.selectTab(R.id.badgeWallFragment) },
                        MeTimelineNode(getString(R.string.record_title), "") { RecordActivity.start(requireContext()) },
                        MeTimelineNode(getString(R.string.task_title), "") { TasksActivity.start(requireContext()) },
                        MeTimelineNode(getString(R.string.feature_article_title), "") { ArticleListActivity.start(requireContext()) },
                        MeTimelineNode(getString(R.string.feature_challenge_title), "") { ChallengeActivity.start(requireContext()) },
                        MeTimelineNode(getString(R.string.achievement_title), "") { AchievementActivity.start(requireContext()) },
                        MeTimelineNode(getString(R.string.test_hub_title), "") { findNavController().navigate(R.id.testHubFragment) },
                        MeTimelineNode(getString(R.string.heatmap_title), "") { HeatmapActivity.start(requireContext()) },
                        MeTimelineNode(getString(R.string.eye_survey_me_title), surveyProfile) {
                            // Uses the child fragment manager, so the dialog belongs to this
                            // fragment rather than to the activity.
                            EyeSurveyDialogFragment.show(childFragmentManager, false)
                        },
                        MeTimelineNode(getString(R.string.profile_privacy), "") {
                            PolicyContentActivity.openPrivacyPolicy(requireContext())
                        },
                        MeTimelineNode(getString(R.string.profile_agreement), "") {
                            PolicyContentActivity.openUserAgreement(requireContext())
                        },
                    ),
                )
                // Asks the list to measure and lay out again after its items change.
                binding.rvMeYiyueTimeline.requestLayout()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }
}
