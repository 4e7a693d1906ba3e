/*
 * Shows a fixed list of daily tasks as rows with a checkbox, a title and a description. Each row's
 * checked state comes from a set of cleared task ids. Every user toggle is passed to the owner
 * through a callback rather than stored here, so the owner must supply a new set for the rows to
 * change.
 */
package com.draleto.eyenote.ui.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleto.eyenote.data.DailyTask
import com.draleto.eyenote.databinding.ItemTaskBinding

/**
 * 任务清单适配器：每项是一个勾选框 + 标题 + 描述。
 * @param clearedIds 当前已完成的任务 id 集合
 * @param onToggle 勾选变化回调（任务、是否完成）
 */
class TaskAdapter(
    private val tasks: List<DailyTask>,
    private var clearedIds: Set<String>,
    private val onToggle: (DailyTask, Boolean) -> Unit,
) : RecyclerView.Adapter<TaskAdapter.TaskHolder>() {

    /** 用新的完成集合整体刷新 */
    fun submit(ids: Set<String>) {
        clearedIds = ids
        // Replacing the whole set can change any row, so every bound row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        val binding = ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskHolder(binding)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val task = tasks[position]
        val b = holder.binding
        val ctx = b.root.context
        b.tvTaskTitle.setText(task.titleRes)
        b.tvTaskDesc.setText(task.descRes)
        // 先清监听再设状态，避免复用时误触发回调
        b.cbTaskDone.setOnCheckedChangeListener(null)
        // A row is checked exactly when its task id is in the set; e.g. with ids {a}, task a shows
        // checked and task b unchecked.
        b.cbTaskDone.isChecked = clearedIds.contains(task.id)
        // Labels the checkbox with the task title for accessibility services.
        b.cbTaskDone.contentDescription = ctx.getString(task.titleRes)
        // The lambda captures this row's task, so a toggle reports the task currently bound to the
        // recycled row.
        b.cbTaskDone.setOnCheckedChangeListener { _, checked -> onToggle(task, checked) }
        // 点标题也能切换勾选
        b.tvTaskTitle.setOnClickListener { b.cbTaskDone.toggle() }
    }

    class TaskHolder(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
