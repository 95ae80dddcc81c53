package zalrenix;

/**
 * One line of a lyric: its text, start time and duration in milliseconds.
 */
public class LyricLine {
    public long startTime;
    public long duration;
    public String text;

    public LyricLine() {
    }

    public LyricLine(long startTime, long duration, String text) {
        this.startTime = startTime;
        this.duration = duration;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "[" + startTime + "," + duration + "]" + text;
    }
}
