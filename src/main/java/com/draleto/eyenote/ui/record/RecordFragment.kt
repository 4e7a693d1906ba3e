/*
 * Builds the record screen from HealthStore's timeline. Each emission from readTimeline is passed
 * to render, which rewrites the total, the 7-day bucket chart, the three category counts and the
 * list adapter from scratch. The view binding lives only from onCreateView to onDestroyView, so
 * render and the click handlers depend on the view still existing.
 */
package com.draleto.eyenote.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentRecordBinding
import com.draleto.eyenote.ui.round.NearWorkRoundActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 记录 Fragment。
 *
 * 读 [HealthStore.readTimeline] → 渲染近 7 天柱状图、按视力/训练/其他三类汇总次数、时间轴流水列表（[RecordAdapter]）。
 * 「清空」按钮 = [HealthStore.clearTimeline]；「开始一轮」按钮跳 [NearWorkRoundActivity]。
 * binding 在 onDestroyView 置空。
 */
class RecordFragment : Fragment() {

    private var _binding: FragmentRecordBinding? = null
    /**
     * This getter throws once _binding is null, so any access after onDestroyView fails.
     */
    private val binding get() = _binding!!

    /** The timeline collector of the current resume; onPause cancels it, so only one runs. */
    private var timelineJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRecords.layoutManager = LinearLayoutManager(requireContext())

        // 清空：清 timeline
        binding.btnClearRecords.setOnClickListener {
            // The handler touches no views. Any visible change after clearing depends on what
            // readTimeline emits next.
            lifecycleScope.launch { HealthStore.clearTimeline(requireContext()) }
        }

        // 开始一轮：来源标记为记录入口
        binding.btnRecordStartRound.setOnClickListener {
            NearWorkRoundActivity.start(requireContext(), source = "record")
        }
    }

    override fun onResume() {
        super.onResume()
        timelineJob = lifecycleScope.launch {
            // Collection runs from resume to pause, and each list it receives replaces the whole
            // screen via render.
            HealthStore.readTimeline(requireContext()).collect { render(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        timelineJob?.cancel()
    }

    private fun render(records: List<TimelineLog>) {
        // The total counts every record, not just the last seven days.
        binding.tvRecordTotal.text = records.size.toString()

        // 近 7 天按 HealthStore.markOf 的日期标记分桶计数
        val week = LinkedHashMap<String, Int>()
        // Keys are inserted from six days ago up to today, and LinkedHashMap keeps that order.
        // This lets counts line up with weekDayLabels. For example, offset 6 is inserted first and
        // offset 0 (today) last.
        for (offset in 6 downTo 0) {
            // Each day is found by subtracting whole 24-hour periods from now, then converting to
            // a day key with markOf.
            week[HealthStore.markOf(System.currentTimeMillis() - offset * 86_400_000L)] = 0
        }
        for (r in records) {
            val key = HealthStore.markOf(r.at)
            // Only keys inside the window are counted. A record from 10 days ago has no key and is
            // skipped. Two records today make the last value 2.
            if (week.containsKey(key)) week[key] = (week[key] ?: 0) + 1
        }
        val counts = week.values.toList()
        // counts always has seven entries, and the week sum is their total.
        binding.tvRecordWeekSum.text = getString(R.string.record_week_sum_fmt, counts.sum())
        binding.chartWeek.setValues(counts, weekDayLabels())

        var vision = 0; var training = 0; var other = 0
        // Kinds outside the three lists are counted nowhere. Because of that, vision + training +
        // other can be less than the total.
        records.groupingBy { it.kind }.eachCount().forEach { (type, count) ->
            when (type) {
                "acuity" -> vision += count
                "drill", "daily", "stage" -> training += count
                "hue", "astigma", "diary", "track" -> other += count
            }
        }
        binding.tvRecordVision.text = vision.toString()
        binding.tvRecordTraining.text = training.toString()
        binding.tvRecordOther.text = other.toString()

        binding.tvRecordEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.rvRecords.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is attached on every render, so the list is fully replaced rather than
        // diffed.
        binding.rvRecords.adapter = RecordAdapter(records)
    }

    /** 近 7 天的星期标签（去掉"星期"前缀），从 6 天前到今天。 */
    private fun weekDayLabels(): List<String> {
        val dayCal = Calendar.getInstance()
        // Weekdays are formatted in the China locale. Stripping the shared "星期" prefix leaves a
        // short label, in the same 6-days-ago-to-today order as the buckets.
        val dayFmt = SimpleDateFormat("E", Locale.CHINA)
        return (6 downTo 0).map { offset ->
            dayCal.timeInMillis = System.currentTimeMillis() - offset * 86_400_000L
            dayFmt.format(Date(dayCal.timeInMillis)).replace("星期", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy. After this, binding access throws
        // until onCreateView runs again.
        _binding = null
    }

    companion object {
        /** 启动承载本 Fragment 的 [RecordActivity]。 */
        fun start(context: Context) {
            context.startActivity(Intent(context, RecordActivity::class.java))
        }
    }
}
