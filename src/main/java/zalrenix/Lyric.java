package zalrenix;

import java.util.List;

/**
 * A parsed lyric: lines in time order.
 */
public interface Lyric {
    int size();

    LyricLine getLine(int index);

    List<LyricLine> getLines();

    /** Index of the line showing at time (ms): the last line starting at or before it, or -1. */
    int findLineIndex(long time);
}
