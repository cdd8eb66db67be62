package com.torvobex.messagetroll

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedDrawable
import com.text.suvft.conversation.prank.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.torvobex.messagetroll.data.db.roomdb.Database
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import com.torvobex.messagetroll.util.App
import com.torvobex.messagetroll.util.PermissionUtil
import model.Conversation
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationsTest {
    private val activity = TestSupport.start()
    private val dao = Database.getInstance(activity).getItemDao()

    private fun saved() = io(Database.getInstance(activity).getContactDao().getConversations())

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun at() = activity.navController.currentDestination!!.id

    private fun tap(id: Int) = tap(activity.findViewById<View>(id))

    private fun openAdd(): AddConversationFragment {
        activity.openHome()
        tap(R.id.addConversation)
        later(500)
        return activity.topScreen()
    }

    private fun save(form: AddConversationFragment, name: String) {
        form.binding.myEditTextName.setText(name)
        tap(R.id.myTextViewAddFriend)
    }

    // Job 5: home lists the saved conversations; add opens Add conversation 500 ms later; a 2nd tap within 1 s does nothing.
    @Test
    fun home() {
        io(dao.insert(Conversation("Ann", null, 1L, 0)))
        val list = activity.openHome()
        TestSupport.waitFor { list.childCount == 1 }
        assertEquals("Ann", list.getChildAt(0).findViewById<TextView>(R.id.conversationName).text.toString())
        tap(R.id.addConversation)
        later(400)
        tap(R.id.addConversation)
        assertEquals(R.id.nav_home, at())
        later(100)
        assertEquals(R.id.nav_add_conversation, at())
        later(1000)
    }

    // Job 6: blank and blocked (whole word, any case) names show errors and save nothing; typing clears; a valid name is saved trimmed and listed.
    @Test
    fun addConversation() {
        (activity.application as App).blockedWords = listOf("ab")
        val form = openAdd()
        val input = form.binding.myTextInputName
        save(form, "   ")
        assertEquals(activity.getString(R.string.name_or_phone_require), input.error)
        form.binding.myEditTextName.setText("x")
        assertNull(input.error)
        save(form, "x AB y")
        assertEquals(activity.getString(R.string.invalid_name), input.error)
        assertTrue(saved().isEmpty())
        save(form, "  abc  ")
        TestSupport.waitFor { at() == R.id.nav_home && activity.findViewById<RecyclerView>(R.id.recycleView).childCount == 1 }
        val row = saved().single()
        assertTrue(row.name == "abc" && System.currentTimeMillis() - row.time < 10000)
    }

    // Job 6: an existing id loads into the form, and saving updates that row.
    @Test
    fun editConversation() {
        val id = io(dao.insert(Conversation("Ann", "content://x", 1L, 2)))
        activity.openHome()
        activity.navController.navigate(R.id.nav_add_conversation, bundleOf("conversationId" to id))
        TestSupport.idle()
        val form = activity.topScreen<AddConversationFragment>()
        TestSupport.waitFor { form.binding.myEditTextName.text.toString() == "Ann" }
        save(form, "Bea")
        TestSupport.waitFor { at() == R.id.nav_home }
        val row = saved().single()
        assertEquals(listOf(id, "Bea", "content://x", 2), listOf(row.id, row.name, row.imagePath, row.type))
    }

    // Job 7: permission, fixed disclaimer, agree, picker lists the images, pick -> 1:1 crop -> avatar; clear; no 2nd disclaimer.
    @Test
    fun avatar() {
        insertCapture("old", 1)
        insertCapture("new", 2)
        val form = openAdd()
        tap(R.id.btnEditAvatar)
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*PermissionUtil.getMediaPermissions())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        TestSupport.idle()
        val disclaimer = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(disclaimer.isShowing && !shadowOf(disclaimer).isCancelable)
        tap(disclaimer.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(2, mediaGrid(form).adapter!!.itemCount)
        pickFirst(form)
        val started = shadowOf(activity).nextStartedActivityForResult
        val crop = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, started.intent).create().get())
        shadowOf(activity).receiveResult(started.intent, crop.resultCode, crop.resultIntent)
        TestSupport.idle()
        assertEquals(CropImage.getActivityResult(crop.resultIntent)!!.uri.toString(), form.imagePath)
        waitWithClock { form.binding.actionButton.isShown && (form.binding.myImageViewAvatar.drawable as? RoundedDrawable)?.sourceBitmap?.width == 5 }
        tap(form.binding.actionButton)
        assertTrue(form.imagePath == null && form.binding.actionButton.visibility == View.GONE)
        tap(R.id.btnEditAvatar)
        assertSame(disclaimer, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, mediaGrid(form).adapter!!.itemCount)
    }
}
