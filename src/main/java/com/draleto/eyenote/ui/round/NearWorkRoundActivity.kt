package com.draleto.eyenote.ui.round

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.NearWorkRoundDraft
import com.draleto.eyenote.data.model.NearWorkScene
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityNearWorkRoundBinding
import com.draleto.eyenote.domain.NearWorkRoundUnlock
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 近距离用眼一轮：选场景与时长、专注倒计时、远眺并眨眼三次、前后对比后保存。
 * Each step has its panel; the draft is stored whenever a step advances (and on pause), so the
 * Me tab can show a round in progress and a near start resumes it. Save stores the round, clears
 * the draft, lights the round trophies and closes.
 */
class NearWorkRoundActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNearWorkRoundBinding

    /** The working state of this round; comfort scores run from 1 (comfortable) to 5 (tired). */
    private var draft = NearWorkRoundDraft()
    private var source = "normal"
    /** Whole seconds left in the focus countdown; the far countdown keeps its own. */
    private var focusRemaining = 0
    private var farRemaining = FAR_SECONDS
    private var paused = false
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearWorkRoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        source = intent.getStringExtra(EXTRA_SOURCE) ?: "normal"
        draft = NearWorkRoundDraft(scene = intent.getStringExtra(EXTRA_SCENE) ?: NearWorkScene.SCREEN)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rgScene.setOnCheckedChangeListener { _, checkedId ->
            val scene = when (checkedId) {
                R.id.rbSceneRead -> NearWorkScene.READ
                R.id.rbSceneHomework -> NearWorkScene.HOMEWORK
                else -> NearWorkScene.SCREEN
            }
            // A scene passed in (e.g. homework from the journal) stays until another radio is chosen.
            if (checkedId != sceneRadio(draft.scene)) draft = draft.copy(scene = scene)
        }
        binding.rgPlan.setOnCheckedChangeListener { _, checkedId ->
            draft = draft.copy(
                plannedMinutes = when (checkedId) {
                    R.id.rbPlan15 -> 15
                    R.id.rbPlan40 -> 40
                    else -> 25
                },
            )
        }
        binding.btnStartFocus.setOnClickListener { startFocus() }
        binding.btnPauseFocus.setOnClickListener { togglePause() }
        binding.btnEndFocusEarly.setOnClickListener { endFocus() }
        listOf(binding.btnBlink1, binding.btnBlink2, binding.btnBlink3).forEach { dot ->
            dot.setOnClickListener { hitBlink(dot) }
        }
        binding.btnFarContinue.setOnClickListener { toCompare() }
        binding.switchPushedBack.setOnCheckedChangeListener { _, checked ->
            draft = draft.copy(pushedBack = checked)
        }
        binding.btnSaveRound.setOnClickListener { save() }

        // A far start (the self-tests, the journal) goes straight to the far look with a fresh
        // draft; any other start resumes a stored draft past the open step, if there is one.
        if (intent.getIntExtra(EXTRA_DISTANCE, DISTANCE_NEAR) == DISTANCE_FAR) {
            draft = draft.copy(step = STEP_FAR, plannedMinutes = 0)
            writeDraft()
            render()
        } else {
            render()
            lifecycleScope.launch {
                val stored = HealthStore.readNearWorkDraft(this@NearWorkRoundActivity).first()
                if (stored != null && stored.step > STEP_OPEN) {
                    draft = stored
                    // A focus step comes back paused where the draft last counted it.
                    paused = true
                    render()
                }
            }
        }
    }

    /** Cancelling here keeps a running countdown from advancing steps on a destroyed screen. */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /** Shows the panel of draft.step and fills it from the draft; starts the far countdown. */
    private fun render() {
        val step = draft.step
        binding.panelOpen.visibility = if (step == STEP_OPEN) View.VISIBLE else View.GONE
        binding.panelFocus.visibility = if (step == STEP_FOCUS) View.VISIBLE else View.GONE
        binding.panelFar.visibility = if (step == STEP_FAR) View.VISIBLE else View.GONE
        binding.panelCompare.visibility = if (step == STEP_COMPARE) View.VISIBLE else View.GONE
        binding.toolbar.subtitle = getString(
            when (step) {
                STEP_OPEN -> R.string.near_round_step_open
                STEP_FOCUS -> R.string.near_round_step_focus
                STEP_FAR -> R.string.near_round_step_far
                else -> R.string.near_round_step_compare
            },
        )
        when (step) {
            STEP_OPEN -> {
                binding.rgScene.check(sceneRadio(draft.scene))
                binding.rgPlan.check(
                    when (draft.plannedMinutes) {
                        15 -> R.id.rbPlan15
                        40 -> R.id.rbPlan40
                        else -> R.id.rbPlan25
                    },
                )
                fillComfortRow(binding.rowComfortBefore, draft.comfortBefore) {
                    draft = draft.copy(comfortBefore = it)
                }
            }
            STEP_FOCUS -> {
                focusRemaining = (draft.plannedMinutes * 60 - draft.actualSeconds).coerceAtLeast(0)
                showFocusTime()
                if (paused) binding.btnPauseFocus.setText(R.string.near_round_resume) else runFocus()
            }
            STEP_FAR -> {
                farRemaining = FAR_SECONDS
                listOf(binding.btnBlink1, binding.btnBlink2, binding.btnBlink3)
                    .forEachIndexed { i, dot -> dot.isEnabled = i >= draft.blinkDotsHit }
                showBlinks()
                runFar()
            }
            else -> {
                binding.switchPushedBack.isChecked = draft.pushedBack
                fillComfortRow(binding.rowComfortAfter, draft.comfortAfter) {
                    draft = draft.copy(comfortAfter = it)
                    binding.btnSaveRound.isEnabled = true
                }
                // Save waits for an after score: 0 is the draft's "not rated yet".
                binding.btnSaveRound.isEnabled = draft.comfortAfter > 0
            }
        }
    }

    private fun sceneRadio(scene: String): Int = when (scene) {
        NearWorkScene.READ -> R.id.rbSceneRead
        NearWorkScene.HOMEWORK -> R.id.rbSceneHomework
        else -> R.id.rbSceneScreen
    }

    /** Fills a row with five score buttons, 舒适 (1) to 疲劳 (5); the picked one is tinted. */
    private fun fillComfortRow(row: LinearLayout, selected: Int, onPick: (Int) -> Unit) {
        row.removeAllViews()
        val labels = resources.getStringArray(R.array.near_round_comfort_levels)
        labels.forEachIndexed { i, label ->
            val button = MaterialButton(this)
            button.text = label
            button.minWidth = 0
            button.minimumWidth = 0
            button.setPadding(0, button.paddingTop, 0, button.paddingBottom)
            button.setOnClickListener {
                onPick(i + 1)
                tintComfortRow(row, i + 1)
            }
            row.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        tintComfortRow(row, selected)
    }

    private fun tintComfortRow(row: LinearLayout, selected: Int) {
        for (i in 0 until row.childCount) {
            val on = i + 1 == selected
            val button = row.getChildAt(i) as MaterialButton
            button.backgroundTintList = ContextCompat.getColorStateList(
                this, if (on) R.color.round_comfort_on else R.color.round_comfort_off,
            )
            button.setTextColor(
                ContextCompat.getColor(this, if (on) R.color.round_comfort_on_text else R.color.round_comfort_off_text),
            )
        }
    }

    private fun startFocus() {
        draft = draft.copy(step = STEP_FOCUS, actualSeconds = 0, focusStartedAt = System.currentTimeMillis())
        paused = false
        binding.btnPauseFocus.setText(R.string.near_round_pause)
        writeDraft()
        render()
    }

    private fun runFocus() {
        timer?.cancel()
        paused = false
        binding.btnPauseFocus.setText(R.string.near_round_pause)
        timer = object : CountDownTimer(focusRemaining * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so the first tick of a 15:00 countdown still reads 15:00.
                focusRemaining = ((millisUntilFinished + 999L) / 1000L).toInt()
                draft = draft.copy(actualSeconds = draft.plannedMinutes * 60 - focusRemaining)
                showFocusTime()
            }

            override fun onFinish() {
                focusRemaining = 0
                draft = draft.copy(actualSeconds = draft.plannedMinutes * 60)
                endFocus()
            }
        }.start()
    }

    /** Pausing stores the seconds focused so far, so a resumed draft continues from them. */
    private fun togglePause() {
        if (paused) {
            runFocus()
        } else {
            timer?.cancel()
            paused = true
            binding.btnPauseFocus.setText(R.string.near_round_resume)
            writeDraft()
        }
    }

    /** Ends the focus, early or on time, keeping the seconds counted so far, and turns to far. */
    private fun endFocus() {
        timer?.cancel()
        paused = false
        draft = draft.copy(step = STEP_FAR)
        writeDraft()
        render()
    }

    private fun showFocusTime() {
        binding.tvFocusCountdown.text = getString(
            R.string.near_round_focus_fmt,
            NearWorkRoundLabels.scene(this, draft.scene),
            focusRemaining / 60,
            focusRemaining % 60,
        )
    }

    private fun runFar() {
        timer?.cancel()
        binding.tvFarCountdown.text = getString(R.string.near_round_far_fmt, farRemaining)
        timer = object : CountDownTimer(farRemaining * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                farRemaining = ((millisUntilFinished + 999L) / 1000L).toInt()
                binding.tvFarCountdown.text = getString(R.string.near_round_far_fmt, farRemaining)
            }

            override fun onFinish() {
                farRemaining = 0
                binding.tvFarCountdown.setText(R.string.near_round_far_done)
            }
        }.start()
    }

    private fun hitBlink(dot: MaterialButton) {
        dot.isEnabled = false
        draft = draft.copy(blinkDotsHit = draft.blinkDotsHit + 1)
        showBlinks()
    }

    private fun showBlinks() {
        binding.tvBlinkProgress.text = getString(R.string.near_round_blink_fmt, draft.blinkDotsHit, BLINK_DOTS)
    }

    /**
     * The far look counts as completed only when its countdown ran out and all three dots were
     * hit; continuing earlier is allowed and stores the round as not completed.
     */
    private fun toCompare() {
        timer?.cancel()
        draft = draft.copy(
            step = STEP_COMPARE,
            farLookCompleted = farRemaining == 0 && draft.blinkDotsHit >= BLINK_DOTS,
        )
        writeDraft()
        render()
    }

    private fun writeDraft() {
        val snapshot = draft
        lifecycleScope.launch { HealthStore.writeNearWorkDraft(this@NearWorkRoundActivity, snapshot) }
    }

    /** Disabled at once, so a second tap cannot append the round twice. */
    private fun save() {
        binding.btnSaveRound.isEnabled = false
        val now = System.currentTimeMillis()
        val round = NearWorkRound(
            "round_$now",
            now,
            draft.scene,
            draft.plannedMinutes,
            draft.actualSeconds,
            draft.comfortBefore,
            draft.comfortAfter,
            draft.farLookCompleted,
            draft.pushedBack,
            source,
        )
        lifecycleScope.launch {
            HealthStore.appendNearWorkRound(this@NearWorkRoundActivity, round)
            HealthStore.clearNearWorkDraft(this@NearWorkRoundActivity)
            NearWorkRoundUnlock.onRoundSaved(this@NearWorkRoundActivity, round)
            finish()
        }
    }

    companion object {
        /** A whole round, starting from the open step. */
        const val DISTANCE_NEAR = 1
        /** Only the far look and compare steps, as the self-tests and the journal offer. */
        const val DISTANCE_FAR = 2

        private const val STEP_OPEN = 0
        private const val STEP_FOCUS = 1
        private const val STEP_FAR = 2
        private const val STEP_COMPARE = 3
        /** The 20-20-20 rule: twenty seconds looking six metres away. */
        private const val FAR_SECONDS = 20
        private const val BLINK_DOTS = 3

        private const val EXTRA_DISTANCE = "extra_distance_type"
        private const val EXTRA_SCENE = "extra_scene"
        private const val EXTRA_SOURCE = "extra_source"

        fun start(
            context: Context,
            distanceType: Int = DISTANCE_NEAR,
            scene: String = NearWorkScene.SCREEN,
            source: String = "normal",
        ) {
            context.startActivity(
                Intent(context, NearWorkRoundActivity::class.java)
                    .putExtra(EXTRA_DISTANCE, distanceType)
                    .putExtra(EXTRA_SCENE, scene)
                    .putExtra(EXTRA_SOURCE, source)
            )
        }
    }
}
