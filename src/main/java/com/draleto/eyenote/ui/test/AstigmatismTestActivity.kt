/*
 * Runs a three-stage astigmatism self-check on one screen by switching which of the intro, testing
 * and result sections is visible. The start button moves from intro to testing. Each of the three
 * answer buttons passes its own result string to report, which replaces testing with the result.
 * Retry brings back the intro. Each result shown adds one record; the only screen state is which
 * section is showing.
 */
package com.draleto.eyenote.ui.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.ArchiveKind
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityAstigmatismTestBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.launch

/**
 * 散光自测：介绍 → 测试 → 根据用户的选择（均匀 / 方向不均 / 模糊）显示对应结果。
 */
class AstigmatismTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAstigmatismTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAstigmatismTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar back arrow closes the screen at any stage.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // layoutIntro is an included layout, so its visibility is toggled through root, unlike the
        // other two sections.
        binding.layoutIntro.apply {
            tvIntroTitle.setText(R.string.astigmatism_test_intro_title)
            tvIntroContent.setText(R.string.astigmatism_test_intro_content)
            btnStart.setText(R.string.astigmatism_test_start)
            btnStart.setOnClickListener {
                binding.layoutIntro.root.visibility = View.GONE
                binding.layoutTesting.visibility = View.VISIBLE
            }
        }

        binding.btnEven.setOnClickListener {
            report(getString(R.string.astigmatism_test_result_uniform))
        }
        binding.btnUneven.setOnClickListener {
            report(getString(R.string.astigmatism_test_result_directional))
        }
        binding.btnBlur.setOnClickListener {
            report(getString(R.string.astigmatism_test_result_blur))
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.btnRetry.setOnClickListener { restore() }
        binding.btnFarRound.setOnClickListener {
            // Opens NearWorkRoundActivity with DISTANCE_FAR and a source tag that names this
            // test.
            NearWorkRoundActivity.start(
                context = this,
                distanceType = NearWorkRoundActivity.DISTANCE_FAR,
                source = "astigmatism_test"
            )
        }
    }

    private fun report(message: String) {
        binding.layoutTesting.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE
        binding.tvResult.text = message
        val now = System.currentTimeMillis()
        lifecycleScope.launch {
            HealthStore.appendTimeline(
                this@AstigmatismTestActivity,
                TimelineLog(
                    "astigmatism_test_$now",
                    ArchiveKind.ASTIGMA,
                    getString(R.string.record_astigmatism_test_title),
                    message,
                    now,
                ),
            )
        }
    }

    /**
     * Returns to the intro and also hides testing, so only one section shows whichever stage retry
     * came from.
     */
    private fun restore() {
        binding.layoutResult.visibility = View.GONE
        binding.layoutIntro.root.visibility = View.VISIBLE
        binding.layoutTesting.visibility = View.GONE
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AstigmatismTestActivity::class.java))
        }
    }
}
