/*
 * Collects one journal entry from a seek bar, two radio groups and six checkboxes. The current
 * choices live in mutable fields that the widget listeners overwrite as the user interacts. Save
 * snapshots those fields into a PageEntry, passes it to JournalEntrySaver on the main dispatcher,
 * then dismisses the dialog and runs onSaved. The constructor is private, so instances come only
 * from the companion show function.
 */
package com.draleto.eyenote.ui.journal

import android.app.Dialog
import android.content.Context
import android.widget.SeekBar
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.JournalEntrySaver
import com.draleto.eyenote.databinding.DialogJournalAddBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 「新建护眼日记」对话框：填写用眼时长、场景、感受与不适症状并保存。 */
class JournalAddDialog private constructor(
    context: Context,
    private val onSaved: () -> Unit
) : Dialog(context) {
    private val binding = DialogJournalAddBinding.inflate(layoutInflater)
    /**
     * These defaults are saved unchanged if the user never moves the matching control.
     */
    private var minutes = 60
    private var scene = "work"
    private var mood = "normal"
    private val complaints = mutableSetOf<String>()

    init {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        binding.seekDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress below 5 is raised to 5, so dragging to 0 records 5 minutes. The upper
                // limit is whatever maximum the seek bar has.
                minutes = progress.coerceAtLeast(5)
                binding.tvDurationValue.text = context.getString(R.string.journal_duration_value, minutes)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.rgScene.setOnCheckedChangeListener { _, id ->
            scene = when (id) {
                R.id.rbSceneStudy -> "study"
                R.id.rbSceneMobile -> "mobile"
                R.id.rbSceneVideo -> "video"
                R.id.rbSceneOutdoor -> "outdoor"
                else -> "work"
            }
        }
        binding.rgFeeling.setOnCheckedChangeListener { _, id ->
            mood = when (id) {
                R.id.rbFeelingTired -> "tired"
                R.id.rbFeelingGood -> "good"
                R.id.rbFeelingBad -> "bad"
                else -> "normal"
            }
        }
        listOf(
            binding.cbSymDry to "dry",
            binding.cbSymBlur to "blur",
            binding.cbSymPain to "pain",
            binding.cbSymRed to "red",
            binding.cbSymHeadache to "headache",
            binding.cbSymTear to "tear"
        ).forEach { (cb, key) ->
            cb.setOnCheckedChangeListener { _, checked ->
                if (checked) complaints.add(key) else complaints.remove(key)
            }
        }

        binding.btnJournalSave.setOnClickListener { save() }
        binding.btnJournalCancel.setOnClickListener { dismiss() }
    }

    private fun save() {
        val ctx = context
        // One tap saves once: the button stays off until the dialog is dismissed.
        binding.btnJournalSave.isEnabled = false
        CoroutineScope(Dispatchers.Main).launch {
            // The id and the timestamp come from two separate clock reads, so they can differ
            // slightly. Copying complaints with toSet keeps later checkbox changes out of the
            // stored entry.
            val entry = PageEntry(
                id = "journal_${System.currentTimeMillis()}",
                at = System.currentTimeMillis(),
                minutes = minutes,
                scene = scene,
                mood = mood,
                complaints = complaints.toSet()
            )
            JournalEntrySaver.save(ctx, entry)
            // Dismissing and the onSaved callback run only after the save call returns.
            dismiss()
            onSaved()
        }
    }

    companion object {
        fun show(context: Context, onSaved: () -> Unit) {
            JournalAddDialog(context, onSaved).show()
        }
    }
}
