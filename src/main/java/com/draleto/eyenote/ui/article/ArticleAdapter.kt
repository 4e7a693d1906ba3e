/*
 * Binds a fixed list of articles into RecyclerView rows, each inflated from ItemArticleBinding.
 * Rows whose id is in visitedIds show the read flag and a dimmed title, and tapping a row hands
 * its article to onClick.
 */
package com.draleto.eyenote.ui.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draleto.eyenote.R
import com.draleto.eyenote.data.Article
import com.draleto.eyenote.databinding.ItemArticleBinding

/** 文章列表适配器。 */
class ArticleAdapter(
    private val list: List<Article>,
    private val visitedIds: Set<String>,
    private val onClick: (Article) -> Unit
) : RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    class ArticleViewHolder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding = ItemArticleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = list[position]
        val b = holder.binding
        val ctx = b.root.context

        b.tvArticleTitle.text = article.title
        b.tvArticleSummary.text = article.summary
        b.tvArticleCategory.text = article.category
        // The read-time label comes from passing readMinutes into the article_read_time_format
        // string resource.
        b.tvArticleReadTime.text = ctx.getString(R.string.article_read_time_format, article.readMinutes)

        // visitedIds is checked on every bind, and both branches set visibility and alpha, so a
        // recycled row never keeps another article's read state.
        val visited = visitedIds.contains(article.id)
        b.tvArticleReadFlag.visibility = if (visited) View.VISIBLE else View.GONE
        // 已读文章标题稍淡一层
        b.tvArticleTitle.alpha = if (visited) 0.6f else 1f

        b.root.setOnClickListener { onClick(article) }
    }

    override fun getItemCount(): Int = list.size
}
