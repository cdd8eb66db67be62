/*
 * Robolectric tests of the conversation thread. Each test seeds one conversation and its messages
 * through the Room DAO, opens the thread from the single home row, and then checks three things:
 * the list's row bindings, where the overflow sheet navigates, and the stored rows. JUnit builds a
 * new instance for each test, so the field initialisers start the activity and insert the
 * conversation again every time. rows(n) waits for exactly n list children; more and choose drive
 * the overflow sheet and the picker dialogs.
 */
package com.torvobex.messagetroll

import android.app.*
import android.view.View
import android.widget.*
import androidx.databinding.*
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.*
import app.dialog.TimePickerSheet
import com.makeramen.roundedimageview.RoundedDrawable
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.data.db.roomdb.Database
import com.torvobex.messagetroll.ui.screen.conversation.ConversationFragment
import com.torvobex.messagetroll.ui.screen.editmessage.EditMessageFragment
import enums.MessageStatus
import model.ChatMessage
import model.Conversation
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * A tall screen lets the list attach all its rows at once, since rows waits for an exact child
 * count.
 */
@Config(qualifiers = "h1000dp")
class ThreadTest : RobolectricBase() {
    private val activity = TestSupport.start()
    private val dao = Database.getInstance(activity).getItemDao()
    private val image = insertCapture("face", 1)
    private val id = io(dao.insert(Conversation("Ann", image.toString(), 1L, 0)))
    /**
     * set leaves MILLISECOND untouched, so t0 is fixed only to the second.
     */
    private val t0 = Calendar.getInstance().apply { set(2024, 2, 5, 10, 0, 0) }.timeInMillis

    private fun message(kind: Int, time: Long, content: String? = null, status: MessageStatus = MessageStatus.SENT) =
        io(dao.insert(ChatMessage(id, kind, content, time, status)))

    private fun open(): ConversationFragment {
        val home = activity.openHome()
        // Waits until the home list shows exactly one row before tapping it.
        waitFor { home.childCount == 1 }
        tap(home.getChildAt(0))
        return activity.topScreen()
    }

    private fun rows(n: Int): List<ViewDataBinding?> {
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        waitFor { list.childCount == n }
        // getBinding gives null for a child not inflated through data binding.
        return (0 until n).map { DataBindingUtil.getBinding(list.getChildAt(it)) }
    }

    private fun sheet() = activity.topScreen<ConversationFragment>().childFragmentManager.findFragmentByTag("Selection")?.view

    private fun more(row: Int) {
        activity.tap(R.id.conversationMoreAction)
        tap(sheet()!!.findViewById(row))
    }

    private fun clamped(sheet: TimePickerSheet) {
        val shown = sheet.calendar.timeInMillis
        // The shown time must lie within 5000 ms before now, and both labels must match the
        // sheet's own formatters.
        assertTrue(System.currentTimeMillis() - shown in 0..5000)
        assertEquals(listOf(sheet.formatTime(shown), sheet.formatDate(shown)), listOf(sheet.binding!!.timeText, sheet.binding!!.dateText).map { it.text.toString() })
    }

