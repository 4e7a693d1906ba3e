/*
 * Collects one journal entry from a form into mutable fields that the control listeners keep
 * current. On save, those fields become a PageEntry, which JournalEntrySaver stores inside
 * lifecycleScope. A dialog then offers to open NearWorkRoundActivity for the chosen scene, and
 * either button finishes the activity. Every field has a default, so saving without touching any
 * control still produces a complete entry.
 */
package com.draleto.eyenote.ui.journal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.NearWorkScene
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.JournalEntrySaver
import com.draleto.eyenote.databinding.ActivityJournalWriteBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import kotlinx.coroutines.launch

/**
 * 写记录：时长、场景、感受与症状（症状可选）。
 */
class JournalWriteActivity : AppCompatActivity() {

    private lateinit var binding: ActivityJournalWriteBinding
    /**
     * The label and the slider are both seeded from this value before the listener is attached.
     */
    private var minutes = 60
    private var scene = "work"
    private var mood = "normal"
    /**
     * Keeps the symptom keys in the order they were checked and ignores repeated adds. At save it
     * is copied with toSet, so later chip toggles don't change an entry that was already built.
     */
    private val complaints = linkedSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJournalWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }

        binding.tvDurationValue.text = getString(R.string.journal_duration_value, minutes)
        binding.sliderDuration.value = minutes.toFloat()
        // The float is truncated and then raised to at least 5, so a value of 2.7 becomes 2 and
        // then 5, while 45.9 becomes 45.
        binding.sliderDuration.addOnChangeListener { _, value, _ ->
            minutes = value.toInt().coerceAtLeast(5)
            binding.tvDurationValue.text = getString(R.string.journal_duration_value, minutes)
        }

        // Any id not listed, including the case where no chip is checked, maps back to the default
        // "work".
        binding.chipGroupScene.setOnCheckedChangeListener { group, _ ->
            scene = when (group.checkedChipId) {
                R.id.chipSceneStudy -> "study"
                R.id.chipSceneMobile -> "mobile"
                R.id.chipSceneVideo -> "video"
                R.id.chipSceneOutdoor -> "outdoor"
                else -> "work"
            }
        }
        // As with scenes, an unchecked group falls back to "normal".
        binding.chipGroupFeeling.setOnCheckedChangeListener { group, _ ->
            mood = when (group.checkedChipId) {
                R.id.chipFeelingGood -> "good"
                R.id.chipFeelingTired -> "tired"
                R.id.chipFeelingBad -> "bad"
                else -> "normal"
            }
        }

        // Pairs each symptom chip with its stored key, so checking a chip adds the key and
        // unchecking it removes the key.
        listOf(
            binding.chipSymDry to "dry",
            binding.chipSymPain to "pain",
            binding.chipSymBlur to "blur",
            binding.chipSymHeadache to "headache",
            binding.chipSymRed to "red",
            binding.chipSymTear to "tear",
        ).forEach { (chip, key) ->
            chip.setOnCheckedChangeListener { _, checked ->
                if (checked) complaints.add(key) else complaints.remove(key)
            }
        }

        binding.btnSave.setOnClickListener { saveEntry() }
    }

    private fun saveEntry() {
        // The id is "journal_" followed by the current epoch milliseconds.
        val entry = PageEntry(
            "journal_${System.currentTimeMillis()}",
            System.currentTimeMillis(),
            minutes,
            scene,
            mood,
            complaints.toSet(),
        )
        // save suspends inside the coroutine, so the dialog appears only after it returns.
        lifecycleScope.launch {
            JournalEntrySaver.save(this@JournalWriteActivity, entry)
            // Both buttons finish this screen. The positive one first starts NearWorkRoundActivity
            // with the arguments DISTANCE_FAR, the round scene nearest the current one and "journal".
            MaterialAlertDialogBuilder(this@JournalWriteActivity)
                .setTitle(R.string.journal_after_write_far)
                .setMessage(R.string.journal_after_write_far_msg)
                .setPositiveButton(R.string.journal_after_write_far) { _, _ ->
                    NearWorkRoundActivity.start(
                        this@JournalWriteActivity,
                        NearWorkRoundActivity.DISTANCE_FAR,
                        if (scene == "study") NearWorkScene.HOMEWORK else NearWorkScene.SCREEN,
                        "journal",
                    )
                    finish()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
                .show()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, JournalWriteActivity::class.java))
        }
    }
}
