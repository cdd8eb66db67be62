/*
 * Handles the two buttons of the time picker sheet that deal with the time. Position 0 opens a
 * 24-hour TimePickerDialog seeded from the calendar and wired to TimeSetListener. Any other
 * position reports the calendar's millis to the sheet's listener and then closes the sheet.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.view.View;

import com.text.suvft.conversation.prank.R;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int action;
    public final TimePickerSheet sheet;

    public TimePickerClickListener(TimePickerSheet sheet, int position) {
        action = position;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TimePickerSheet sheet = this.sheet;
                new TimePickerDialog(sheet.getContext(), R.style.TimeAndDatePickerStyle, new TimeSetListener(sheet), sheet.calendar.get(Calendar.HOUR_OF_DAY), sheet.calendar.get(Calendar.MINUTE), true).show();
                return;
            }
            default: {
                TimePickerSheet sheet = this.sheet;
                // The listener gets the value before dismiss, so it still sees the sheet's
                // calendar as edited.
                sheet.listener.onTimeSelected(sheet.calendar.getTimeInMillis());
                sheet.dismiss();
                return;
            }
        }
    }
}
