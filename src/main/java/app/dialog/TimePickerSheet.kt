/*
 * Shows a dialog that displays a time and a date taken from the constructor's millis, so the user
 * can change or confirm them. The shared calendar holds the current choice. The click listeners
 * receive this fragment, which gives them access to calendar, binding and listener.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.text.suvft.conversation.prank.R

import databinding.LayoutAddTimePickerBinding

import java.text.SimpleDateFormat
import java.util.Calendar

class TimePickerSheet(millis: Long, @JvmField val listener: TimeSelectListener) : DialogFragment() {
    @JvmField
    var binding: LayoutAddTimePickerBinding? = null
    @JvmField
    val calendar: Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LayoutAddTimePickerBinding>(
            LayoutInflater.from(context), R.layout.layout_add_time_picker, null, false
        )
        binding!!.timeText.text = formatTime(calendar.timeInMillis)
        binding!!.dateText.text = formatDate(calendar.timeInMillis)
        // The rows open the time and date pickers (0); timeButton confirms and dateButton
        // cancels (1).
        binding!!.timeLayout.setOnClickListener(TimePickerClickListener(this, 0))
        binding!!.timeButton.setOnClickListener(TimePickerClickListener(this, 1))
        binding!!.dateLayout.setOnClickListener(DatePickerClickListener(this, 0))
        binding!!.dateButton.setOnClickListener(DatePickerClickListener(this, 1))

        return binding!!.root
    }

    fun formatTime(millis: Long): String {
        // Formats 24-hour time with two-digit fields, so a quarter past nine in the evening prints
        // 21:15, using the default time zone and locale.
        return SimpleDateFormat("HH:mm").format(millis)
    }

    fun formatDate(millis: Long): String {
        // Produces a two-digit month, a space and a two-digit day, then a space, comma and space
        // before the four-digit year; each call builds a new SimpleDateFormat.
        return SimpleDateFormat("MM dd , yyyy").format(millis)
    }

    interface TimeSelectListener {
        fun onTimeSelected(millis: Long)
    }
}
