/*
 * Operations on a poster's lyric lines: membership checks, adding and removing lines, a running
 * line count, and switching lyric editing mode.
 */
package zalrenix;

public interface LyricControl
{
    boolean containsLine(LyricLine line);
    boolean addLine(LyricLine line);
    boolean removeLine(LyricLine line);
    void clearLyrics();
    boolean hasLyricSpace();
    void addLineCount(int number);
    void removeLineCount(int number);
    void resetLineCount();
    void toggleLyricMode();
}
