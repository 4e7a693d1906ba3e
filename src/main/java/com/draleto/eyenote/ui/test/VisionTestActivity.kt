/*
 * Runs a level-by-level E-chart screening. The intro panel starts a session, and each direction
 * button feeds answer(), which updates per-level counters. The counters decide whether to ask
 * again, move to the next entry of visionLevels, or show the result. levelIndex, correct, wrong,
 * orientation and bestTier are session state: beginScreening resets them and every answer changes
 * them. The highest tier passed is reported as an estimate, or an invalid message if none was
 * passed.
 */
package com.draleto.eyenote.ui.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.EOrientation
import com.draleto.eyenote.data.model.ArchiveKind
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.model.VisionNote
import com.draleto.eyenote.data.randomOrientation
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.data.visionLevels
import com.draleto.eyenote.databinding.ActivityVisionTestBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.launch

/**
 * 视力检测：E 字旋转方向识别；以档位区间给出参考档（自估算）。
 */
class VisionTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVisionTestBinding

    /**
     * Index into visionLevels; closeLevel only advances it while below lastIndex, so
     * refreshQuestion never reads past the list.
     */
    private var levelIndex = 0
    private var correct = 0
    private var wrong = 0
    private var orientation = randomOrientation()
    /**
     * Tier of the last level passed; staying TIER_UNKNOWN makes showOutcome report an invalid
     * result.
     */
    private var bestTier: String = TIER_UNKNOWN

    /**
     * With these values a level passes at 3 correct and closes once wrong reaches 2, so a level
     * shows at most 4 questions.
     */
    private val roundsPerLevel = 3
    private val wrongTolerance = 1

    companion object {
        private const val TIER_UNKNOWN = "—"

        fun start(context: Context) {
            context.startActivity(Intent(context, VisionTestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisionTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.layoutIntro.tvIntroTitle.setText(R.string.vision_test_intro_title)
        binding.layoutIntro.tvIntroContent.setText(R.string.vision_test_intro_content)
        binding.layoutIntro.btnStart.setText(R.string.vision_test_start)

        binding.layoutIntro.btnStart.setOnClickListener { beginScreening() }
        binding.btnRight.setOnClickListener { answer(EOrientation.EAST) }
        binding.btnLeft.setOnClickListener { answer(EOrientation.SOUTH) }
        binding.btnUp.setOnClickListener { answer(EOrientation.WEST) }
        binding.btnDown.setOnClickListener { answer(EOrientation.NORTH) }
        binding.btnRetry.setOnClickListener { backToIntro() }
        binding.btnBack.setOnClickListener { finish() }

        binding.btnFarRound.setOnClickListener {
            NearWorkRoundActivity.start(this, NearWorkRoundActivity.DISTANCE_FAR, source = "vision_test")
        }
    }

    private fun beginScreening() {
        // Full reset, so btnRetry, then intro, then start begins a fresh session.
        levelIndex = 0
        correct = 0
        wrong = 0
        bestTier = TIER_UNKNOWN
        orientation = randomOrientation()
        binding.layoutIntro.root.visibility = View.GONE
        binding.layoutTesting.visibility = View.VISIBLE
        binding.layoutResult.visibility = View.GONE
        refreshQuestion()
    }

    private fun backToIntro() {
        binding.layoutIntro.root.visibility = View.VISIBLE
        binding.layoutTesting.visibility = View.GONE
        binding.layoutResult.visibility = View.GONE
    }

    private fun refreshQuestion() {
        val level = visionLevels[levelIndex]
        binding.tvEChart.text = "E"
        binding.tvEChart.rotation = orientation.rotation
        binding.tvEChart.setTextSize(TypedValue.COMPLEX_UNIT_SP, level.fontSizeSp)
        binding.tvProgress.text = getString(
            R.string.vision_test_progress,
            level.tier,
            correct + wrong + 1,
        )
        val totalSteps = visionLevels.size
        // Fraction of all levels done, counting answers so far within the current level. For
        // example, with 5 levels, index 1 and two answers gives (1 + 2/3) / 5 ≈ 0.33, shown as 33.
        val stepProgress = (levelIndex + (correct + wrong).toFloat() / roundsPerLevel) / totalSteps
        binding.progressBar.progress = (stepProgress * 100).toInt().coerceIn(0, 100)
    }

    private fun answer(choice: EOrientation) {
        if (choice == orientation) correct++ else wrong++

        when {
            correct >= roundsPerLevel -> closeLevel(pass = true)
            // Exceeding the tolerance fails the level, which ends the session at the last tier
            // passed.
            wrong > wrongTolerance -> closeLevel(pass = false)
            else -> {
                orientation = randomOrientation()
                refreshQuestion()
            }
        }
    }

    private fun closeLevel(pass: Boolean) {
        if (pass) {
            bestTier = visionLevels[levelIndex].tier
            // On the last level a pass records its tier and then falls through to showOutcome.
            if (levelIndex < visionLevels.lastIndex) {
                levelIndex++
                correct = 0
                wrong = 0
                orientation = randomOrientation()
                refreshQuestion()
                return
            }
        }
        showOutcome()
    }

    private fun showOutcome() {
        binding.layoutTesting.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE
        binding.tvResult.text = when (bestTier) {
            TIER_UNKNOWN -> getString(R.string.vision_test_result_invalid)
            else -> getString(R.string.vision_test_result_estimate, bestTier)
        }
        if (bestTier == TIER_UNKNOWN) return
        // A passed tier goes to the records (用眼记录, a_vision) and to the track report's points.
        val tier = bestTier
        val now = System.currentTimeMillis()
        lifecycleScope.launch {
            HealthStore.appendTimeline(
                this@VisionTestActivity,
                TimelineLog(
                    "vision_test_$now",
                    ArchiveKind.ACUITY,
                    getString(R.string.record_vision_test_title),
                    getString(R.string.record_vision_test_readout, tier),
                    now,
                ),
            )
            HealthStore.appendTrackPoint(this@VisionTestActivity, VisionNote("vision_test_$now", now, tier, tier.toFloat()))
        }
    }
}
