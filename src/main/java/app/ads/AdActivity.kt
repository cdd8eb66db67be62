package app.ads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import db.AppInfoManager
import dudes.DudePicker
import ma.AdLimiter

/**
 * Shows one house ad from the server's items: a web page when every item has one, else a native
 * ad; without items, the promo apps. It runs under its own task affinity, so the ads'
 * finishAffinity() closes only this screen.
 */
class AdActivity : AppCompatActivity() {
    var adClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? BaseFragment)?.apply {
                dataSource = AppInfoManager.getAppInfoInstance(this@AdActivity)
                sourceId = dataSource.sourceId
                prefsHolder = AdLimiter.getInstance(this@AdActivity)
                hostActivity = this@AdActivity
            }
        }
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val items = AppInfoManager.getAppInfoInstance(this).items()
            val fragment = when {
                items.isNullOrEmpty() -> DudePicker()
                items.all { !it.url().isNullOrEmpty() } -> WebPageFragment()
                else -> NativeAdFragment()
            }
            // A web page records its own showing once it loads.
            if (fragment !is WebPageFragment) AdLimiter.getInstance(this).updateLatestShowAd(System.currentTimeMillis())
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the ad's link: the ad is done.
        if (adClicked) finish()
    }
}
