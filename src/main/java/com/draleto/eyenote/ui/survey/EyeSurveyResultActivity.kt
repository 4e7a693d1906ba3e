/*
 * Shows the guidance for a profile id carried in the launch intent. Callers build that intent with
 * the companion intent(). onCreate reads the id back, resolves it through
 * EyeSurveyGuidanceEngine.fromProfileId, and fills in the title, summary and numbered tips. The
 * toolbar navigation and the home button both lead to goHome.
 */
package com.draleto.eyenote.ui.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.draleto.eyenote.databinding.ActivityEyeSurveyResultBinding
import com.draleto.eyenote.ui.main.MainActivity

class EyeSurveyResultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEyeSurveyResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEyeSurveyResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, which the engine resolves to the balanced
        // profile.
        val profileId = intent.getStringExtra(EXTRA_PROFILE_ID).orEmpty()
        val result = EyeSurveyGuidanceEngine.fromProfileId(profileId)

        binding.toolbarSurveyResult.setNavigationOnClickListener { goHome() }
        binding.tvResultTitle.setText(result.titleRes)
        binding.tvResultSummary.setText(result.summaryRes)

        // Tips are numbered from 1 and separated by a blank line, giving "1. …\n\n2. …".
        val tipLines = result.tipResIds.mapIndexed { index, tipRes ->
            "${index + 1}. ${getString(tipRes)}"
        }
        binding.tvResultTips.text = tipLines.joinToString("\n\n")

        binding.btnSurveyGoHome.setOnClickListener { goHome() }
    }

    private fun goHome() {
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward and removes
        // the activities above it, instead of stacking a new copy. finish then closes this screen.
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * The same key is used by intent() to write the extra and by onCreate to read it.
         */
        private const val EXTRA_PROFILE_ID = "profile_id"

        fun intent(context: Context, profileId: String): Intent =
            Intent(context, EyeSurveyResultActivity::class.java).apply {
                putExtra(EXTRA_PROFILE_ID, profileId)
            }
    }
}
