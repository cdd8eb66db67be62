package app.ads

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A [WebViewClient] that closes the host activity's task
 * when a page fails to load.
 */
class ErrorWebViewClient(val fragment: WebPageFragment) : WebViewClient() {
    /**
     * This is called for failing subresources too, not just the main page, so any failed request
     * closes the task. Throws if the fragment is detached.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        fragment.activity!!.finishAffinity()
    }
}
