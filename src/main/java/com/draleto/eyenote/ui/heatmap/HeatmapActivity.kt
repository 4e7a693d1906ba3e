/*
 * Shows the journal's pages as a heat map of the last twelve weeks, with four figures under it:
 * all pages, the days with any page, the current streak of days and this week's pages. The screen
 * follows HealthStore's pages while it is shown; the toolbar's navigation and the back button close
 * it.
 */
package com.draleto.eyenote.ui.heatmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.data.store.JournalDerivedSync
import com.draleto.eyenote.databinding.ActivityHeatmapBinding
import java.util.Calendar
import kotlinx.coroutines.launch

/** 记录热力图：近 12 周每天的记录页数与四项统计。 */
class HeatmapActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHeatmapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeatmapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnHeatmapBack.setOnClickListener { finish() }

        lifecycleScope.launch {
            HealthStore.readPages(this@HeatmapActivity).collect { render(it) }
        }
    }

    private fun render(pages: List<PageEntry>) {
        // Pages per day mark, e.g. two pages today and one yesterday give {today=2, yesterday=1}.
        val perDay = pages.groupingBy { HealthStore.markOf(it.at) }.eachCount()
        val today = HealthStore.todayMark()
        val weekStart = HealthStore.weekStartMark()
        val week = perDay.filterKeys { it in weekStart..today }.values.sum()

        binding.tvHeatmapTotal.text = getString(R.string.heatmap_stat_total) + " " + pages.size
        binding.tvHeatmapActive.text = getString(R.string.heatmap_stat_active) + " " + perDay.size
        binding.tvHeatmapStreak.text =
            getString(R.string.heatmap_stat_streak) + " " + JournalDerivedSync.streakDays(pages)
        binding.tvHeatmapWeek.text = getString(R.string.heatmap_stat_week) + " " + week

        // The grid starts on the Monday HeatmapView.WEEKS - 1 weeks before this week's Monday.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7) - (HeatmapView.WEEKS - 1) * 7)
        val days = List(HeatmapView.WEEKS * 7) {
            val mark = HealthStore.markOf(cal.timeInMillis)
            cal.add(Calendar.DAY_OF_MONTH, 1)
            if (mark > today) -1 else perDay[mark] ?: 0
        }
        binding.heatmap.setDays(days)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HeatmapActivity::class.java))
        }
    }
}
