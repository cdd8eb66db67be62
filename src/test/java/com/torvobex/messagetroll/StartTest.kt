package com.torvobex.messagetroll

import android.os.Looper
import android.view.View
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startOpensTheMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_menu, activity.navController.currentDestination!!.id)
        for (id in intArrayOf(R.id.btnStart, R.id.btnPhoto, R.id.btnSetting, R.id.btnRate, R.id.btnShare)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
    }
}
