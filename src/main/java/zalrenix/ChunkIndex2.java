/*
 * Holds parallel per-chunk arrays of byte offsets, sizes, times in microseconds and flags, and
 * finds the nearest chunk around a given time whose flags have bit 1 set. The constructor requires
 * all four arrays to have the same length, and both searches rely on this when they index flags
 * with a position found in timesUs.
 */
package zalrenix;

import com.google.android.exoplayer2.util.Assertions;

final class ChunkIndex2 {
    public final int length;
    public final int maximumSize;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;
    public final int[] flags;

    public ChunkIndex2(long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags) {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.length = offsets.length;
    }

    /**
     * Walks backward from the index the floor search returns and stops at the first chunk with
     * flag bit 1 set. Returns -1 if no earlier chunk has the bit or if the search returns a
     * negative index.
     */
    public int getPreviousSyncIndex(long timeUs) {
        for (int index = MathUtil.binarySearchFloor(this.timesUs, timeUs, true, false); index >= 0; index--) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Mirror of getPreviousSyncIndex: walks forward from the ceiling search's index and returns -1
     * once it runs past the last entry.
     */
    public int getNextSyncIndex(long timeUs) {
        for (int index = MathUtil.binarySearchCeil(this.timesUs, timeUs, true, false); index < this.timesUs.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
