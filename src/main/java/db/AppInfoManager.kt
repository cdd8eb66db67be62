package db

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.helper.data.network.model.ObjData
import com.helper.data.network.model.sub.AdItem
import com.helper.data.network.model.sub.AppInFor
import com.torvobex.messagetroll.util.App
import models.DudeData

/**
 * What the maker's server answered at start: the app info, the house ads and the promo apps.
 */
class AppInfoManager {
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
        /**
         * The application's one instance.
         */
        @JvmStatic
        fun getAppInfoInstance(context: Context): AppInfoManager = (context.applicationContext as App).appInfoManager
    }
}