    private inline fun <reified D : AlertDialog> choose(row: View, set: D.() -> Unit) {
        tap(row)
        val dialog = ShadowDialog.getLatestDialog() as D
        dialog.set()
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    // Header title and avatar; bubbles by kind, a date header per day; SENT hides the status.
    @Test
    fun thread() {
        message(ChatMessage.KIND_TEXT, t0, "hi")
        message(ChatMessage.KIND_IMAGE, t0 + 1000, status = MessageStatus.DELIVERED)
        // 86_400_000 ms is one day, so these two messages fall on the next day and get their own
        // date header.
        message(ChatMessage.KIND_VOICE, t0 + 86_400_000, "0:12", MessageStatus.READ)
        message(ChatMessage.KIND_ITEM, t0 + 86_401_000)
        open()
        val header = DataBindingUtil.findBinding<ConversationHeaderBinding>(activity.findViewById(R.id.conversationMoreAction))!!
        assertEquals("Ann", header.titleView.text.toString())
        waitWithClock { (header.avatarImage.drawable as? RoundedDrawable)?.sourceBitmap?.width == 7 }
        // Six rows: headers at 0 and 3, then text, image, voice and item in time order.
        val rows = rows(6)
        val (text, voice) = rows[1] as SentTextBubbleBinding to rows[4] as VoiceBubbleItemBinding
        assertTrue(rows[0] == null && rows[3] == null && text.timeText.text.toString() == "hi" && voice.durationText.text.toString() == "0:12")
        // Expected: the SENT text row's divider and the SENT item row's line are GONE, while the
        // DELIVERED image row's divider and the voice row's player are VISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(text.dividerView,
            (rows[2] as ImageBubbleItemBinding).dividerView, voice.playerLayout, (rows[5] as MessageItemBinding).viewLine).map { it.visibility })
    }

    // A picked image is stored and appended, after a date header only when the day changed.
    @Test
    fun pickImage() {
        message(ChatMessage.KIND_TEXT, t0, "hi")
        val thread = open()
        rows(2)
        pick(thread)
        // A new header at 2, before the image at 3, shows that the day changed since t0.
        assertTrue(rows(4).let { it[2] == null && it[3] is ImageBubbleItemBinding })
        val stored = io(dao.getMessages(id)).last()
        assertEquals(listOf(ChatMessage.KIND_IMAGE, image.toString()), listOf(stored.kind, stored.content))
        // A second pick on the same day adds one row and no header.
        pick(thread)
        assertTrue(rows(5)[4] is ImageBubbleItemBinding)
    }

    // A first message gets its header; the sheet's entries open their screens; cancel.
    @Test
    fun moreActions() {
        pick(open())
        // In an empty thread the first message still gets a header at 0.
        assertTrue(rows(2).let { it[0] == null && it[1] is ImageBubbleItemBinding })
        val messageId = io(dao.getMessages(id)).single().id
        // Each entry names a sheet row, its destination and its required arguments; an empty map
        // checks only the destination.
        for ((row, dest, args) in listOf(Triple(R.id.sheetAudioCall, R.id.nav_audio_call, mapOf("name" to "Ann", "imageUri" to image.toString())), Triple(R.id.sheetFaceTime, R.id.nav_face_time, mapOf()),
            Triple(R.id.sheetEditConversation, R.id.nav_add_conversation, mapOf("conversationId" to id)), Triple(R.id.sheetEditMessage, R.id.nav_edit_message, mapOf("messageId" to messageId)))) {
            more(row)
            activity.at(dest)
            assertEquals(args, args.mapValues { activity.topScreen<Fragment>().requireArguments().get(it.key) })
            // Return to the thread before the next entry, because more() looks up the sheet on the
            // top ConversationFragment.
            activity.navController.popBackStack()
            idle()
        }
        more(R.id.sheetCancel)
        assertNull(sheet())
    }

    // Pick changes the image; the time sheet clamps a future time or date to now; stores the time.
    @Test
    fun editMessage() {
        // Dated a day ahead of now; the clamp checks below expect future choices to end at the
        // current time.
        val messageId = message(ChatMessage.KIND_IMAGE, System.currentTimeMillis() + 86_400_000)
        open()
        more(R.id.sheetEditMessage)
        val edit = activity.topScreen<EditMessageFragment>()
        val view = edit.requireView()
        waitFor { view.findViewById<TextView>(R.id.messageTime).text.isNotEmpty() }
        pick(edit)
        waitWithClock { view.findViewById<ImageView>(R.id.messageImage).drawable != null }
        assertEquals(image.toString(), io(dao.getMessageById(messageId)).content)
        val timeSheet = { tap(view.findViewById(R.id.timeRow)); edit.childFragmentManager.findFragmentByTag("PickTime") as TimePickerSheet }
        var sheet = timeSheet()
        choose<TimePickerDialog>(sheet.binding!!.timeLayout) { updateTime(23, 59) }
        clamped(sheet)
        tap(sheet.binding!!.dateButton)
        sheet = timeSheet()
        val now = Calendar.getInstance()
        choose<DatePickerDialog>(sheet.binding!!.dateLayout) { updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)) }
        clamped(sheet)
        // 00:00 on today's date is already past, so it is kept rather than clamped.
        choose<TimePickerDialog>(sheet.binding!!.timeLayout) { updateTime(0, 0) }
        assertEquals("00:00", sheet.binding!!.timeText.text.toString())
        tap(sheet.binding!!.timeButton)
        // The confirm button stores the sheet's time in the message row; the wait ends once the
        // database matches it.
        waitFor { io(dao.getMessageById(messageId)).time == sheet.calendar.timeInMillis }
    }
}
