/*
 * Builds the test hub screen. When the view is created, it assembles four TestItem entries from
 * string and drawable resources, each with a click lambda that launches its activity. It then
 * shows them through TestAdapter in a vertical RecyclerView. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.draleto.eyenote.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.FragmentTestHubBinding
import com.draleto.eyenote.ui.heatmap.HeatmapActivity

/**
 * 测试页：列出视力 / 色觉 / 散光三项与热力图条目
 */
class TestHubFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, because the fragment instance can
     * outlive its view.
     */
    private var _binding: FragmentTestHubBinding? = null
    /**
     * Throws NullPointerException if read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestHubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt on every view creation, so labels follow the current configuration; list order
        // is on-screen order. Each onClick calls requireContext only when tapped, so the fragment
        // must still be attached then.
        val items = listOf(
            TestItem(
                headline = getString(R.string.test_item_vision_title),
                caption = getString(R.string.test_item_vision_desc),
                duration = getString(R.string.test_item_vision_duration),
                iconRes = R.drawable.ic_test_vision,
                onClick = { VisionTestActivity.start(requireContext()) },
            ),
            TestItem(
                headline = getString(R.string.test_item_color_title),
                caption = getString(R.string.test_item_color_desc),
                duration = getString(R.string.test_item_color_duration),
                iconRes = R.drawable.ic_test_color,
                onClick = { ColorTestActivity.start(requireContext()) },
            ),
            TestItem(
                headline = getString(R.string.test_item_astig_title),
                caption = getString(R.string.test_item_astig_desc),
                duration = getString(R.string.test_item_astig_duration),
                iconRes = R.drawable.ic_test_astigmatism,
                onClick = { AstigmatismTestActivity.start(requireContext()) },
            ),
            TestItem(
                headline = getString(R.string.test_item_extra_title),
                caption = getString(R.string.test_item_extra_desc),
                duration = getString(R.string.test_item_extra_duration),
                iconRes = R.drawable.ic_feature_heatmap,
                onClick = { HeatmapActivity.start(requireContext()) },
            ),
        )

        binding.rvTests.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTests.adapter = TestAdapter(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment sits on
        // the back stack.
        _binding = null
    }
}
