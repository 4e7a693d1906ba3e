package com.draleto.eyenote.ui.exercise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityEyeExerciseBinding
import kotlinx.coroutines.launch

/** Guided eye exercise: a sequence of timed steps, then an optional timeline entry. */
class EyeExerciseActivity : AppCompatActivity() {

    /**
     * Recreating the activity resumes the exercise rather than restarting it: onCreate restores
     * stepIndex, remainingSeconds and paused from the bundle written by onSaveInstanceState.
     */
    private lateinit var binding: ActivityEyeExerciseBinding

    private data class Step(val titleRes: Int, val descRes: Int)

    private val steps = listOf(
        Step(R.string.eye_exercise_s1_title, R.string.eye_exercise_s1_desc),
        Step(R.string.eye_exercise_s2_title, R.string.eye_exercise_s2_desc),
        Step(R.string.eye_exercise_s3_title, R.string.eye_exercise_s3_desc),
        Step(R.string.eye_exercise_s4_title, R.string.eye_exercise_s4_desc),
    )

    /**
     * Ranges from 0 to steps.size, where a value equal to steps.size means every step has
     * finished.
     */
    private var stepIndex = 0
    /**
     * Whole seconds left in the current step, updated on each tick so a restart or resume
     * continues from the last shown value.
     */
    private var remainingSeconds = STEP_SECONDS
    private var paused = false
    private var timer: CountDownTimer? = null
    /**
     * Set before the save coroutine starts, so a second tap only finishes instead of appending a
     * duplicate timeline entry.
     */
    private var saved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEyeExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnPause.setOnClickListener { togglePause() }
        binding.btnSave.setOnClickListener { saveAndFinish() }

        if (savedInstanceState != null) {
            stepIndex = savedInstanceState.getInt(STATE_STEP, 0)
            remainingSeconds = savedInstanceState.getInt(STATE_REMAIN, STEP_SECONDS)
            paused = savedInstanceState.getBoolean(STATE_PAUSED, false)
        }

        // An activity recreated after the last step goes straight to the completion view without
        // starting a timer.
        if (stepIndex >= steps.size) {
            showComplete()
        } else {
            renderStep()
            // A step restored while paused stays paused; renderStep has already shown the resume
            // label.
            if (!paused) startTimer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, stepIndex)
        outState.putInt(STATE_REMAIN, remainingSeconds)
        outState.putBoolean(STATE_PAUSED, paused)
    }

    /**
     * Cancelling here stops a running timer from ticking or advancing steps against this
     * instance's views once it is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun renderStep() {
        val step = steps[stepIndex]
        // Shows a one-based position, so stepIndex 0 of four steps is formatted with 1 and 4.
        binding.tvStep.text = getString(R.string.eye_exercise_step_fmt, stepIndex + 1, steps.size)
        binding.tvStepTitle.setText(step.titleRes)
        binding.tvStepDesc.setText(step.descRes)
        binding.tvTimer.text = getString(R.string.eye_exercise_time_fmt, remainingSeconds)
        binding.btnPause.setText(
            if (paused) R.string.eye_exercise_resume else R.string.eye_exercise_pause,
        )
    }

    private fun startTimer() {
        // Cancelling any earlier timer first keeps only one countdown driving remainingSeconds and
        // advanceStep.
        timer?.cancel()
        paused = false
        binding.btnPause.setText(R.string.eye_exercise_pause)
        // For example, 30 remaining seconds gives a 30000 ms countdown that ticks every 1000 ms.
        timer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 29950 ms left becomes 29.
                remainingSeconds = (millisUntilFinished / 1000L).toInt().coerceAtLeast(0)
                binding.tvTimer.text =
                    getString(R.string.eye_exercise_time_fmt, remainingSeconds)
            }

            override fun onFinish() {
                remainingSeconds = 0
                advanceStep()
            }
        }.start()
    }

    /**
     * Resuming calls startTimer, which builds a fresh countdown from the saved remainingSeconds.
     */
    private fun togglePause() {
        if (paused) {
            startTimer()
        } else {
            timer?.cancel()
            paused = true
            binding.btnPause.setText(R.string.eye_exercise_resume)
        }
    }

    /**
     * Past the last step it shows completion and returns; otherwise the next step starts unpaused
     * with a full STEP_SECONDS.
     */
    private fun advanceStep() {
        timer?.cancel()
        stepIndex++
        if (stepIndex >= steps.size) {
            showComplete()
            return
        }
        remainingSeconds = STEP_SECONDS
        paused = false
        renderStep()
        startTimer()
    }

    /**
     * Hides the active step views and shows the completion views, which hold the save button.
     */
    private fun showComplete() {
        timer?.cancel()
        binding.layoutActive.visibility = View.GONE
        binding.layoutComplete.visibility = View.VISIBLE
    }

    private fun saveAndFinish() {
        if (saved) {
            finish()
            return
        }
        saved = true
        // The entry id embeds the current time in milliseconds, and finish runs only after
        // appendTimeline returns.
        lifecycleScope.launch {
            HealthStore.appendTimeline(
                this@EyeExerciseActivity,
                TimelineLog(
                    "eye_exercise_${System.currentTimeMillis()}",
                    "drill",
                    getString(R.string.record_eye_exercise_title),
                    getString(R.string.record_eye_exercise_readout),
                    System.currentTimeMillis(),
                    getString(R.string.eye_exercise_disclaimer),
                ),
            )
            finish()
        }
    }

    companion object {
        private const val STEP_SECONDS = 30
        private const val STATE_STEP = "step"
        private const val STATE_REMAIN = "remain"
        private const val STATE_PAUSED = "paused"

        /**
         * Launches this screen from any context, with no extras needed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EyeExerciseActivity::class.java))
        }
    }
}
