/*
 * Shows the challenge tab, which has a header with the total stars and the unlock count, a
 * three-column grid of levels, and a button that starts the day's near-work round. onViewCreated
 * sets up the grid and renders a default StageProgress, so the screen is filled before the stored
 * data arrives. onResume then reads the saved progress once and renders again. Each render
 * rewrites the header text and swaps in a new adapter, so the level cells follow the latest
 * progress.
 */
package com.draleto.eyenote.ui.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.challengeLevels
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentChallengeBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 挑战 Tab：
 *  - 顶部统计：总星数 + 解锁进度
 *  - 关卡网格：按钮状态由 HealthStore 读取的 StageProgress 推导，点击进入对应关卡
 *  - 点「开始今日一轮」启动近距离用眼练习
 */
class ChallengeFragment : Fragment() {

    private var _binding: FragmentChallengeBinding? = null
    /**
     * Throws if used while _binding is null, so it only works after onCreateView has set it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChallengeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvChallenges.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.btnChallengeStartRound.setOnClickListener {
            NearWorkRoundActivity.start(
                requireContext(),
                source = "challenge",
            )
        }

        // 初始占位状态
        render(StageProgress())
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面时重新读取进度
        lifecycleScope.launch {
            // first() takes the current stored value and stops collecting, so later changes only
            // show up on the next resume.
            val progress = HealthStore.readStageProgress(requireContext()).first()
            render(progress)
        }
    }

    private fun render(state: StageProgress) {
        // Adds up the stars of every level, so a map of {1→3, 2→2} gives 5 and an empty map gives
        // 0.
        val totalStars = state.starMap.values.sum()
        binding.tvChallengeStars.text = getString(R.string.challenge_total_stars, totalStars)
        binding.tvChallengeUnlocked.text = getString(
            R.string.challenge_unlocked_format,
            state.stageOpened,
            challengeLevels.size,
        )

        // A new adapter is built on every render instead of updating the old one, and tapping a
        // level opens ChallengePlayActivity with that level's index.
        binding.rvChallenges.adapter = ChallengeAdapter(
            challenges = challengeLevels,
            progress = state,
            onStart = { level ->
                ChallengePlayActivity.start(requireContext(), level.index)
            },
        )
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChallengeActivity::class.java))
        }
    }
}
