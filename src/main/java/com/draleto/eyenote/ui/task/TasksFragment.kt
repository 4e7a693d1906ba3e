/*
 * Shows today's checklist and keeps the stored checklist state current. A coroutine tied to the
 * fragment collects the stored state and re-renders progress, streak and list on each emission.
 * Each toggle writes a new state back, and that same collection picks it up and renders it,
 * closing the loop.
 */
package com.draleto.eyenote.ui.task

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
import com.draleto.eyenote.data.dailyTasks
import com.draleto.eyenote.data.model.ChecklistState
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentTasksBinding
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 每日任务清单页。
 *
 * 勾选后写回清单状态（[HealthStore.writeChecklist]）。
 * 当 [dailyTasks] 全部勾满时：若当日尚未计入连续实践则把连续实践计数 ＋1（与上次全勾日隔了一天以上则从 1 重新计），
 * 并把最后全勾日记录为今天、向时光轴追加一条"任务完成"记录。
 */
class TasksFragment : Fragment() {

    private var _binding: FragmentTasksBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    /** 当日标记：勾选统计的基准日 */
    private val today: String = HealthStore.todayMark()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTasksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvTasks.layoutManager = LinearLayoutManager(requireContext())
        binding.tvTaskDate.text = today

        // 持续观察清单状态：dayMark 等于今天才做完成态展示，否则视为新的一天、全部未勾
        // 连续实践天数取自 unbrokenDays，与完成态一起刷新
        lifecycleScope.launch {
            // collect keeps running for the coroutine's life and calls render for every stored
            // change, including the writes made by onTaskToggled.
            HealthStore.readChecklist(requireContext()).collect { state ->
                render(done = doneToday(state), streak = state.unbrokenDays)
            }
        }
    }

    /** A set stored on an earlier day reads as empty: a new day starts with nothing ticked. */
    private fun doneToday(state: ChecklistState): Set<String> =
        if (state.dayMark == today) state.clearedIds else emptySet()

    /** 渲染完成进度 + 连续实践天数 + 列表（勾选状态） */
    private fun render(done: Set<String>, streak: Int) {
        val total = dailyTasks.size
        // Progress counts done tasks; e.g. 2 done out of 5 gives progress 2 and the text filled
        // with 2 and 5.
        binding.progressTasks.progress = done.size
        binding.tvTaskProgress.text = getString(R.string.task_progress_format, done.size, total)
        binding.tvTaskStreak.text = getString(R.string.task_streak_format, streak)

        // A new adapter is built on every render; a toggle builds on the stored set, not on the
        // set this render displayed.
        binding.rvTasks.adapter = TaskAdapter(dailyTasks, done) { task, checked ->
            onTaskToggled(task.id, checked)
        }
    }

    /**
     * 勾选一条任务：若全勾满，当日首次达成时递增连续实践计数（断档后从 1 重新计），并写最后全勾日、
     * 写一条任务完成时光轴；最后把新清单整体覆盖写回（unbrokenDays 也合并在同一份 ChecklistState 里）。
     */
    private fun onTaskToggled(taskId: String, checked: Boolean) {
        lifecycleScope.launch {
            val ctx = requireContext()
            // 用 first() 取当前持久化态做基底
            val persisted = HealthStore.readChecklist(ctx).first()
            // The new set builds on today's persisted set, so a second tick made before the list
            // re-renders keeps the first; e.g. stored {a, b} with c checked gives {a, b, c}.
            val base = doneToday(persisted)
            val newSet = if (checked) base + taskId else base - taskId
            // The streak starts from the stored count; unchecking never lowers it, and a full day
            // after a gap restarts it at 1.
            var newUnbroken = persisted.unbrokenDays

            // 全勾满时：仅当最后全勾日不是今天才递增连续实践
            if (newSet.size >= dailyTasks.size) {
                // Completing, unchecking and completing again on the same day finds today as the
                // last full day the second time, so the streak rises by 1 only once per day.
                val lastFullDay = HealthStore.readLastFullDay(ctx).first()
                val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
                val yesterdayMark = HealthStore.markOf(yesterday.timeInMillis)
                if (lastFullDay != today) {
                    newUnbroken = if (lastFullDay == yesterdayMark) newUnbroken + 1 else 1
                }
                HealthStore.writeLastFullDay(ctx, today)
                // The entry id embeds today's mark. The score text uses the task total, and the
                // detail uses the already updated streak.
                HealthStore.appendTimeline(
                    ctx,
                    TimelineLog(
                        "task_$today",
                        "daily",
                        getString(R.string.record_task_title),
                        getString(R.string.task_score_format, dailyTasks.size),
                        System.currentTimeMillis(),
                        getString(R.string.task_record_detail, newUnbroken),
                    ),
                )
            }
            // Writing dayMark as today replaces any state left from an earlier day, whose cleared
            // ids are dropped, while the streak carries over in the same object.
            HealthStore.writeChecklist(
                ctx,
                ChecklistState(dayMark = today, clearedIds = newSet, unbrokenDays = newUnbroken),
            )
        }
    }

    companion object {
        /**
         * Opens the hosting activity, which adds this fragment itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TasksActivity::class.java))
        }
    }
}
