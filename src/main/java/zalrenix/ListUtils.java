package zalrenix;

import java.util.List;

/**
 * List conversions.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The values as an int array (null entries become 0); empty for a null list. */
    public static int[] toIntArray(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            Integer value = list.get(i);
            array[i] = value == null ? 0 : value;
        }
        return array;
    }
}
