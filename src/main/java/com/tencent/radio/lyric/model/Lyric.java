package com.tencent.radio.lyric.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lyric lines in play order. A long line may be split into pieces that keep its lineTime.
 */
public class Lyric {

    /**
     * One drawn line: its text, when it starts, and the time of the lyric line it belongs to.
     */
    public static class LyricLine {
        public int startTime;
        public String text;
        public int lineTime;

        public LyricLine(int startTime, String text, int lineTime) {
            this.startTime = startTime;
            this.text = text;
            this.lineTime = lineTime;
        }
    }

    private List<LyricLine> lines = new ArrayList<>();

    public int size() {
        return lines.size();
    }

    public LyricLine getLine(int index) {
        return lines.get(index);
    }

    public void setLines(List<LyricLine> lines) {
        this.lines = lines != null ? lines : new ArrayList<LyricLine>();
    }
}
