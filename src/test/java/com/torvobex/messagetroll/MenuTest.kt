package com.torvobex.messagetroll

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.TestSupport.idle
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.util.PermissionUtil
import devicestubs.RemoteServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val perms = PermissionUtil.getPermissions()

    private fun MainActivity.tap(id: Int) = tap(findViewById<View>(id))

    private fun MainActivity.tap(view: View) {
        view.performClick()
        idle()
    }

    private fun MainActivity.at() = navController.currentDestination!!.id

    private fun MainActivity.started() = shadowOf(this).nextStartedActivity

    private val MainActivity.store get() = "market://details?id=$packageName"

    private fun MainActivity.answerPermissions(granted: Boolean) {
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(perms.toList(), request.requestedPermissions.toList())
        if (granted) shadowOf(application).grantPermissions(*perms)
        onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { if (granted) 0 else -1 })
        idle()
    }

    // Job 2: start, granted My photo, settings, the menu's background and rate do their jobs.
    @Test
    fun menuButtons() {
        val activity = TestSupport.start()
        shadowOf(activity.application).grantPermissions(*perms)
        for ((id, dest) in listOf(R.id.btnStart to R.id.nav_home, R.id.btnPhoto to R.id.nav_my_photo, R.id.btnSetting to R.id.nav_setting)) {
            activity.tap(id)
            assertEquals(dest, activity.at())
            activity.navController.popBackStack()
            idle()
        }
        activity.tap(activity.findViewById<View>(R.id.btnStart).parent as View)
        assertEquals(R.id.nav_home, activity.at())
        activity.navController.popBackStack()
        idle()
        activity.tap(R.id.btnRate)
        assertEquals(activity.store, activity.started().dataString)
    }

    // My photo asks for the permissions first and opens on grant; off the menu its tap does nothing.
    @Test
    fun myPhotoAsksForPermissions() {
        val activity = TestSupport.start()
        val photo = activity.findViewById<View>(R.id.btnPhoto)
        activity.tap(photo)
        assertEquals(R.id.nav_menu, activity.at())
        activity.answerPermissions(true)
        assertEquals(R.id.nav_my_photo, activity.at())
        activity.tap(photo)
        assertEquals(R.id.nav_my_photo, activity.at())
    }

    // Share: the store page without an app to share to, else a chooser with the store link and time.
    @Test
    fun share() {
        val activity = TestSupport.start()
        activity.tap(R.id.btnShare)
        assertEquals(activity.store, activity.started().dataString)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        shadowOf(activity.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        activity.tap(R.id.btnShare)
        val chooser = activity.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("details?id=" + activity.packageName + "&time="))
    }

    // The policy text shows the bundled privacy page; close dismisses it.
    @Test
    fun privacyPolicy() {
        val activity = TestSupport.start()
        activity.tap(R.id.btnPolicy)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(dialog.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        dialog.findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    // The promo card and its button open the server's promo link with the placeholders filled.
    @Test
    fun promoCard() {
        val server = RemoteServer().put("app", """{"dudes":[{"title":"Chess","link":"https://promo.example/?s={SOURCE}&t={ADS_TYPE}"}]}""")
        val activity = TestSupport.start(server.start())
        val footer = activity.findViewById<View>(R.id.footer)
        TestSupport.waitFor { footer.visibility == View.VISIBLE }
        server.stop()
        for (view in listOf(footer, activity.findViewById(R.id.myButtonAction))) {
            activity.tap(view)
            assertEquals("https://promo.example/?s=1&t=native", activity.started().dataString)
        }
    }

    // Job 3: a denied request drops the capture and shows a dialog: app settings page, or close the app.
    @Test
    fun permissionsDenied() {
        val activity = TestSupport.start()
        activity.navController.navigate(R.id.nav_audio_call)
        idle()
        activity.tap(R.id.capture1)
        activity.answerPermissions(false)
        assertNull(activity.pendingAction)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val settings = activity.started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    // Job 4: back on the menu asks to rate: rate opens the store page and leaves, close just leaves.
    @Test
    fun leaving() {
        for (rate in listOf(true, false)) {
            val activity = TestSupport.start()
            activity.onBackPressedDispatcher.onBackPressed()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(if (rate) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
            idle()
            assertEquals(if (rate) activity.store else null, activity.started()?.dataString)
            assertTrue(activity.isFinishing)
        }
    }
}
