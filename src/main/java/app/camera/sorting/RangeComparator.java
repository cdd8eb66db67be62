/*
 * Orders android.util.Range values with Integer bounds by width, upper minus lower; bounds of any
 * other type fail the casts.
 */
package app.camera.sorting;

import android.util.Range;

import java.util.Comparator;

public class RangeComparator implements Comparator {
    public final boolean descending;

    public RangeComparator(CaptureCameraEngine engine, boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Range range = (Range) obj;
        Range range2 = (Range) obj2;
        // With the flag true it returns first width minus second, so narrower ranges sort first:
        // [15,30] against [30,30] gives 15 - 0 = 15, putting [30,30] ahead. With the flag false
        // the sign flips and wider ranges come first.
        if (this.descending) {
            return (((Integer) range.getUpper()).intValue() - ((Integer) range.getLower()).intValue()) - (((Integer) range2.getUpper()).intValue() - ((Integer) range2.getLower()).intValue());
        }
        return (((Integer) range2.getUpper()).intValue() - ((Integer) range2.getLower()).intValue()) - (((Integer) range.getUpper()).intValue() - ((Integer) range.getLower()).intValue());
    }
}
