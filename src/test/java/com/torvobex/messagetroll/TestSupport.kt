/*
 * Shared helpers for the Robolectric tests: app startup with reset singletons, main looper
 * driving, taps, navigation, permission answers and media captures. Most waits go through waitFor,
 * which idles the looper and polls. waitWithClock also moves the paused clock 100 ms per round so
 * delayed posts can run. start must run first, since mediaStore is lateinit and the MainActivity
 * extensions need a started activity.
 */
package com.torvobex.messagetroll

import android.app.*
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.view.View
import androidx.core.content.contentValuesOf
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.data.db.roomdb.Database
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import com.torvobex.messagetroll.util.*
import devicestubs.*
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mediapicker.MediaPickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ra.ShareHelper
import java.time.Duration

/**
 * Starts the app as the launcher does, with the media store stand-in, a fresh database and Picasso,
 * and a server stand-in answering the start post with [answer] (none: 404, no server); returns
 * once the app has the answer.
 */
object TestSupport {
    /**
     * Replaced on each start; tests change row ownership through it.
     */
    lateinit var mediaStore: MediaStoreProvider
    /**
     * Kept so the next start can stop the previous server first.
     */
    private var server: RemoteServer? = null

    fun start(answer: String? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication() as App
        server?.stop()
        server = RemoteServer().apply { if (answer != null) put("app", answer) }
        // start returns the base url the app posts to.
        app.serverUrl = server!!.start()
        // Replaces Picasso's singleton by reflection so no cached images carry over between tests.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, Picasso.Builder(app).build())
        ShareHelper.instance = null
        // Nulls the Room singleton so the next getInstance builds a new database.
        Database::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        mediaStore = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media").get()
        var answered = false
        app.appInfoManager.dudes.observeForever { answered = true }
        answered = false // the observer replays an earlier start's answer at once
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { answered }
        return activity
    }
}

@RunWith(RobolectricTestRunner::class)
abstract class RobolectricBase

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds; work on Rx's io threads finishes meanwhile. */
internal fun waitFor(done: () -> Boolean) {
    // The 20 s limit is in real time; when it runs out, check throws IllegalStateException.
    val end = System.currentTimeMillis() + 20000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives Rx io threads time to post their results.
        Thread.sleep(10)
    }
}

internal fun tap(view: View) {
    view.performClick()
    idle()
}

internal fun Activity.tap(id: Int) = tap(findViewById<View>(id))

/**
 * Moves the main looper's clock forward by ms, running the tasks that fall due in that span.
 */
internal fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

internal fun MainActivity.at(destination: Int) = assertEquals(destination, navController.currentDestination!!.id)

internal val Activity.store get() = "market://details?id=$packageName"

internal fun Activity.started() = shadowOf(this).nextStartedActivity

/**
 * Grants every permission PermissionUtil lists, with no dialog.
 */
internal fun Activity.grant() = shadowOf(application).grantPermissions(*PermissionUtil.getPermissions())

/** Answers the storage permission request as the user would. */
internal fun MainActivity.answer(granted: Boolean) {
    val perms = PermissionUtil.getPermissions()
    val request = shadowOf(this).lastRequestedPermission
    assertEquals(perms.toList(), request.requestedPermissions.toList())
    if (granted) grant()
    // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED, one for each
    // permission.
    onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { if (granted) 0 else -1 })
    idle()
}

/**
 * Subscribes on io and blocks the test thread until the value arrives, without idling the main
 * looper.
 */
internal fun <T : Any> io(single: Single<T>): T = single.subscribeOn(Schedulers.io()).blockingGet()

internal fun MainActivity.openHome(): RecyclerView {
    tap(R.id.btnStart)
    return findViewById(R.id.recycleView)
}

internal fun MainActivity.openAdd(): AddConversationFragment {
    openHome()
    tap(R.id.addConversation)
    // Add conversation opens 500 ms after the tap.
    later(500)
    return topScreen()
}

/**
 * The picker is found by its "PickMedia" tag in the screen's parent manager; its root view is the
 * grid.
 */
internal fun mediaGrid(screen: Fragment) =
    (screen.parentFragmentManager.findFragmentByTag("PickMedia") as MediaPickerDialogFragment).requireView() as RecyclerView

internal fun pickFirst(screen: Fragment) = tap(mediaGrid(screen).findViewHolderForAdapterPosition(0)!!.itemView)

/** Taps the screen's pick button, agrees to the disclaimer if shown and picks the first image. */
internal fun pick(screen: Fragment, button: Int = R.id.pickImageButton) {
    tap(screen.requireView().findViewById(button))
    // Only a dialog still showing is tapped, so a disclaimer dismissed earlier is skipped.
    ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { tap(it.getButton(AlertDialog.BUTTON_POSITIVE)) }
    pickFirst(screen)
}

/**
 * The last fragment of type T in the nav host, the newest such screen.
 */
internal inline fun <reified T : Fragment> MainActivity.topScreen(): T =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().last()

internal inline fun <reified T : Fragment> MainActivity.go(id: Int, vararg args: Pair<String, Any?>): T {
    navController.navigate(id, bundleOf(*args))
    idle()
    return topScreen()
}

internal fun waitWithClock(done: () -> Boolean) = waitFor { later(100); done() }

/**
 * Counts every image row, whatever its folder.
 */
internal fun rows() = RuntimeEnvironment.getApplication().contentResolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

internal fun insertCapture(title: String, added: Long, dir: String = "Pictures/FakeIMess/"): Uri {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    // DISPLAY_NAME comes from added, e.g. 100 gives "100.png"; dir defaults to the folder My photo
    // lists.
    val values = contentValuesOf(Media.DISPLAY_NAME to "$added.png", Media.TITLE to title, Media.RELATIVE_PATH to dir, Media.DATE_ADDED to added)
    val uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values)!!
    // Writes a 7x5 PNG; tests check these sizes on loaded images.
    resolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return uri
}
