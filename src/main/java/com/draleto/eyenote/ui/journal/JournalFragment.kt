/*
 * Shows the journal list and keeps it in step with HealthStore. The view binding exists only
 * between onCreateView and onDestroyView. onResume, the add dialog's callback and each row's
 * delete all call refresh, which reads one snapshot of pages, updates the count and the empty
 * state, and installs a new JournalAdapter. A delete runs in the lifecycle scope and then re-reads
 * the store, so the list shows the stored data after each change.
 */
package com.draleto.eyenote.ui.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentJournalBinding
import com.draleto.eyenote.ui.heatmap.HeatmapActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 记录页 Tab：列出所有用眼记录，可新增、删除记录并跳转热力图。
 *
 * 数据源：HealthStore.readPages()，每次回到页面时取一次最新快照。
 */
class JournalFragment : Fragment() {

    private var _binding: FragmentJournalBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * One formatter in the device locale is handed to every adapter this fragment builds.
     */
    private val fmt = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentJournalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvJournal.layoutManager = LinearLayoutManager(requireContext())
        binding.btnJournalAdd.setOnClickListener {
            JournalAddDialog.show(requireContext()) { refresh() }
        }
        binding.btnHeatmap.setOnClickListener { HeatmapActivity.start(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        lifecycleScope.launch {
            // first() takes only the current emission and does not keep collecting, so later store
            // changes show only when refresh runs again.
            val list = HealthStore.readPages(requireContext()).first()
            binding.tvJournalCount.text = list.size.toString()
            binding.tvJournalEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.rvJournal.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // Each refresh swaps in a whole new adapter rather than updating rows in place.
            binding.rvJournal.adapter = JournalAdapter(list, fmt) { entry ->
                lifecycleScope.launch {
                    HealthStore.deletePage(requireContext(), entry.id)
                    refresh()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

}
