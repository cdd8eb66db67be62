/*
 * Sorts two-element int arrays by width, element 1 minus element 0, narrowest first; {15,30}
 * precedes {10,30}.
 */
package app.camera.sorting;

import java.util.Comparator;

public class RangeSizeAscComparator implements Comparator<int[]> {
    public RangeSizeAscComparator(LegacyCameraEngine engine) {
    }

    @Override
    public int compare(int[] obj, int[] obj2) {
        return (((int[]) obj)[1] - ((int[]) obj)[0]) - (((int[]) obj2)[1] - ((int[]) obj2)[0]);
    }
}
