/*
 * Shows a grid of achievement badges with a horizontal row of category filters, a count of
 * unlocked badges and a hint naming the closest badge still locked. A filter tap stores the chosen
 * kind and calls refresh. refresh computes progress, reads the lit ids once from HealthStore, and
 * rebuilds the cards and both texts. refresh also runs when the view is created and on every
 * resume. The binding is valid only between onCreateView and onDestroyView.
 */
package com.draleto.eyenote.ui.trophy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.AchievementBadgeCatalog
import com.draleto.eyenote.data.AchievementProgress
import com.draleto.eyenote.data.AchievementUnlockRules
import com.draleto.eyenote.data.achievements
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentBadgeWallBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import com.draleto.eyenote.ui.widget.TabPromoCard
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BadgeWallFragment : Fragment() {

    private var _binding: FragmentBadgeWallBinding? = null
    /**
     * Non-null accessor that throws once onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Holds a key from kinds, compared against AchievementBadgeCatalog.filterKind; "all" skips
     * filtering.
     */
    private var activeKind = "all"
    private lateinit var filterAdapter: BadgeFilterAdapter
    private lateinit var badgeAdapter: BadgeCardAdapter

    /**
     * The filter callback indexes this list by chip position, so pair order must match the chip
     * order built from it.
     */
    private val kinds = listOf(
        "all" to R.string.badge_cat_all,
        "round" to R.string.badge_cat_round,
        "streak" to R.string.badge_cat_streak,
        "time" to R.string.badge_cat_time,
        "pages" to R.string.badge_cat_journal,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBadgeWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabPromoCard.bind(
            binding.tabPromoCard.root,
            R.drawable.img_tab_promo_badge,
            R.string.tab_promo_badge_title,
            R.string.tab_promo_badge_subtitle,
        )
        // Chip labels are resolved in the same order as kinds, so a tapped position maps straight
        // back to its key.
        filterAdapter = BadgeFilterAdapter(kinds.map { getString(it.second) }) { pos ->
            activeKind = kinds[pos].first
            filterAdapter.select(pos)
            refresh()
        }
        binding.rvBadgeFilters.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvBadgeFilters.adapter = filterAdapter

        badgeAdapter = BadgeCardAdapter { card ->
            // Tapping a locked round badge opens a new near-work round
            if (!card.lit && card.achievementId.startsWith("r_")) {
                NearWorkRoundActivity.start(requireContext())
            }
        }
        binding.rvBadgeWall.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvBadgeWall.adapter = badgeAdapter
        refresh()
    }

    private fun refresh() {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val p = AchievementProgress.computeProgress(requireContext())
            // first() takes one snapshot of the trophy state rather than collecting updates, so
            // later changes appear only on the next refresh.
            val lit = HealthStore.readTrophyState(requireContext()).first().litIds
            // Only the cards are filtered; the rate and next-badge texts below use the full
            // achievements list.
            val filtered = achievements.filter {
                activeKind == "all" || AchievementBadgeCatalog.filterKind(it.id) == activeKind
            }
            val cards = filtered.map {
                val unlocked = AchievementUnlockRules.isUnlocked(it, p, lit)
                BadgeCard(
                    achievementId = it.id,
                    title = getString(it.titleRes),
                    desc = getString(it.descRes),
                    lit = unlocked,
                    hint = getString(
                        R.string.achievement_step_progress,
                        AchievementUnlockRules.displayProgress(it, p, lit),
                        AchievementUnlockRules.displayTarget(it),
                    ),
                    iconRes = AchievementBadgeCatalog.iconRes(it.id),
                )
            }
            // Counted over all achievements, so the rate, for example 4 of 20, stays the same on
            // every filter tab.
            val unlockedCount = achievements.count { AchievementUnlockRules.isUnlocked(it, p, lit) }
            binding.tvBadgeRate.text = getString(
                R.string.badge_rate_fmt,
                unlockedCount,
                achievements.size,
            )
            badgeAdapter.submit(cards)

            // The nearest locked badge has the smallest target minus progress. For example, target
            // 7 with progress 5 leaves 2 and wins over target 30 with progress 10, which leaves
            // 20. On a tie the first in list order wins, and the result is null when nothing is
            // locked.
            val next = achievements
                .filter { !AchievementUnlockRules.isUnlocked(it, p, lit) }
                .minByOrNull { AchievementUnlockRules.displayTarget(it) - AchievementUnlockRules.displayProgress(it, p, lit) }
            binding.tvBadgeNext.text = if (next != null) {
                val remain = AchievementUnlockRules.displayTarget(next) -
                    AchievementUnlockRules.displayProgress(next, p, lit)
                // "a_all" has its own wording; every other id gets a unit phrase from
                // nextRemainPhrase.
                val remainPhrase = when (next.id) {
                    "a_all" -> getString(R.string.badge_next_all_remain_fmt, remain)
                    else -> nextRemainPhrase(next.id, remain)
                }
                getString(R.string.badge_next_fmt, remainPhrase, getString(next.titleRes))
            } else {
                getString(R.string.achievement_all_unlocked_hint)
            }
        }
    }

    /**
     * Chooses days, entries or times wording for the remaining count; unlisted ids use the entries
     * wording, the same as "a_hundred".
     */
    private fun nextRemainPhrase(achievementId: String, remain: Int): String =
        when (achievementId) {
            "a_month", "a_week", "a_year", "a_streak30" ->
                getString(R.string.badge_next_days_fmt, remain)
            "a_hundred" ->
                getString(R.string.badge_next_entries_fmt, remain)
            "a_vision", "a_challenge5", "a_training", "a_challenge12", "a_article" ->
                getString(R.string.badge_next_times_fmt, remain)
            else ->
                getString(R.string.badge_next_entries_fmt, remain)
        }

    override fun onResume() {
        super.onResume()
        // On first display this runs right after the refresh in onViewCreated, so two loads are
        // launched.
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later binding access throws.
        _binding = null
    }
}
