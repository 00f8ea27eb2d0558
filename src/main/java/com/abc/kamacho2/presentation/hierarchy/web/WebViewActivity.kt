/*
 * Shows a single web page inside the app. Callers build the intent with createIntent, which
 * carries a title and a URL. onCreate puts the title on the toolbar and hands the URL to the view
 * model through launch. It then loads whatever URL the view model publishes on its LiveData.
 * onResume stops and onPause starts the application's transition timer, so the timer runs only
 * while this screen is not in front.
 */
package com.abc.kamacho2.presentation.hierarchy.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivityWebViewBinding
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one page, such as the terms of use, under a toolbar with its title.
 */
class WebViewActivity : AppCompatActivity() {

    /**
     * Both createIntent and onCreate use these keys' string values, so a renamed or reordered
     * constant still matches on both sides.
     */
    private enum class Key : StringKey {
        Title,
        Url,
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(Key.Title.value, title)
                putExtra(Key.Url.value, url)
            }
    }

    private val viewModel: WebViewViewModel by viewModel()
    private val binding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The toolbar was installed as the action bar on the line before, so the non-null
        // assertion holds here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = intent.getStringExtra(Key.Title.value)

        // Links open inside this view rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        // Each non-null URL the view model emits is loaded into the same WebView, replacing the
        // page currently shown.
        viewModel.url.observe(this, NonNullObserver {
            binding.webView.loadUrl(it)
        })

        // The URL extra is required. An intent without it, for example one not built by
        // createIntent, throws here.
        viewModel.launch(intent.getStringExtra(Key.Url.value)!!)
    }

    override fun onResume() {
        super.onResume()
        // Stopped while this screen is in front.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        // Restarted whenever the screen leaves the foreground, including when it finishes.
        Application.startActivityTransitionTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow only closes this screen. It does not navigate to a parent
            // activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
