/*
 * Builds the achievement grid: on every resume it computes current progress, takes one snapshot of
 * lit trophy ids from the health store, and turns each defined achievement into a TrophyState
 * through the unlock rules. It then writes an unlocked-of-total summary and installs a fresh
 * adapter. The start button opens a near-work round tagged with the achievement entry source.
 */
package com.draleto.eyenote.ui.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.AchievementProgress
import com.draleto.eyenote.data.AchievementUnlockRules
import com.draleto.eyenote.data.achievements
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentAchievementBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AchievementFragment : Fragment() {
    private var _binding: FragmentAchievementBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAchievementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAchievements.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.btnAchievementStartRound.setOnClickListener {
            NearWorkRoundActivity.start(requireContext(), source = "achievement")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume rather than onViewCreated means progress earned in a round started
        // from here shows up on return.
        lifecycleScope.launch {
            val progress = AchievementProgress.computeProgress(requireContext())
            // first() reads the current stored value once instead of collecting, so later changes
            // appear only on the next resume.
            val lit = HealthStore.readTrophyState(requireContext()).first().litIds
            val states = achievements.map { achievement ->
                TrophyState(
                    achievement = achievement,
                    unlocked = AchievementUnlockRules.isUnlocked(achievement, progress, lit),
                    progress = AchievementUnlockRules.displayProgress(achievement, progress, lit),
                )
            }
            val unlocked = states.count { it.unlocked }
            binding.tvAchievementUnlocked.text = getString(
                R.string.achievement_progress,
                unlocked,
                states.size,
            )
            binding.rvAchievements.adapter = AchievementAdapter(states)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the binding so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }
}
