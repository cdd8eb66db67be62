package app.ads

import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A [WebChromeClient] that hides the loading layout once the page
 * reaches 30% progress and confirms JavaScript alerts without showing them.
 */
class ProgressChromeClient(val fragment: WebPageFragment) : WebChromeClient() {
    /**
     * Returning true tells WebView the alert is handled, so no dialog appears. confirm() lets the
     * blocked page script continue.
     */
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        result.confirm()
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        fragment.apply {
            // Progress runs from 0 to 100. Below 30 isLoading goes back to true, but the loading
            // layout is never re-shown here.
            isLoading = when {
                newProgress >= 30 -> {
                    loadingLayout.visibility = View.GONE
                    false
                }

                else -> true
            }
        }
    }
}
