/*
 * Writes the day picked in the date dialog into the sheet's shared calendar and leaves its time of
 * day as it was. The result is kept no later than now, and the sheet's date text is refreshed to
 * match.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import databinding.LayoutAddTimePickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TimePickerSheet sheet;

    public DateSetListener(TimePickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        TimePickerSheet sheet = this.sheet;
        sheet.calendar.set(Calendar.YEAR, year);
        sheet.calendar.set(Calendar.MONTH, month);
        sheet.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // A past day cannot land here, but today with a stored time after the present one can. For
        // example, today at 23:00 when it is 15:00 is clamped to now, and the time text is
        // rewritten because the clock time changed.
        if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            sheet.calendar.setTimeInMillis(System.currentTimeMillis());
            LayoutAddTimePickerBinding binding = sheet.binding;
            Intrinsics.checkNotNull(binding);
            binding.timeText.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
        }
        // Refreshed on every pick, clamped or not.
        LayoutAddTimePickerBinding binding2 = sheet.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.dateText.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
    }
}
