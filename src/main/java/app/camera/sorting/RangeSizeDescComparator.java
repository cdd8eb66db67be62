/*
 * Sorts two-element int arrays by width, element 1 minus element 0, widest first; {10,30} precedes
 * {15,30}.
 */
package app.camera.sorting;

import java.util.Comparator;

public class RangeSizeDescComparator implements Comparator<int[]> {
    public RangeSizeDescComparator(LegacyCameraEngine engine) {
    }

    @Override
    public int compare(int[] obj, int[] obj2) {
        return (((int[]) obj2)[1] - ((int[]) obj2)[0]) - (((int[]) obj)[1] - ((int[]) obj)[0]);
    }
}
