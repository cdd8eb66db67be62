package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import databinding.LayoutAddTimePickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TimePickerSheet sheet;

    public DateSetListener(TimePickerSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Month is zero-based, as both DatePicker and Calendar use it, so it is stored without
     * adjustment.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        TimePickerSheet sheet = this.sheet;
        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
        sheet.calendar.set(1, year);
        sheet.calendar.set(2, month);
        sheet.calendar.set(5, dayOfMonth);
        // A date in the future is clamped to now. Clamping also changes the hour and minute, so
        // the time text is refreshed too.
        if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            sheet.calendar.setTimeInMillis(System.currentTimeMillis());
            LayoutAddTimePickerBinding binding = sheet.binding;
            Intrinsics.checkNotNull(binding);
            binding.timeText.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
        }
        LayoutAddTimePickerBinding binding2 = sheet.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.dateText.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
    }
}
