package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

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
        // Calendar field 11 is HOUR_OF_DAY (0 to 23) and 12 is MINUTE.
        sheet.calendar.set(11, hourOfDay);
        sheet.calendar.set(12, minute);
        // A time later than now is clamped to now. Clamping can move the day back, so the date
        // text is refreshed too.
        if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            sheet.calendar.setTimeInMillis(System.currentTimeMillis());
            LayoutAddTimePickerBinding binding = sheet.binding;
            Intrinsics.checkNotNull(binding);
            binding.dateText.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
        }
        LayoutAddTimePickerBinding binding2 = sheet.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.timeText.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
    }
}
