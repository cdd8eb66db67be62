package db

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.helper.data.network.model.ObjData
import com.helper.data.network.model.sub.AdItem
import com.helper.data.network.model.sub.AppInFor
import models.DudeData

/**
 * What the maker's server answered at start: the app info, the house ads and the promo apps.
 */
class AppInfoManager private constructor(private val context: Context) {
    private var appInfo: AppInFor? = null
    private var ads: List<AdItem>? = null
    var sourceId = 0
    val dudes = MutableLiveData<DudeData?>()

    fun getAppInfo(): AppInFor? = appInfo

    fun items(): List<AdItem>? = ads

    /**
     * A null answer (no server) leaves no app info, no ads and no promo apps.
     */
    fun update(data: ObjData?) {
        appInfo = data?.appInfo
        ads = data?.ads
        sourceId = data?.sourceId ?: 0
        dudes.value = data?.let { DudeData(it.dudes) }
    }

    companion object {
        private var instance: AppInfoManager? = null

        /**
         * One per application; a new application (as each Robolectric test has) gets a new one.
         */
        @JvmStatic
        fun getAppInfoInstance(context: Context): AppInfoManager {
            val current = instance
            if (current != null && current.context === context.applicationContext) return current
            return AppInfoManager(context.applicationContext).also { instance = it }
        }
    }
}
