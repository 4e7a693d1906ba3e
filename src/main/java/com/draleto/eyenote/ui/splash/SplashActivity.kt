/*
 * Gates app entry on privacy consent, then feature onboarding, then a visible countdown before
 * opening the main screen. Declining the privacy dialog closes the whole task, while accepting
 * stores consent and continues. Continuing either starts the countdown at once or launches
 * onboarding and checks completion again on return; if it is still incomplete, the splash stays
 * put. The countdown opens MainActivity and finishes this screen.
 */
package com.draleto.eyenote.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivitySplashBinding
import com.draleto.eyenote.onboarding.FeatureOnboardingStore
import com.draleto.eyenote.privacy.ArchiveConsentBook
import com.draleto.eyenote.ui.main.MainActivity
import com.draleto.eyenote.ui.onboarding.OnboardingActivity
import com.draleto.eyenote.ui.privacy.PrivacyGuideDialog

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Guards beginCountdown so the timer and the MainActivity launch happen at most once, even if
     * both paths reach it.
     */
    private var countdownStarted = false
    private var ticker: CountDownTimer? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                if (FeatureOnboardingStore.isCompleted(this@SplashActivity).first()) {
                    beginCountdown()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 检查隐私同意状态
        lifecycleScope.launch {
            if (ArchiveConsentBook.isAccepted(this@SplashActivity).first()) {
                // 已同意，继续流程
                proceedAfterPrivacyAgreed()
            } else {
                // 未同意，显示隐私引导弹窗
                showPrivacyGuide()
            }
        }
    }
    
    private fun showPrivacyGuide() {
        PrivacyGuideDialog.show(
            this,
            {
                lifecycleScope.launch {
                    // Consent is stored before proceeding so later launches skip the dialog.
                    ArchiveConsentBook.accept(this@SplashActivity, true)
                    proceedAfterPrivacyAgreed()
                }
            },
            {
                // 不同意则退出应用
                finishAffinity()
            }
        )
    }
    
    private suspend fun proceedAfterPrivacyAgreed() {
        if (FeatureOnboardingStore.isCompleted(this).first()) {
            beginCountdown()
        } else {
            onboardingLauncher.launch(Intent(this, OnboardingActivity::class.java))
        }
    }

    private fun beginCountdown() {
        if (countdownStarted) return
        countdownStarted = true
        binding.countdownContainer.visibility = View.VISIBLE
        binding.tvCountdownHint.visibility = View.VISIBLE
        ticker?.cancel()
        // The first tick arrives with about 3400 ms left, so the display starts at 4 and steps
        // down each second.
        ticker = object : CountDownTimer(3400, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one rounds the remaining time up, e.g. 2400 ms gives 2 + 1
                // = 3.
                val next = (millisUntilFinished / 1000 + 1).toInt()
                binding.tvCountdown.text = getString(R.string.splash_countdown_seconds, next)
            }

            override fun onFinish() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }
        ticker?.start()
    }

    override fun onDestroy() {
        // Stops a pending onFinish from starting MainActivity after this activity is gone.
        ticker?.cancel()
        super.onDestroy()
    }
}
