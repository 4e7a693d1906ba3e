/*
 * Shows a prebuilt report string in a dialog with copy and close buttons. The companion's show
 * puts the text into the fragment arguments, and onCreateDialog reads it back from there, so the
 * dialog can be rebuilt from its arguments alone.
 */
package com.draleto.eyenote.ui.track

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.DialogTrackExportBinding

/** Shows a local progress snapshot report and offers copy-to-clipboard. */
class TrackExportDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument becomes empty text rather than null, so the body and the copy action
        // always have a String.
        val report = requireArguments().getString(ARG_REPORT).orEmpty()
        val binding = DialogTrackExportBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvExportBody.text = report
        // Copies the exact text shown in the body, then confirms with a short toast.
        binding.btnExportCopy.setOnClickListener {
            copyToClipboard(requireContext(), report)
            Toast.makeText(
                requireContext(),
                R.string.track_export_copied_toast,
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.btnExportClose.setOnClickListener { dismiss() }
        // The inflated layout supplies its own copy and close buttons, so the builder sets no
        // buttons of its own.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    private fun copyToClipboard(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("track_report", text))
    }

    companion object {
        private const val ARG_REPORT = "report"

        /**
         * This is the way to open the dialog, because requireArguments throws if the fragment has
         * no arguments.
         */
        fun show(fm: FragmentManager, report: String) {
            val dialog = TrackExportDialog().apply {
                arguments = Bundle().apply { putString(ARG_REPORT, report) }
            }
            dialog.show(fm, "track_export")
        }
    }
}
