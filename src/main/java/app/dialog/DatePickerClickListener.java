/*
 * Handles the two buttons of the time picker sheet that deal with the date. Position 0 opens a
 * styled DatePickerDialog seeded from the sheet's calendar and wires it to DateSetListener; any
 * other position dismisses the sheet. The picker's range runs from the same day in 2010 up to the
 * present moment.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.view.View;

import com.text.suvft.conversation.prank.R;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final TimePickerSheet sheet;

    public DatePickerClickListener(TimePickerSheet sheet, int position) {
        action = position;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TimePickerSheet sheet = this.sheet;
                DatePickerDialog dialog = new DatePickerDialog(sheet.requireContext(), R.style.TimeAndDatePickerStyle, new DateSetListener(sheet), sheet.calendar.get(Calendar.YEAR), sheet.calendar.get(Calendar.MONTH), sheet.calendar.get(Calendar.DAY_OF_MONTH));
                // The upper bound is now, so a future day cannot be picked.
                dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                // Only the year is changed, so the lower bound keeps today's month, day and clock
                // time in 2010.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, 2010);
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();
                return;
            }
            default: {
                sheet.dismiss();
                return;
            }
        }
    }
}
