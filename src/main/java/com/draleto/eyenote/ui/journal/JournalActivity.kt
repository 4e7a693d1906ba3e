/*
 * Hosts a JournalFragment on a single screen with a toolbar whose navigation button closes it;
 * other code opens the screen through the companion start method.
 */
package com.draleto.eyenote.ui.journal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivityJournalBinding

/** 护眼日记页面，内容由 JournalFragment 提供。 */
class JournalActivity : AppCompatActivity() {

    private lateinit var binding: ActivityJournalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The fragment is added only on a fresh launch. After recreation, the fragment manager
        // restores the existing one, so replacing again would build a second, fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.journal_container, JournalFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, JournalActivity::class.java))
        }
    }
}
