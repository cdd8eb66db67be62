package com.torvobex.messagetroll

import android.view.View
import com.text.suvft.conversation.prank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startOpensTheMenu() {
        val activity = TestSupport.start()
        assertEquals(R.id.nav_menu, activity.navController.currentDestination!!.id)
        for (id in intArrayOf(R.id.btnStart, R.id.btnPhoto, R.id.btnSetting, R.id.btnRate, R.id.btnShare)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
    }
}
