package h7

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment
import java.util.Locale

/**
 * Stores the picked time as the status bar's clock ("HH:mm") and shows it.
 */
class TimeSetListener(val fragment: SettingFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute)
        fragment.preferences!!.setTimeClock(time)
        fragment.binding!!.currentTime.text = time
        fragment.binding!!.statusBar.update()
    }
}
