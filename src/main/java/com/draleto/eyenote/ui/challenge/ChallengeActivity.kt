/*
 * Hosts the challenge level screen: it inflates its layout, wires the toolbar back button to
 * finish, and places a ChallengeFragment into challenge_container.
 */
package com.draleto.eyenote.ui.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivityChallengeBinding

/** 视力挑战关卡（闯关 Fragment 容器）。 */
class ChallengeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChallengeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and a second replace would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.challenge_container, ChallengeFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChallengeActivity::class.java))
        }
    }
}
