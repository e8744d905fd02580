/*
 * Creates a WebView in code, configures it and starts loading, then returns the view at once.
 * Loading and the callbacks happen afterwards, and the view is not attached to any layout here.
 */
package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository

/**
 * Loads url in a new off-screen WebView. Every navigation the page asks for goes to
 * onRedirectListener instead of being followed; page start/finish are reported to the other two.
 */
@SuppressLint("SetJavaScriptEnabled")
fun loadWebView(
    context: Context,
    url: String,
    isDesktop: Boolean = false,
    onPageStarted: ((WebView?, String?) -> Unit)? = null,
    onLoaded: ((WebView?, String?) -> Unit)? = null,
    onRedirectListener: (WebView?, String) -> Unit,
): WebView {
    val webView = WebView(context)
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    // With isDesktop, pages are requested with RemoteRepository's macOS user agent instead of the
    // WebView's default one.
    if (isDesktop) webView.settings.userAgentString = RemoteRepository.MACOS_USER_AGENT
    webView.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A request without a URL is left for the WebView to handle by returning false. Any
            // other navigation is cancelled by returning true, and its URL is passed on. The
            // WebView therefore stays on its current page, and the caller decides what follows.
            val target = request?.url?.toString() ?: return false
            onRedirectListener(view, target)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
            onPageStarted?.invoke(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            onLoaded?.invoke(view, url)
        }
    }
    // The load starts before the view is returned, so the callbacks can fire soon after the caller
    // receives it.
    webView.loadUrl(url)
    return webView
}
