/*
 * Writes the hour and minute picked in the time dialog into the sheet's shared calendar, keeping
 * the date. It clamps the result to now when it would be in the future and refreshes the time
 * text.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import databinding.LayoutAddTimePickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimePickerSheet sheet;

    public TimeSetListener(TimePickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        TimePickerSheet sheet = this.sheet;
        sheet.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        sheet.calendar.set(Calendar.MINUTE, minute);
        // Choosing 18:30 on today's date while it is 14:00 makes the calendar future, so it is
        // reset to the current moment.
        if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            sheet.calendar.setTimeInMillis(System.currentTimeMillis());
            LayoutAddTimePickerBinding binding = sheet.binding;
            Intrinsics.checkNotNull(binding);
            // Clamping replaces the whole timestamp, date included, so the date text is rewritten
            // as well.
            binding.dateText.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
        }
        LayoutAddTimePickerBinding binding2 = sheet.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.timeText.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
    }
}
