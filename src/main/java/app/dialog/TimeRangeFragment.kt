/*
 * Inflates the time dialog through data binding, limits the hour and minute pickers, and wires the
 * two buttons.
 */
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
    /**
     * Null until onCreateView runs; each !! below relies on the assignment at the top of that
     * method.
     */
    var binding: TimePickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_time_picker, container, false)
        binding!!.hourPicker.minValue = 0
        // With min 0 and max 23 the picker offers 24 values, e.g. 13 for one in the afternoon.
        binding!!.hourPicker.maxValue = 23
        binding!!.minutePicker.minValue = 0
        binding!!.minutePicker.maxValue = 59
        binding!!.btnOke.setOnClickListener(ViewClickListener(this))
        // Cancel dismisses without calling the listener.
        binding!!.btnCancel.setOnClickListener { dismiss() }
        return binding!!.root
    }

    interface TimeRangeListener {
        /**
         * The pickers limit hourOfDay to 0–23 and minute to 0–59.
         */
        fun onTimeSet(hourOfDay: Int, minute: Int)
    }
}
