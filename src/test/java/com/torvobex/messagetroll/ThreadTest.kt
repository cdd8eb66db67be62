package com.torvobex.messagetroll

import android.app.*
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class ThreadTest {
    private val activity = TestSupport.start()
    private val dao = Database.getInstance(activity).getItemDao()
    private val image = insertCapture("face", 1)
    private val id = io(dao.insert(Conversation("Ann", image.toString(), 1L, 0)))
    private val t0 = Calendar.getInstance().apply { set(2024, 2, 5, 10, 0, 0) }.timeInMillis

    private fun message(kind: Int, time: Long, content: String? = null, status: MessageStatus = MessageStatus.SENT) =
        io(dao.insert(ChatMessage(id, kind, content, time, status)))

    private fun open(): ConversationFragment {
        val home = activity.openHome()
        TestSupport.waitFor { home.childCount == 1 }
        tap(home.getChildAt(0))
        return activity.topScreen()
    }

    private fun rows(n: Int): List<ViewDataBinding?> {
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        TestSupport.waitFor { list.childCount == n }
        return (0 until n).map { DataBindingUtil.getBinding(list.getChildAt(it)) }
    }

    private fun pick(screen: Fragment) {
        tap(screen.requireView().findViewById(R.id.pickImageButton))
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { tap(it.getButton(AlertDialog.BUTTON_POSITIVE)) }
        pickFirst(screen)
    }

    private fun sheet() = activity.topScreen<ConversationFragment>().childFragmentManager.findFragmentByTag("Selection")?.view

    private fun clamped(sheet: TimePickerSheet) {
        val shown = sheet.calendar.timeInMillis
        assertTrue(System.currentTimeMillis() - shown in 0..5000)
        assertEquals(listOf(sheet.formatTime(shown), sheet.formatDate(shown)), listOf(sheet.binding!!.timeText, sheet.binding!!.dateText).map { it.text.toString() })
    }

    private inline fun <reified D : AlertDialog> choose(row: View, set: D.() -> Unit) {
        tap(row)
        val dialog = ShadowDialog.getLatestDialog() as D
        dialog.set()
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    // Job 8: header title and avatar; bubbles by kind, a date header per day only; SENT hides a bubble's status line.
    @Test
    fun thread() {
        message(ChatMessage.KIND_TEXT, t0, "hi")
        message(ChatMessage.KIND_IMAGE, t0 + 1000, status = MessageStatus.DELIVERED)
        message(ChatMessage.KIND_VOICE, t0 + 86_400_000, "0:12", MessageStatus.READ)
        message(ChatMessage.KIND_ITEM, t0 + 86_401_000)
        open()
        val header = DataBindingUtil.findBinding<ConversationHeaderBinding>(activity.findViewById(R.id.conversationMoreAction))!!
        assertEquals("Ann", header.titleView.text.toString())
        waitWithClock { (header.avatarImage.drawable as? RoundedDrawable)?.sourceBitmap?.width == 7 }
        val rows = rows(6)
        val (text, voice) = rows[1] as SentTextBubbleBinding to rows[4] as VoiceBubbleItemBinding
        assertTrue(rows[0] == null && rows[3] == null && text.timeText.text.toString() == "hi" && voice.durationText.text.toString() == "0:12")
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(text.dividerView,
            (rows[2] as ImageBubbleItemBinding).dividerView, voice.playerLayout, (rows[5] as MessageItemBinding).viewLine).map { it.visibility })
    }

    // Job 8: a picked image is stored and appended after a date header when the day changed, with none on the same day.
    @Test
    fun pickImage() {
        message(ChatMessage.KIND_TEXT, t0, "hi")
        val thread = open()
        rows(2)
        pick(thread)
        assertTrue(rows(4).let { it[2] == null && it[3] is ImageBubbleItemBinding })
        val stored = io(dao.getMessages(id)).last()
        assertEquals(listOf(ChatMessage.KIND_IMAGE, image.toString()), listOf(stored.kind, stored.content))
        pick(thread)
        assertTrue(rows(5)[4] is ImageBubbleItemBinding)
    }

    // Job 8: an empty thread's first message gets its header; the sheet's four entries open their screens; cancel dismisses.
    @Test
    fun moreActions() {
        pick(open())
        assertTrue(rows(2).let { it[0] == null && it[1] is ImageBubbleItemBinding })
        val messageId = io(dao.getMessages(id)).single().id
        for ((row, dest, arg) in listOf(Triple(R.id.sheetAudioCall, R.id.nav_audio_call, "name" to "Ann"), Triple(R.id.sheetFaceTime, R.id.nav_face_time, null),
            Triple(R.id.sheetEditConversation, R.id.nav_add_conversation, "conversationId" to id), Triple(R.id.sheetEditMessage, R.id.nav_edit_message, "messageId" to messageId))) {
            tap(activity.findViewById(R.id.conversationMoreAction))
            tap(sheet()!!.findViewById(row))
            assertEquals(dest, activity.navController.currentDestination!!.id)
            if (arg != null) assertEquals(arg.second, activity.topScreen<Fragment>().requireArguments().get(arg.first))
            activity.navController.popBackStack()
            TestSupport.idle()
        }
        tap(activity.findViewById(R.id.conversationMoreAction))
        tap(sheet()!!.findViewById(R.id.sheetCancel))
        assertNull(sheet())
    }

    // Job 11: pick image changes the message's image; the time sheet clamps a future time or date to now (both texts) and stores the chosen time.
    @Test
    fun editMessage() {
        val ahead = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }
        val messageId = message(ChatMessage.KIND_IMAGE, ahead.timeInMillis)
        open()
        tap(activity.findViewById(R.id.conversationMoreAction))
        tap(sheet()!!.findViewById(R.id.sheetEditMessage))
        val edit = activity.topScreen<EditMessageFragment>()
        val view = edit.requireView()
        TestSupport.waitFor { view.findViewById<TextView>(R.id.messageTime).text.isNotEmpty() }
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
        choose<TimePickerDialog>(sheet.binding!!.timeLayout) { updateTime(0, 0) }
        assertEquals("00:00", sheet.binding!!.timeText.text.toString())
        tap(sheet.binding!!.timeButton)
        TestSupport.waitFor { io(dao.getMessageById(messageId)).time == sheet.calendar.timeInMillis }
    }
}
