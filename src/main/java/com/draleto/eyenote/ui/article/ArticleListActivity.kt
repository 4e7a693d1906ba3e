/*
 * Hosts ArticleListFragment inside article_container, below a toolbar whose navigation button
 * closes the screen.
 */
package com.draleto.eyenote.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ActivityArticleListBinding

/**
 * 眼健康文章列表的"容器"Activity。
 * 真正的列表 UI 由 [ArticleListFragment] 承载。
 */
class ArticleListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArticleListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Runs only on first creation, because after a configuration change the fragment manager
        // restores the existing fragment and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.article_container, ArticleListFragment())
                .commit()
        }
    }

    companion object {
        /**
         * Opens this screen from any context, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ArticleListActivity::class.java))
        }
    }
}
