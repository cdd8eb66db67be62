package com.torvobex.messagetroll

import android.content.Intent
import android.content.pm.*
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.text.suvft.conversation.prank.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MenuTest : RobolectricBase() {
    private val activity = TestSupport.start()

    // The app opens on the menu; its buttons and background do their jobs.
    @Test
    fun menuButtons() {
        activity.at(R.id.nav_menu)
        for (id in intArrayOf(R.id.btnStart, R.id.btnPhoto, R.id.btnSetting, R.id.btnRate, R.id.btnShare)) assertTrue(activity.findViewById<View>(id).isShown)
        activity.grant()
        for ((id, dest) in listOf(R.id.btnStart to R.id.nav_home, R.id.btnPhoto to R.id.nav_my_photo, R.id.btnSetting to R.id.nav_setting)) {
            activity.tap(id)
            activity.at(dest)
            activity.navController.popBackStack()
            idle()
        }
        activity.tap(R.id.btnRate)
        assertEquals(activity.store, activity.started().dataString)
        tap(activity.findViewById<View>(R.id.btnStart).parent as View)
        activity.at(R.id.nav_home)
    }

    // My photo asks for the permission and opens on grant; off the menu its tap does nothing.
    @Test
    fun myPhoto() {
        val photo = activity.findViewById<View>(R.id.btnPhoto)
        tap(photo)
        activity.at(R.id.nav_menu)
        activity.answer(true)
        activity.at(R.id.nav_my_photo)
        tap(photo)
        activity.at(R.id.nav_my_photo)
    }

    // Share opens the store page without a share app, else a chooser with the link and time.
    @Test
    fun share() {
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

    // The policy text shows the bundled page; close dismisses it.
    @Test
    fun privacyPolicy() {
        activity.tap(R.id.btnPolicy)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(dialog.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        tap(dialog.findViewById(R.id.closeButton))
        assertFalse(dialog.isShowing)
    }

    // The promo card and its button open the server's filled promo link.
    @Test
    fun promoCard() {
        val activity = TestSupport.start("""{"dudes":[{"title":"Chess","link":"https://promo.example/?s={SOURCE}&t={ADS_TYPE}"}]}""")
        val footer = activity.findViewById<View>(R.id.footer)
        assertTrue(footer.isShown)
        for (view in listOf(footer, activity.findViewById(R.id.myButtonAction))) {
            tap(view)
            assertEquals("https://promo.example/?s=1&t=native", activity.started().dataString)
        }
    }

    // A denied request drops the capture; the dialog opens the app's settings or closes the app.
    @Test
    fun permissionsDenied() {
        activity.navController.navigate(R.id.nav_audio_call)
        idle()
        activity.tap(R.id.capture1)
        activity.answer(false)
        assertNull(activity.pendingAction)
        assertEquals(0, rows())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val settings = activity.started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(activity.isFinishing)
    }

    // Back on the menu asks to rate: rate opens the store and leaves, close leaves.
    @Test
    fun leaving() {
        for (rate in listOf(true, false)) {
            val activity = TestSupport.start()
            activity.onBackPressedDispatcher.onBackPressed()
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(if (rate) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE))
            assertEquals(if (rate) activity.store else null, activity.started()?.dataString)
            assertTrue(activity.isFinishing)
        }
    }
}
