package com.torvobex.messagetroll

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.view.View
import androidx.core.content.contentValuesOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.data.db.roomdb.Database
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.util.App
import devicestubs.MediaStoreProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mediapicker.MediaPickerDialogFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as the launcher does, with the media store stand-in and a fresh database.
 */
object TestSupport {
    lateinit var mediaStore: MediaStoreProvider

    fun start(serverUrl: String? = null): MainActivity {
        if (serverUrl != null) (RuntimeEnvironment.getApplication() as App).serverUrl = serverUrl
        Database::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        mediaStore = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media").get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [done] holds; work on Rx's io threads finishes meanwhile.
     */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}

internal fun tap(view: View) {
    view.performClick()
    TestSupport.idle()
}

internal fun <T : Any> io(single: Single<T>): T = single.subscribeOn(Schedulers.io()).blockingGet()

internal fun MainActivity.openHome(): RecyclerView {
    tap(findViewById(R.id.btnStart))
    return findViewById(R.id.recycleView)
}

internal fun mediaGrid(screen: Fragment) =
    (screen.parentFragmentManager.findFragmentByTag("PickMedia") as MediaPickerDialogFragment).requireView() as RecyclerView

internal fun pickFirst(screen: Fragment) = tap(mediaGrid(screen).findViewHolderForAdapterPosition(0)!!.itemView)

internal inline fun <reified T : Fragment> MainActivity.topScreen(): T =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().last()

internal fun waitWithClock(done: () -> Boolean) =
    TestSupport.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

internal fun rows() = RuntimeEnvironment.getApplication().contentResolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

internal fun insertCapture(title: String, added: Long, dir: String = "Pictures/FakeIMess/"): Uri {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    val values = contentValuesOf(Media.DISPLAY_NAME to "$added.png", Media.TITLE to title, Media.RELATIVE_PATH to dir, Media.DATE_ADDED to added)
    val uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values)!!
    resolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return uri
}
