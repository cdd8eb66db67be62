package s2

import app.ads.WebPageFragment

/**
 * Closes the ad when its page has not loaded far enough in time.
 */
class TimeoutRunnable(val fragment: WebPageFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded && fragment.isLoading) {
            fragment.hostActivity?.finishAffinity()
        }
    }
}
