package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.TimePickerBinding
import app.ui.listener.ViewClickListener
import com.text.suvft.conversation.prank.R

/**
 * Hour and minute pickers for the call duration. OK hands both values to [listener] through
 * ViewClickListener, cancel only closes.
 */
class TimeRangeFragment(val listener: TimeRangeListener) : DialogFragment() {
    var ui: TimePickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DataBindingUtil.inflate(inflater, R.layout.layout_time_picker, container, false)
        ui!!.hourPicker.minValue = 0
        ui!!.hourPicker.maxValue = 23
        ui!!.minutePicker.minValue = 0
        ui!!.minutePicker.maxValue = 59
        ui!!.btnOke.setOnClickListener(ViewClickListener(this))
        ui!!.btnCancel.setOnClickListener { dismiss() }
        return ui!!.root
    }

    interface TimeRangeListener {
        fun onTimeSet(hourOfDay: Int, minute: Int)
    }
}
