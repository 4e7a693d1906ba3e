/*
 * Runs a colour-vision screening that shows colorPlates one at a time and collects a typed answer
 * for each. beginScreening resets the state and shows the first plate. Each submit appends the
 * answer to given and either advances plateIndex or, after the last plate, calls showOutcome.
 * showOutcome scores given against each plate's answer, grades the ratio against passRatio, and
 * lists the answers plate by plate. plateIndex and given are shared by these steps and must stay
 * in step, one answer per plate shown.
 */
package com.draleto.eyenote.ui.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.colorPlates
import com.draleto.eyenote.data.model.ArchiveKind
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityColorTestBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.launch

/**
 * 色觉筛查：逐张展示色板，用户输入所见答案，最后按正确率给出结果和逐题明细。
 */
class ColorTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityColorTestBinding
    /**
     * Index into colorPlates of the plate on screen. given holds one trimmed answer per submitted
     * plate in plate order, so given[i] pairs with colorPlates[i].
     */
    private var plateIndex = 0
    private val given = mutableListOf<String>()
    /**
     * Threshold for a normal result. Half of it, 0.375, is the lower bound for a partial result.
     */
    private val passRatio : Double = 0.75

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityColorTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.layoutIntro.apply {
            tvIntroTitle.setText(R.string.color_test_intro_title)
            tvIntroContent.setText(R.string.color_test_intro_content)
            btnStart.setText(R.string.color_test_start)
            btnStart.setOnClickListener { beginScreening() }
        }

        binding.btnNext.setOnClickListener { submit() }
        binding.btnBack.setOnClickListener { finish() }
        binding.btnRetry.setOnClickListener { backToIntro() }
        binding.btnFarRound.setOnClickListener {
            NearWorkRoundActivity.start(
                context = this,
                distanceType = NearWorkRoundActivity.DISTANCE_FAR,
                source = "color_test"
            )
        }
    }

    private fun beginScreening() {
        // Resets the index and answers before the first plate is shown, so a retry starts from
        // scratch.
        plateIndex = 0
        given.clear()
        binding.layoutIntro.root.visibility = View.GONE
        binding.layoutTesting.visibility = View.VISIBLE
        binding.layoutResult.visibility = View.GONE
        refreshPlate()
    }

    /**
     * Only switches sections. The state is reset by beginScreening when the test starts again.
     */
    private fun backToIntro() {
        binding.layoutIntro.root.visibility = View.VISIBLE
        binding.layoutTesting.visibility = View.GONE
        binding.layoutResult.visibility = View.GONE
    }

    private fun refreshPlate() {
        val plate = colorPlates[plateIndex]
        binding.viewColorPlate.setPlate(plate)
        binding.tvProgress.text = getString(
            R.string.color_test_progress, plateIndex + 1, colorPlates.size
        )
        binding.progressBar.progress =
            ((plateIndex.toFloat() / colorPlates.size.toFloat()) * 100).toInt().coerceIn(0, 100)
        // Clears the field so the previous answer is not submitted again for the next plate.
        binding.etAnswer.text?.clear()
    }

    private fun submit() {
        val answer = binding.etAnswer.text?.toString()?.trim().orEmpty()
        // Blank input is ignored, and the plate and progress stay unchanged.
        if (answer.isEmpty()) return
        given.add(answer)
        // After the last plate's answer is recorded, scoring runs instead of advancing the index.
        if (plateIndex + 1 >= colorPlates.size) {
            showOutcome()
        } else {
            plateIndex++
            refreshPlate()
        }
    }

    private fun showOutcome() {
        binding.layoutTesting.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE

        var correct = 0
        // Uses an exact, case-sensitive string match against the plate's answer.
        given.forEachIndexed { idx, answer ->
            if (answer == colorPlates[idx].answer) correct++
        }
        // With 8 plates, 6 correct gives 0.75 (normal), 3 gives 0.375 (partial) and 2 gives 0.25
        // (abnormal).
        val ratio = correct.toFloat() / colorPlates.size
        val resultLabel = when {
            ratio >= passRatio -> getString(R.string.color_test_result_normal)
            ratio >= passRatio / 2 -> getString(R.string.color_test_result_partial)
            else -> getString(R.string.color_test_result_abnormal)
        }
        // Lists every plate with the user's answer and the expected one. A dash takes the place of
        // any index that has no answer.
        val detail = colorPlates.mapIndexed { idx, plate ->
            getString(
                R.string.color_test_detail_item,
                idx + 1, given.getOrNull(idx) ?: "—", plate.answer
            )
        }.joinToString("\n")
        binding.tvResult.text = getString(
            R.string.color_test_result_summary, correct, colorPlates.size, resultLabel
        ) + "\n\n" + detail
        val now = System.currentTimeMillis()
        lifecycleScope.launch {
            HealthStore.appendTimeline(
                this@ColorTestActivity,
                TimelineLog(
                    "color_test_$now",
                    ArchiveKind.HUE,
                    getString(R.string.record_color_test_title),
                    getString(R.string.record_color_test_readout, correct, colorPlates.size),
                    now,
                    resultLabel,
                ),
            )
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ColorTestActivity::class.java))
        }
    }
}
