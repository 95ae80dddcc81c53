/*
 * Joins two long arrays into a new array, with the first array's elements ahead of the second's.
 */
package zalrenix;

public final class LongArrayUtils {
    public LongArrayUtils() {
    }

    /**
     * Concatenates two long arrays; a null array is treated as empty.
     */
    public static long[] concat(long[] first, long... second) {
        if (first == null) {
            first = new long[0];
        }

        long[] secondOrEmpty;
        if (second == null) {
            secondOrEmpty = new long[0];
        } else {
            secondOrEmpty = second;
        }

        // The parameter is reused to hold the output, so the caller's array is not written to.
        // Example: {1,2} and {3} give {1,2,3}.
        second = new long[first.length + secondOrEmpty.length];
        System.arraycopy(first, 0, second, 0, first.length);
        System.arraycopy(secondOrEmpty, 0, second, first.length, secondOrEmpty.length);
        return second;
    }
}
