package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed lyric; isQrc tells whether it came from a QRC (word-timed) text or an LRC text.
 */
public class LyricText implements Lyric {
    public final ArrayList<LyricLine> lines = new ArrayList<>();
    public final boolean isQrc;

    public LyricText(boolean isQrc) {
        this.isQrc = isQrc;
    }

    @Override
    public int size() {
        return lines.size();
    }

    @Override
    public LyricLine getLine(int index) {
        return index >= 0 && index < lines.size() ? lines.get(index) : null;
    }

    @Override
    public List<LyricLine> getLines() {
        return lines;
    }

    @Override
    public int findLineIndex(long time) {
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startTime <= time) {
                found = i;
            } else {
                break;
            }
        }
        return found;
    }
}
