/*
 * Hosts the achievement screen: it inflates the layout, makes the toolbar's navigation button
 * close the screen, and places an AchievementFragment, which loads and lists everything. Callers
 * open it with the companion start helper, which needs only a Context.
 */
package com.draleto.eyenote.ui.achievement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivityAchievementBinding

class AchievementActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAchievementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // This runs only on a fresh launch, because after recreation the fragment manager restores
        // the existing fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.achievement_container, AchievementFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AchievementActivity::class.java))
        }
    }
}
