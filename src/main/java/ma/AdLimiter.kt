package ma

import android.content.Context
import app.preferences.AppPreferences

/**
 * Lets a house ad show only when the last one was shown at least [MIN_INTERVAL] ms ago.
 */
class AdLimiter private constructor(context: Context) {
    private val preferences = AppPreferences.getInstance(context).sharedPreferences

    fun canShowAd(): Boolean = System.currentTimeMillis() - preferences.getLong("latest_show_ad", 0L) >= MIN_INTERVAL

    fun updateLatestShowAd(time: Long) {
        preferences.edit().putLong("latest_show_ad", time).apply()
    }

    companion object {
        const val MIN_INTERVAL = 60000L

        @JvmStatic
        fun getInstance(context: Context) = AdLimiter(context)
    }
}
