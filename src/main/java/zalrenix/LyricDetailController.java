package zalrenix;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Drives a lyric view from the playback position: while running it reads the position (from the
 * position source, or its own clock started at start/resume) every 100 ms and moves the view to
 * the line showing at that time. The QRC lyric is preferred over the LRC one; the third lyric is
 * the translation. A view that implements Display is told the lyric and the current line.
 */
public class LyricDetailController {
    private static final long TICK_MS = 100;

    /** Where the controller reads the playback position in ms. */
    public interface PositionSource {
        long getPlaybackPosition();
    }

    /** Implemented by the lyric views the controller drives. */
    public interface Display {
        void setLyric(Lyric lyric, Lyric translation);

        void showLine(int index, long time);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Lyric lyric;
    private Lyric translation;
    private PositionSource positionSource;
    private LyricScrollState.Listener scrollListener;
    private boolean running;
    private long baseTime;
    private long baseUptime;
    private int currentLine = -1;
    private boolean autoScrollEnabled = true;
    private boolean dragEnabled = true;
    private boolean flingEnabled = true;
    private boolean highlightEnabled = true;
    private boolean translationEnabled = true;
    private boolean centerAlign = true;
    private boolean touchable = true;
    private boolean scrollEnabled = true;
    private long scrollDelay;
    private int margin;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                update(getCurrentTime());
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public LyricDetailController(View view) {
        this.view = view;
    }

    // ---- lyric ----

    public void setLyric(Lyric qrc, Lyric lrc, Lyric translation) {
        this.lyric = qrc != null ? qrc : lrc;
        this.translation = translation;
        this.currentLine = -1;
        if (view instanceof Display) {
            ((Display) view).setLyric(lyric, translationEnabled ? translation : null);
        }
        if (lyric == null) {
            stop();
        }
    }

    public void setLyrics(Lyric qrc, Lyric lrc, Lyric translation) {
        setLyric(qrc, lrc, translation);
    }

    public void setLyricSource(Lyric lyric) {
        setLyric(null, lyric, null);
    }

    public Lyric getLyric() {
        return lyric;
    }

    /** Index of the line shown now, or -1. */
    public int getCurrentLine() {
        return currentLine;
    }

    // ---- playback ----

    public void start() {
        start(getCurrentTime());
    }

    public void start(long position) {
        baseTime = position;
        baseUptime = SystemClock.uptimeMillis();
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void pause() {
        pause(getCurrentTime());
    }

    public void pause(long position) {
        stop();
        showAt(position);
    }

    public void resume(long position) {
        start(position);
    }

    public void seek(long position, boolean keepRunning) {
        if (keepRunning) {
            start(position);
        } else {
            stop();
            showAt(position);
        }
    }

    public void seekTo(int position, boolean keepRunning) {
        seek(position, keepRunning);
    }

    /** Shows the line of position without starting. */
    public void showAt(long position) {
        baseTime = position;
        baseUptime = SystemClock.uptimeMillis();
        update(position);
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPlaying() {
        return running;
    }

    /** The lyric time in ms: the position source's value, or the own clock. */
    public long getCurrentTime() {
        if (positionSource != null) {
            return positionSource.getPlaybackPosition();
        }
        return running ? baseTime + SystemClock.uptimeMillis() - baseUptime : baseTime;
    }

    public long getPosition() {
        return getCurrentTime();
    }

    private void update(long time) {
        int index = lyric == null ? -1 : lyric.findLineIndex(time);
        if (index != currentLine) {
            currentLine = index;
            if (autoScrollEnabled && view instanceof Display) {
                ((Display) view).showLine(index, time);
            }
        }
    }

    // ---- settings ----

    public void setPositionSource(PositionSource source) {
        this.positionSource = source;
    }

    public PositionSource getPositionSource() {
        return positionSource;
    }

    public void setPositionProvider(PositionSource source) {
        setPositionSource(source);
    }

    public void setProgressSource(PositionSource source) {
        setPositionSource(source);
    }

    public void setScrollListener(LyricScrollState.Listener listener) {
        this.scrollListener = listener;
    }

    public LyricScrollState.Listener getScrollListener() {
        return scrollListener;
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }

    public void setAutoScrollEnabled(boolean enabled) {
        this.autoScrollEnabled = enabled;
    }

    public void setAutoScroll(boolean enabled) {
        this.autoScrollEnabled = enabled;
    }

    public long getScrollDelay() {
        return scrollDelay;
    }

    public void setScrollDelay(long delay) {
        this.scrollDelay = delay;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isFlingEnabled() {
        return flingEnabled;
    }

    public void setFlingEnabled(boolean enabled) {
        this.flingEnabled = enabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setTranslationEnabled(boolean enabled) {
        this.translationEnabled = enabled;
    }

    public void setCenterAlign(boolean centerAlign) {
        this.centerAlign = centerAlign;
    }

    public boolean isCenterAlign() {
        return centerAlign;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }
}
