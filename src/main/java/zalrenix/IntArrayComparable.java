/*
 * Table item whose order and equality come from its int array. Arrays of different length are
 * ordered by length alone, and equal-length arrays by the first position where they differ.
 */
package zalrenix;

import java.util.Arrays;

public class IntArrayComparable extends ItemTable.Section.Item {

    public int[] values;

    public IntArrayComparable(int mapId, int[] values) {
        super(mapId);
        this.values = values;
    }

    @Override
    public int compareTo(Object paramT) {
        return compareValues((IntArrayComparable)paramT);
    }

    /**
     * Example: {4,7,9} against {4,8,1} have equal length, so the loop stops at index 1 and returns
     * CompareUtil.compare(7, 8); identical arrays return 0.
     */
    public int compareValues(IntArrayComparable other) {
        int ret = 0;
        final int N = this.values.length;
        final int NA = other.values.length;
        if (N == NA) {
            for (int i = 0; i < N; i++) {
                if (this.values[i] != other.values[i]) {
                    ret = CompareUtil.compare(this.values[i], other.values[i]);
                    break;
                }
            }
        } else {
            ret = CompareUtil.compare(N, NA);
        }
        
        return ret;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IntArrayComparable) && (compareValues((IntArrayComparable)obj) == 0);
    }

}
