/*
 * Runs one challenge level as a five-round odd-one-out game and saves how it went. onCreate reads
 * the level number from the launch intent and shows the intro panel. The start and retry buttons
 * reset the counters and call nextRound, which builds a new grid adapter whose taps go to
 * onCellTapped. A correct tap adds points and calls nextRound again, so the round, score and
 * mistake counts live in activity fields that all these steps share. After the fifth round,
 * finishRound turns the mistakes into stars and saves progress and a timeline entry in a
 * coroutine.
 */
package com.draleto.eyenote.ui.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.challengeLevels
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityChallengePlayBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 挑战游戏页：找出网格中与其他格不同的那一格。
 *
 * 通过 [start] 启动，带关卡序号。
 * 玩法：3×3 网格，其中一格与其他格不同，点中得 10 分并进入下一局，误点记一次失误。
 * 多局制，完成后按失误数评星，写回 stageOpened + starMap 并写时间轴。
 */
class ChallengePlayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChallengePlayBinding

    /**
     * One-based level number; it stays 1 when the intent has no extra.
     */
    private var levelIndex = 1
    private var round = 0
    private val totalRounds = 5
    private var score = 0
    private var mistakes = 0
    private var baseSymbol = 'E'
    /**
     * Cell position, from 0 to 8, that holds the odd symbol this round; onCellTapped compares
     * tapped indices with it.
     */
    private var oddIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        levelIndex = intent.getIntExtra(EXTRA_LEVEL, 1)
        // An index outside challengeLevels, such as 0 or one past the last level, closes the
        // screen before any listener is set.
        val level = challengeLevels.getOrNull(levelIndex - 1) ?: run { finish(); return }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.tvChallengeTitle.setText(level.titleRes)
        binding.tvChallengeAction.setText(level.actionRes)
        binding.tvChallengeDesc.setText(level.descRes)

        binding.btnChallengeStart.setOnClickListener { startRound() }
        binding.btnChallengeRetry.setOnClickListener { startRound() }
        binding.btnChallengeBack.setOnClickListener { finish() }

        binding.layoutChallengeIntro.visibility = View.VISIBLE
        binding.layoutChallengePlaying.visibility = View.GONE
        binding.layoutChallengeResult.visibility = View.GONE
    }

    private fun startRound() {
        // Clearing every counter here lets the retry button replay the whole level from round one.
        round = 0
        score = 0
        mistakes = 0

        binding.layoutChallengeIntro.visibility = View.GONE
        binding.layoutChallengeResult.visibility = View.GONE
        binding.layoutChallengePlaying.visibility = View.VISIBLE

        nextRound()
    }

    private fun nextRound() {
        // The check comes before the increment, so the sixth call, after rounds 1 to 5, ends the
        // game instead of drawing a grid.
        if (round >= totalRounds) {
            finishRound()
            return
        }
        round++

        // 按关卡选基底图形 + 随机孤独点位置
        baseSymbol = SYMBOLS[(levelIndex - 1) % SYMBOLS.size]
        // The range 0..8 is inclusive, one slot for each cell of the 3×3 grid. The base symbol
        // above wraps every twelve levels, so level 13 uses index 12 % 12 = 0.
        oddIndex = (0..8).random()

        binding.tvChallengeRound.text =
            getString(R.string.challenge_round_format, round, totalRounds)
        binding.tvChallengeScore.text =
            getString(R.string.challenge_score_format, score)

        // Replacing the adapter redraws the grid with this round's symbol and odd position.
        binding.rvChallengeGrid.adapter = ChallengeGridAdapter(baseSymbol, oddIndex) { tapped ->
            onCellTapped(tapped)
        }
    }

    private fun onCellTapped(index: Int) {
        if (index == oddIndex) {
            score += 10
            binding.tvChallengeScore.text =
                getString(R.string.challenge_score_format, score)
            nextRound()
        } else {
            // A wrong tap only counts a mistake and the round stays open, so the score can only
            // rise by 10 per round and always ends at 50.
            mistakes++
            binding.tvChallengeScore.text =
                getString(R.string.challenge_score_format, score)
        }
    }

    private fun finishRound() {
        binding.layoutChallengePlaying.visibility = View.GONE
        binding.layoutChallengeResult.visibility = View.VISIBLE

        // For example, 0 mistakes give 3 stars, 1 or 2 give 2, and 3 or more give 1, so there is
        // never a zero-star result.
        val stars = when {
            mistakes == 0 -> 3
            mistakes <= 2 -> 2
            else -> 1
        }
        binding.tvChallengeStars.text = "★".repeat(stars)
        binding.tvChallengeResult.text = getString(
            R.string.challenge_result_format, score, mistakes, stars,
        )

        lifecycleScope.launch {
            val ctx = this@ChallengePlayActivity
            // first() reads the stored progress once, so the update below writes a changed copy of
            // that one read.
            val current = HealthStore.readStageProgress(ctx).first()
            val newStars = current.starMap.toMutableMap()
            // Keeps the best result, so replaying a 3-star level and getting 1 star still leaves
            // 3.
            newStars[levelIndex] = maxOf(newStars[levelIndex] ?: 0, stars)
            // Opens the next level but caps it at the level count and never lowers stageOpened;
            // with 10 levels, finishing level 10 gives 10.
            val newOpened = maxOf(current.stageOpened, minOf(levelIndex + 1, challengeLevels.size))
            HealthStore.writeStageProgress(
                ctx,
                StageProgress(stageOpened = newOpened, starMap = newStars),
            )
            // The id joins the level and the current time, so each finished run adds its own
            // entry.
            HealthStore.appendTimeline(
                ctx,
                TimelineLog(
                    id = "challenge_${levelIndex}_${System.currentTimeMillis()}",
                    kind = "stage",
                    headline = getString(R.string.record_challenge_title),
                    readout = getString(R.string.challenge_record_score, stars),
                    at = System.currentTimeMillis(),
                    footnote = getString(R.string.challenge_record_detail, score, mistakes),
                ),
            )
        }
    }

    companion object {
        private const val EXTRA_LEVEL = "extra_level"

        // 基底图形池：E / F / C / D / H / L / T / X / K / M / W / N
        private val SYMBOLS = charArrayOf(
            'E', 'F', 'C', 'D', 'H', 'L', 'T', 'X', 'K', 'M', 'W', 'N'
        )

        /**
         * levelIndex is one-based, to match the lookup in onCreate.
         */
        fun start(context: Context, levelIndex: Int) {
            context.startActivity(
                Intent(context, ChallengePlayActivity::class.java)
                    .putExtra(EXTRA_LEVEL, levelIndex),
            )
        }
    }
}
