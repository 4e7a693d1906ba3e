/*
 * Shows one of two policy documents as a web page. Callers go through openPrivacyPolicy or
 * openUserAgreement, which put a type string in the launching intent; onCreate maps that type to a
 * title and a URL string resource, sets up the toolbar and loads the URL into the WebView. Back
 * presses first walk the WebView's history and leave the screen only when none is left, and
 * onDestroy stops and destroys the WebView before the activity's own teardown.
 */
package com.draleto.eyenote.ui.policy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivityPolicyContentBinding

/**
 * Activity for displaying policy content (Privacy Policy or User Agreement).
 */
class PolicyContentActivity : AppCompatActivity() {

    companion object {
        /**
         * Kept private so the extra is only ever set through buildIntent with one of the two type
         * constants.
         */
        private const val EXTRA_POLICY_TYPE = "policy_type"

        const val TYPE_PRIVACY = "privacy"
        const val TYPE_USER_AGREEMENT = "user_agreement"

        fun openPrivacyPolicy(context: Context) {
            context.startActivity(buildIntent(context, TYPE_PRIVACY))
        }

        fun openUserAgreement(context: Context) {
            context.startActivity(buildIntent(context, TYPE_USER_AGREEMENT))
        }

        private fun buildIntent(context: Context, policyType: String): Intent {
            return Intent(context, PolicyContentActivity::class.java).apply {
                putExtra(EXTRA_POLICY_TYPE, policyType)
            }
        }
    }

    private lateinit var binding: ActivityPolicyContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get policy type from intent
        val policyType = intent.getStringExtra(EXTRA_POLICY_TYPE) ?: TYPE_PRIVACY
        // Any value other than TYPE_USER_AGREEMENT, including a missing extra defaulted just
        // above, falls to the privacy policy title and URL.
        val (titleRes, urlRes) = when (policyType) {
            TYPE_USER_AGREEMENT -> R.string.user_agreement_title to R.string.user_agreement_url
            else -> R.string.privacy_policy_title to R.string.privacy_policy_url
        }

        // Setup toolbar
        binding.toolbar.title = getString(titleRes)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Load URL with WebView
        val url = getString(urlRes)
        prepareWebView(url)

        // Handle back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // Disabling this callback before dispatching again lets the press reach other
                    // callbacks or the default back handling, which finishes the activity; while
                    // it stays enabled, the dispatcher would hand the press straight back to this
                    // callback.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun prepareWebView(url: String) {
        binding.webView.settings.apply {
            // JavaScript and DOM storage let script-driven pages render; overview mode with a wide
            // viewport fits the page width to the screen.
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Hides the bar once a page finishes; onProgressChanged also hides it at 100, so
                // either path leaves the bar gone.
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Every report shows the bar again, so later navigation inside the WebView shows
                // progress after an earlier hide; for example 40 shows the bar at 40, while 100
                // sets it and then hides it.
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
                if (newProgress >= 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        binding.webView.apply {
            // Loading is stopped and the WebView destroyed while binding is still set, before
            // super.onDestroy runs.
            stopLoading()
            destroy()
        }
        super.onDestroy()
    }
}
