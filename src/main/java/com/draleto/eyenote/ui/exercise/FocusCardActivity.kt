/*
 * Runs an eight-beat focus drill in which a single glyph alternates between large near text and
 * small far text. showBeat starts a four-second countdown that keeps the 看到 button disabled;
 * onSeen advances beatIndex and either shows the next beat or switches to the completion panel.
 * Only beatIndex survives recreation, so a restored beat restarts its full wait. On the completion
 * panel, saveAndFinish appends one timeline entry and then closes the screen.
 */
package com.draleto.eyenote.ui.exercise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityFocusCardBinding
import kotlinx.coroutines.launch

/**
 * 数字盯卡：近点与远点交替显示。
 * 每拍显示满 4 秒后才可点「看到」，全部 8 拍完成后可保存记录。
 */
class FocusCardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFocusCardBinding
    /**
     * Zero-based beat number from 0 to TOTAL_BEATS; reaching 8 means the drill is complete.
     */
    private var beatIndex = 0
    private var timer: CountDownTimer? = null
    private var waitSeconds = BEAT_WAIT_SECONDS
    /**
     * Set before the coroutine launches, so a second tap on save only calls finish and cannot
     * write a duplicate record.
     */
    private var saved = false

    // 8 拍：近 / 远 交替
    // - 近点（偶数拍）：大字显示
    // - 远点（奇数拍）：小字显示
    private val glyphs = listOf("静", "思", "远", "近", "明", "柔", "息", "望")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFocusCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 顶栏返回：直接关闭，不写库
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnSeen.setOnClickListener { onSeen() }
        binding.btnSave.setOnClickListener { saveAndFinish() }
        // A restored value of 8 goes straight to the completion panel without starting any timer.
        if (savedInstanceState != null) beatIndex = savedInstanceState.getInt(STATE_BEAT, 0)
        if (beatIndex >= TOTAL_BEATS) showComplete() else showBeat()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_BEAT, beatIndex)
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun showBeat() {
        binding.layoutActive.visibility = View.VISIBLE
        binding.layoutComplete.visibility = View.GONE
        // Even beats are near. For example, beatIndex 0 shows "1/8" and 静 at 56sp, while beatIndex
        // 1 shows 思 at 22sp.
        val near = beatIndex % 2 == 0
        binding.tvBeat.text = getString(R.string.focus_card_beat_fmt, beatIndex + 1, TOTAL_BEATS)
        binding.tvHint.setText(if (near) R.string.focus_card_near_hint else R.string.focus_card_far_hint)
        binding.tvGlyph.text = glyphs[beatIndex % glyphs.size]
        binding.tvGlyph.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (near) 56f else 22f)
        binding.btnSeen.isEnabled = false
        waitSeconds = BEAT_WAIT_SECONDS
        binding.tvWait.text = getString(R.string.focus_card_wait, waitSeconds)
        // Cancelling first keeps only one countdown writing to tvWait and enabling the button.
        timer?.cancel()
        timer = object : CountDownTimer(BEAT_WAIT_SECONDS * 1000L, 1000L) {
            override fun onTick(ms: Long) {
                // Integer division floors the remaining time, so 3990 ms displays as 3.
                waitSeconds = (ms / 1000).toInt().coerceAtLeast(0)
                binding.tvWait.text = getString(R.string.focus_card_wait, waitSeconds)
            }
            override fun onFinish() {
                waitSeconds = 0
                binding.tvWait.text = getString(R.string.focus_card_seen)
                binding.btnSeen.isEnabled = true
            }
        }.start()
    }

    private fun onSeen() {
        // 点击即算，不验符号
        timer?.cancel()
        beatIndex += 1
        if (beatIndex >= TOTAL_BEATS) showComplete() else showBeat()
    }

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
        // finish runs only after appendTimeline returns inside this lifecycle-bound coroutine.
        lifecycleScope.launch {
            val entry = TimelineLog(
                "focus_card_${System.currentTimeMillis()}",
                "drill",
                getString(R.string.record_focus_card_title),
                getString(R.string.record_focus_card_readout),
                System.currentTimeMillis(),
                getString(R.string.focus_card_disclaimer)
            )
            HealthStore.appendTimeline(this@FocusCardActivity, entry)
            finish()
        }
    }

    companion object {
        private const val TOTAL_BEATS = 8
        private const val BEAT_WAIT_SECONDS = 4
        private const val STATE_BEAT = "beat"

        /**
         * Launches the drill from any Context without extras; it always starts at beat 0.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FocusCardActivity::class.java))
        }
    }
}
