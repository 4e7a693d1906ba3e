/*
 * Shows the article library as a category-filterable list with a reading-progress summary.
 * onCreateView inflates the binding, and onViewCreated builds one filter chip per category, reads
 * the ledger once, fills the progress and minutes labels, and renders the list. A chip click
 * stores its key in currentCategory and re-reads the ledger before render runs, so render always
 * filters by the latest selection. Each render builds a fresh ArticleAdapter whose item clicks
 * open ArticleDetailActivity.
 */
package com.draleto.eyenote.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleto.eyenote.R
import com.draleto.eyenote.data.articles
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.FragmentArticleListBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 文章知识库列表，使用 fragment_article_list 布局 / [ArticleAdapter]。
 * 列表项的「已读」标记来自 [HealthStore.readLedger] 的 visitedIds。点文章跳转详情页
 * [ArticleDetailActivity]。
 */
class ArticleListFragment : Fragment() {

    private var _binding: FragmentArticleListBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds either the ALL key or a real category string, and render compares it for exact
     * equality.
     */
    private var currentCategory: String = ALL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArticleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvArticles.layoutManager = LinearLayoutManager(requireContext())

        // 分类筛选芯片：首位「全部」，其后每个去重分类一枚。
        binding.chipGroup.addView(buildChip(getString(R.string.article_filter_all), ALL))
        // distinct keeps first-seen order, so chips follow the order in which categories first
        // appear in articles, and repeated categories collapse into one chip.
        articles.map { it.category }.distinct().forEach { category ->
            binding.chipGroup.addView(buildChip(category, category))
        }

        lifecycleScope.launch {
            // first() takes a single ledger snapshot, so these labels are not refreshed while the
            // view stays on screen.
            val ledger = HealthStore.readLedger(requireContext()).first()
            binding.tvArticleProgress.text = getString(
                R.string.article_progress_format, ledger.visitedIds.size, articles.size,
            )
            // Integer division truncates, so 119 seconds shows as 1 minute and anything under 60
            // shows as 0.
            binding.tvArticleMinutes.text =
                getString(R.string.article_minutes_format, ledger.readingSeconds / 60)
            render(ledger.visitedIds)
        }
    }

    /** 切换当前分类并重新拉取 visitedIds（按账本「已读」标记）重渲染列表。 */
    private fun selectCategory(category: String) {
        currentCategory = category
        // The ledger is re-read here so the read marks match the ledger at the moment the category
        // changes.
        lifecycleScope.launch {
            val ledger = HealthStore.readLedger(requireContext()).first()
            render(ledger.visitedIds)
        }
    }

    /** 按 [currentCategory] 过滤（空结果显示空态）并重建 [ArticleAdapter]，点卡跳转 [ArticleDetailActivity]。 */
    private fun render(visitedIds: Set<String>) {
        // For example, if currentCategory is "Diet" and no article has that category, shown is
        // empty and the empty-state view becomes visible.
        val shown = if (currentCategory == ALL) articles
        else articles.filter { it.category == currentCategory }
        binding.tvArticleEmpty.isVisible = shown.isEmpty()
        // A new adapter replaces the old one on every render, which also resets the scroll
        // position.
        binding.rvArticles.adapter = ArticleAdapter(shown, visitedIds) { article ->
            ArticleDetailActivity.start(requireContext(), article.id)
        }
    }

    private fun buildChip(text: String, category: String): View =
        layoutInflater.inflate(R.layout.view_filter_chip, binding.chipGroup, false).apply {
            findViewById<TextView>(R.id.tvChipText).text = text
            // Each chip captures its own key, and the "all" chip passes ALL instead of its display
            // text.
            setOnClickListener { selectCategory(category) }
        }

    companion object {
        /**
         * This chip key selects every article, because render skips filtering when currentCategory
         * equals it.
         */
        private const val ALL = "__all__"

        fun start(context: Context) {
            // This opens ArticleListActivity, not this fragment directly.
            context.startActivity(Intent(context, ArticleListActivity::class.java))
        }
    }
}
