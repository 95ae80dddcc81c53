// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

import android.content.Context;
import java.util.Map;

/** Native play statistics: there is no native reporter here, so reports are dropped. */
public class Statistic {
    private static Statistic instance;
    private final BufferStat bufferStat = new BufferStat();

    public static synchronized Statistic getInstance(Context context) {
        if (instance == null) instance = new Statistic();
        return instance;
    }

    public BufferStat getBufferStat() { return bufferStat; }

    public void report(Map<String, String> params, int type) { }

    /** Buffering records of the current play, kept as text for the block_d report field. */
    public static class BufferStat {
        private long bufferingStartTime;
        private long bufferingEndTime;
        private long renderStartTime;
        private long seekBlockTime;
        private final StringBuilder blockDetail = new StringBuilder();

        public void setBufferingStartTime(long t) { bufferingStartTime = t; }
        public void setBufferingEndTime(long t) { bufferingEndTime = t; }
        public void setRenderStartTime(long t) { renderStartTime = t; }
        public void setSeekBlockTime(long t) { seekBlockTime = t; }
        public long getSeekBlockTime() { return seekBlockTime; }

        public void addBufferRecord(int playState, int duration, int seekNo, int status, int downStep, int portHttpTime) {
            if (blockDetail.length() > 0) blockDetail.append(';');
            blockDetail.append(playState).append(',').append(duration).append(',').append(seekNo).append(',')
                    .append(status).append(',').append(downStep).append(',').append(portHttpTime);
        }

        public String getBlockDetail() { return blockDetail.toString(); }
        public void clearBlockDetail() { blockDetail.setLength(0); }
    }
}
