package com.abc.kamacho2.presentation.hierarchy.web

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData

/**
 * Web表示
 *
 * @property url 表示URL
 */
class WebViewViewModel(application: Application) : AndroidViewModel(application) {

    val url = LateInitLiveData<String>()

    fun launch(url: String) {
        if (url.startsWith("http")) {
            this.url.value = url
        } else {
            this.url.value = "file:///android_asset/html/$url.html"
        }
    }
}
