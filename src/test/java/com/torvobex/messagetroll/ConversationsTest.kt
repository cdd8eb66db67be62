/*
 * Robolectric tests that drive the conversation screens through the real activity. Each test seeds
 * rows through the Room DAOs with io, then taps views and advances the main looper clock to move
 * between the home list and the add/edit form. Stored results are read back through saved(), which
 * blocks on the DAO query, so the assertions see what the form actually wrote. The avatar test
 * also walks the permission answer, the disclaimer dialog, the media picker grid and a crop
 * activity round trip.
 */
package com.torvobex.messagetroll

import android.app.AlertDialog
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedDrawable
import com.text.suvft.conversation.prank.R
import com.theartofdev.edmodo.cropper.*
import com.torvobex.messagetroll.data.db.roomdb.Database
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import com.torvobex.messagetroll.util.App
import model.Conversation
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ConversationsTest : RobolectricBase() {
    /**
     * JUnit builds a new instance per test, so each test gets its own started activity; start
     * nulls the Database singleton, so this must run before db below is read.
     */
    private val activity = TestSupport.start()
    private val db = Database.getInstance(activity)

    /**
     * Blocks on the io scheduler until the DAO's Single emits, giving the rows stored at call
     * time.
     */
    private fun saved() = io(db.getContactDao().getConversations())

    /**
     * The !! fails the test outright if the nav controller has no current destination.
     */
    private fun onHome() = activity.navController.currentDestination!!.id == R.id.nav_home

    /**
     * Callers check the outcome themselves: an error on the input, or navigation home after a
     * valid save.
     */
    private fun save(form: AddConversationFragment, name: String) {
        form.binding.myEditTextName.setText(name)
        activity.tap(R.id.myTextViewAddFriend)
    }

    // Home lists conversations; add opens Add conversation after 500 ms; a tap within 1 s is ignored.
    @Test
    fun home() {
        // One row, so the list must render exactly one child.
        io(db.getItemDao().insert(Conversation("Ann", null, 1L, 0)))
        val list = activity.openHome()
        // Rows bind asynchronously, so poll until the first child exists.
        waitFor { list.childCount == 1 }
        assertEquals("Ann", list.getChildAt(0).findViewById<TextView>(R.id.conversationName).text.toString())
        activity.tap(R.id.addConversation)
        // The second tap lands 400 ms after the first, inside the 1 s window, so it must be
        // ignored.
        later(400)
        activity.tap(R.id.addConversation)
        // 500 ms after the first tap the form is open, showing exactly one navigation happened.
        later(100)
        activity.at(R.id.nav_add_conversation)
        activity.navController.popBackStack()
        // Advancing a full second after popping confirms the ignored tap queued no delayed
        // navigation.
        later(1000)
        activity.at(R.id.nav_home)
    }

    // Blank and blocked names show errors, save nothing; typing clears; a valid name is saved trimmed.
    @Test
    fun addConversation() {
        (activity.application as App).blockedWords = listOf("ab")
        val form = activity.openAdd()
        val input = form.binding.myTextInputName
        // Whitespace-only input counts as blank.
        save(form, "   ")
        assertEquals(activity.getString(R.string.name_or_phone_require), input.error)
        // Changing the text clears the error without another save.
        form.binding.myEditTextName.setText("x")
        assertNull(input.error)
        // "AB" matches the blocked word "ab" regardless of case.
        save(form, "x AB y")
        assertEquals(activity.getString(R.string.invalid_name), input.error)
        assertTrue(saved().isEmpty())
        // "abc" contains "ab" yet is accepted, so blocking is not a plain substring match; the
        // surrounding spaces are trimmed on save.
        save(form, "  abc  ")
        // Saving navigates home and the list reloads; wait for both before reading the row.
        waitFor { onHome() && activity.findViewById<RecyclerView>(R.id.recycleView).childCount == 1 }
        val row = saved().single()
        // time is taken from the clock at save; the 10 s tolerance covers the polling above.
        assertTrue(row.name == "abc" && System.currentTimeMillis() - row.time < 10000)
    }

    // An existing id loads into the form; back leaves it unchanged; save updates it.
    @Test
    fun editConversation() {
        // insert returns the new row id, which is passed as conversationId so the form edits this
        // row.
        val id = io(db.getItemDao().insert(Conversation("Ann", "content://x", 1L, 2)))
        activity.openHome()
        // Each call opens a fresh form; waiting for "Ann" confirms the stored row loaded before
        // the test types into it.
        fun edit() = activity.go<AddConversationFragment>(R.id.nav_add_conversation, "conversationId" to id).also { form ->
            waitFor { form.binding.myEditTextName.text.toString() == "Ann" }
        }
        edit().binding.myEditTextName.setText("Zed")
        // Back discards the unsaved "Zed" edit.
        activity.tap(R.id.myImageButtonBack)
        activity.at(R.id.nav_home)
        assertEquals("Ann", saved().single().name)
        save(edit(), "Bea")
        waitFor { onHome() }
        val row = saved().single()
        // An edit keeps the id, image path and type and changes only the name.
        assertEquals(listOf(id, "Bea", "content://x", 2), listOf(row.id, row.name, row.imagePath, row.type))
    }

    // Permission, fixed disclaimer, picker, pick -> crop -> avatar; clear; no 2nd disclaimer.
    @Test
    fun avatar() {
        // Two captures in the app's folder, so the picker grid shows two items.
        insertCapture("old", 1)
        insertCapture("new", 2)
        val form = activity.openAdd()
        activity.tap(R.id.btnEditAvatar)
        // Granting the storage permission is what brings up the disclaimer.
        activity.answer(true)
        val disclaimer = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(disclaimer.isShowing && !shadowOf(disclaimer).isCancelable)
        // The positive button's text color must differ from the theme background so the button
        // stays readable.
        val background = TypedValue().also { disclaimer.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
        assertNotEquals(background.data, disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)
        tap(disclaimer.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(2, mediaGrid(form).adapter!!.itemCount)
        val thumbnail = mediaGrid(form).findViewHolderForAdapterPosition(0)!!.itemView as ImageView
        // Thumbnails load through Picasso, so advance the clock until the first one is sized and
        // has a drawable.
        waitWithClock { thumbnail.width > 0 && thumbnail.drawable != null }
        pickFirst(form)
        // The pick starts the crop activity for a result; the test builds that activity from the
        // same intent and feeds its result back.
        val started = shadowOf(activity).nextStartedActivityForResult
        val crop = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, started.intent).create().get())
        shadowOf(activity).receiveResult(started.intent, crop.resultCode, crop.resultIntent)
        idle()
        // The form stores the cropped output's uri as imagePath.
        assertEquals(CropImage.getActivityResult(crop.resultIntent)!!.uri.toString(), form.imagePath)
        // The 5 px width is checked against the 7x5 capture written by insertCapture.
        waitWithClock { form.binding.actionButton.isShown && (form.binding.myImageViewAvatar.drawable as? RoundedDrawable)?.sourceBitmap?.width == 5 }
        tap(form.binding.actionButton)
        // Clearing drops the path and hides the clear button.
        assertTrue(form.imagePath == null && form.binding.actionButton.visibility == View.GONE)
        activity.tap(R.id.btnEditAvatar)
        // The latest dialog is still the first one, so no second disclaimer was built.
        assertSame(disclaimer, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, mediaGrid(form).adapter!!.itemCount)
    }
}
