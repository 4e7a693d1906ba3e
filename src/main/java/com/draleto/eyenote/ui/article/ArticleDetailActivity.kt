/*
 * Shows one article, looked up by the id passed in the intent, and records reading activity for
 * it. On open it marks the article visited and starts a clock, and on destroy it adds the whole
 * seconds spent. Three drill checkboxes gate a complete button that saves a NearWorkRound and
 * notifies NearWorkRoundUnlock. After that, the almanac button sends the user to MainActivity with
 * the almanac tab selected.
 */
package com.draleto.eyenote.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.draleto.eyenote.R
import com.draleto.eyenote.data.Article
import com.draleto.eyenote.data.articles
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.ActivityArticleDetailBinding
import com.draleto.eyenote.domain.NearWorkRoundUnlock
import com.draleto.eyenote.ui.main.MainActivity

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * 眼健康文章详情页。
 * 负责：展示正文、累计阅读时长、标记已读、勾选全部练习后记录一轮、
 * 点击年鉴按钮后回到首页切到年鉴 Tab。
 */
class ArticleDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArticleDetailBinding
    /**
     * Elapsed-realtime timestamp of when the article was shown. It stays 0 when the id is not
     * found, which tells onDestroy to record nothing.
     */
    private var enterAt: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val articleId = intent.getStringExtra(EXTRA_ID)
        // A missing extra, or an id not present in articles, finishes the activity before any
        // listener, timer or visited mark is set up.
        val article: Article = articles.firstOrNull { it.id == articleId } ?: run {
            finish()
            return
        }

        enterAt = SystemClock.elapsedRealtime()

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvDetailTitle.text = article.title
        binding.tvDetailCategory.text = article.category
        binding.tvDetailMeta.text = getString(
            R.string.article_read_time_format, article.readMinutes
        )
        binding.tvDetailContent.text = article.content.joinToString("\n\n")

        // All three boxes share one listener, so toggling any of them recomputes whether the
        // complete button is enabled.
        val refresh = CompoundButton.OnCheckedChangeListener { _, _ -> refreshDrillButton() }
        binding.cbDrillPush.setOnCheckedChangeListener(refresh)
        binding.cbDrillFar.setOnCheckedChangeListener(refresh)
        binding.cbDrillBlink.setOnCheckedChangeListener(refresh)

        binding.btnDrillComplete.setOnClickListener {
            // Disabled before the save, so a second tap cannot store the round twice.
            binding.btnDrillComplete.isEnabled = false
            lifecycleScope.launch {
                // The round id and its timestamp both come from the current wall-clock time, and
                // the push-drill checkbox state is stored with the round.
                val round = NearWorkRound(
                    "round_article_${System.currentTimeMillis()}",
                    System.currentTimeMillis(),
                    "read",
                    5,
                    300,
                    3,
                    2,
                    true,
                    binding.cbDrillPush.isChecked,
                    "article"
                )
                HealthStore.appendNearWorkRound(this@ArticleDetailActivity, round)
                NearWorkRoundUnlock.onRoundSaved(this@ArticleDetailActivity, round)
                // Runs after the round is saved and the unlock check has finished: the almanac
                // button appears with the done text.
                binding.btnDrillAlmanac.visibility = View.VISIBLE
                binding.btnDrillAlmanac.text = getString(R.string.article_drill_done)
            }
        }

        binding.btnDrillAlmanac.setOnClickListener {
            // The tab is chosen by passing the almanac fragment's id under the select_tab extra.
            // This page then finishes, so pressing back does not return to it.
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("select_tab", R.id.yearAlmanacFragment)
            )
            finish()
        }

        // 记录已读
        lifecycleScope.launch { HealthStore.markVisited(this@ArticleDetailActivity, article.id) }
    }

    private fun refreshDrillButton() {
        val all = binding.cbDrillPush.isChecked &&
                binding.cbDrillFar.isChecked &&
                binding.cbDrillBlink.isChecked
        binding.btnDrillComplete.isEnabled = all
    }

    override fun onDestroy() {
        if (enterAt > 0L) {
            // Uses integer division to get whole seconds: entering at 10000 ms and leaving at
            // 12500 ms gives 2. A stay under one second gives 0 and is not recorded.
            val elapsedSec = ((SystemClock.elapsedRealtime() - enterAt) / 1000L).toInt()
            if (elapsedSec > 0) {
                // lifecycleScope is already cancelled here, so the save runs as NonCancellable.
                lifecycleScope.launch(NonCancellable) {
                    HealthStore.addReadingSeconds(this@ArticleDetailActivity, elapsedSec)
                }
            }
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ID = "extra_article_id"

        fun start(context: Context, articleId: String) {
            context.startActivity(
                Intent(context, ArticleDetailActivity::class.java)
                    .putExtra(EXTRA_ID, articleId)
            )
        }
    }
}
