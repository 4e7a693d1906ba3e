/*
 * Binds a fixed list of TimelineLog entries to item rows, one row per entry in list order. Each
 * row shows the headline, readout, formatted time, a label resource chosen from kind, and an
 * optional footnote. The list is set once at construction. To show new data, a new adapter must be
 * created.
 */
package com.draleto.eyenote.ui.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.databinding.ItemRecordBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordAdapter(private val records: List<TimelineLog>) : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

    /**
     * One formatter is shared by all binds. It gives a zero-padded month-day and 24-hour time with
     * no year, in the device's default locale.
     */
    private val formatter = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    class RecordViewHolder(val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordViewHolder(binding)
    }

    override fun getItemCount() = records.size

    /**
     * Every view property is set on each bind, because recycled holders still carry the previous
     * row's text, color and visibility.
     */
    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val log = records[position]
        val binding = holder.binding
        val context = binding.root.context

        binding.tvRecordTitle.text = log.headline
        binding.tvRecordScore.text = log.readout
        binding.tvRecordTime.text = formatter.format(Date(log.at))
        binding.tvRecordType.setText(typeLabel(log.kind))

        // Both branches set visibility. Without the else, a recycled row that once had a footnote
        // would keep showing it. Only a truly empty footnote is hidden, so a whitespace-only one
        // still shows.
        if (log.footnote.isNotEmpty()) {
            binding.tvRecordDetail.text = log.footnote
            binding.tvRecordDetail.visibility = View.VISIBLE
        } else {
            binding.tvRecordDetail.visibility = View.GONE
        }

        binding.tvRecordScore.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The readout row uses isNotBlank, unlike the footnote, so a readout of only spaces is
        // hidden.
        binding.tvRecordScore.visibility = if (log.readout.isNotBlank()) View.VISIBLE else View.GONE
    }

    /** 把 timeline 的英文 type 映射成显示标签的字符串资源。 */
    private fun typeLabel(type: String): Int = when (type) {
        "drill" -> R.string.record_type_training
        "daily" -> R.string.record_type_task
        "stage" -> R.string.record_type_challenge
        "acuity" -> R.string.record_type_vision
        "hue" -> R.string.record_type_color
        "astigma" -> R.string.record_type_astigmatism
        "diary" -> R.string.record_type_habit
        "track" -> R.string.record_type_journal
        else -> R.string.record_type_training
    }
}
