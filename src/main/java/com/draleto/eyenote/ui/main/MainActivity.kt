/*
 * Hosts the app's bottom navigation, wired to the nav host's controller so that choosing a tab
 * navigates. On a fresh launch only, it switches to the tab named in the intent extra, then reads
 * the stored survey once and may show the survey dialog. A one-shot flag, set by openJournalTab
 * and cleared by consumePendingJournalWrite, carries a write-entry request to whoever reads it
 * after the tab switch.
 */
package com.draleto.eyenote.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.draleto.eyenote.R
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityMainBinding
import com.draleto.eyenote.ui.survey.EyeSurveyDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class MainActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_SELECT_TAB = "select_tab"
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var navHost: NavHostFragment

    /** Set when the journal tab should start a new entry; read once via [consumePendingJournalWrite]. */
    var pendingOpenJournalWrite: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        binding.bottomNav.setupWithNavController(navHost.navController)

        // This runs only on first creation, so a recreated activity does not apply the intent tab
        // again or show the survey again.
        if (savedInstanceState == null) {
            // Posting defers the work until after the current layout pass, when the nav host and
            // bottom bar are attached.
            window.decorView.post {
                // 先于问卷弹窗处理 Tab 切换
                val tabId = intent.getIntExtra(EXTRA_SELECT_TAB, 0)
                // Zero is the default when the extra is absent, so no tab switch happens.
                if (tabId != 0) selectTab(tabId)

                lifecycleScope.launch {
                    // first() takes one snapshot of the survey flow instead of collecting later
                    // updates.
                    val survey = HealthStore.readSurvey(this@MainActivity).first()
                    if (EyeSurveyDialogFragment.shouldAutoPrompt(survey)) {
                        EyeSurveyDialogFragment.show(supportFragmentManager, true)
                    }
                }
            }
        }
    }

    fun selectTab(destinationId: Int) {
        // Setting the selected item goes through the listener installed by setupWithNavController,
        // which performs the navigation.
        binding.bottomNav.selectedItemId = destinationId
    }

    /** Switch to journal tab; when [andWrite], flags a pending write for [consumePendingJournalWrite]. */
    fun openJournalTab(andWrite: Boolean = false) {
        if (andWrite) pendingOpenJournalWrite = true
        selectTab(R.id.journalBookFragment)
    }

    /**
     * This returns the flag and clears it, so it yields true at most once per
     * openJournalTab(true).
     */
    fun consumePendingJournalWrite(): Boolean {
        val v = pendingOpenJournalWrite
        pendingOpenJournalWrite = false
        return v
    }
}
