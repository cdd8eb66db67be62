package adloader

import models.AdType
import nativeads.NativeAdItem

/**
 * Keeps the native ads loaded so far; DispatchCallback kind 11 adds each one.
 */
class NativeAdLoader {
    val loadedAds: MutableList<NativeAdItem> = ArrayList()
    var isLoading = false
    var listener: Listener? = null
    var retryCount = 0

    interface Listener {
        fun onAdLoaded(type: AdType)
    }
}
