/*
 * Shows the record screen as a single full-page activity. It inflates a toolbar layout and places
 * a RecordFragment in record_container, and the toolbar's navigation button finishes the activity.
 * start launches it from any Context.
 */
package com.draleto.eyenote.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivityRecordBinding

/**
 * 记录独立页，仅承载 [RecordFragment]。
 */
class RecordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing fragment, so replacing again would build a second, fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.record_container, RecordFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecordActivity::class.java))
        }
    }
}
