package db

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens links and store pages.
 */
object DataCleaner {
    /**
     * A null url opens nothing.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url == null) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The store app's page for the package, or the web page without a store app.
     */
    @JvmStatic
    fun openAppPage(context: Context, packageName: String) {
        try {
            openUrl(context, "market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
