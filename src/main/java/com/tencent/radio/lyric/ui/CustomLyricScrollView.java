/*
 * Draws a vertically scrolling list of lyric lines, centring each line and colouring lines whose
 * lineTime equals currentLineTime. prepareLayout runs on the first draw after each setLyric: it
 * measures the view and splits lines that are too wide, and onDraw then paints rows from
 * scrollOffset downward. Drags move scrollOffset directly. Flings and scrollToCurrentLine go
 * through autoScroll2, which posts a timed series of message 1 offsets to scrollHandler.
 * clampScrollOffset bounds the offsets so the text stays within the view, and cancelPendingScrolls
 * drops queued messages when a new touch or animated scroll begins.
 */
package com.tencent.radio.lyric.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.component.utils.Logger;
import zalrenix.MessageHandler;
import zalrenix.DisplayUtils;
import com.tencent.radio.lyric.model.Lyric;

import java.util.ArrayList;

public class CustomLyricScrollView extends View {
    private Lyric lyric;
    /**
     * Lyric lineTime drawn in highlightColor and targeted by scrollToCurrentLine; starts at 0.
     */
    private int currentLineTime = 0;

    private int topPadding;
    private int textWidth;
    private int lineSpacing;
    private int textSize;
    private int textColor;
    private int highlightColor;
    private Paint paint;
    /**
     * False makes prepareLayout re-measure and re-split on the next draw; setLyric resets it.
     */
    private boolean layoutDone = false;
    private boolean scrollEnabled = true;
    /**
     * String resource id drawn centred when there is no lyric.
     */
    private int defaultEmptyHint;
    private int viewHeight;
    private Runnable singleTapCallback;

    private float downY;
    private float lastY;
    /**
     * Y of the first row's top; after clamping it lies between -(textHeight - viewHeight) and 0,
     * so moving further down the lyrics makes it more negative.
     */
    int scrollOffset;
    /**
     * Per-move drag speeds in pixels per millisecond, cleared on ACTION_DOWN and averaged on
     * ACTION_UP to size a fling.
     */
    private ArrayList<Float> velocities;
    private long lastTouchTime;

    private MessageHandler scrollHandler;

    /**
     * Default gap between rows, added to the text height in every row-height calculation.
     */
    private static final int defaultLineSpacing = DisplayUtils.dpToPx(13.0f);

    public CustomLyricScrollView(Context context) {
        super(context);

        topPadding = 0;
        velocities = new ArrayList<>();
        scrollHandler = new LyricScrollHandler(this);

        initDefaults();
    }

    public CustomLyricScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        topPadding = 0;
        velocities = new ArrayList<>();
        scrollHandler = new LyricScrollHandler(this);

        initDefaults();
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLyric(Lyric lyric) {
        this.lyric = lyric;
        layoutDone = false;
        invalidate();
    }

    public void setDefaultEmptyHint(int resId) {
        defaultEmptyHint = resId;
    }

    public void setSingleTapCallback(Runnable singleTapCallback) {
        this.singleTapCallback = singleTapCallback;
    }

    public void scrollToCurrentLine(boolean smooth) {
        scrollToLine(currentLineTime, smooth);
    }

    public void setScrollEnabled(boolean enable) {
        scrollEnabled = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running animated scroll and the pending message 2 so they
                // do not fight the finger.
                cancelPendingScrolls();
                lastTouchTime = SystemClock.elapsedRealtime();
                lastY = downY = ev.getRawY();
                velocities.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollEnabled) {
                    if (lyric != null) {
                        // A finger moving down by d pixels shifts the text down by d; clamping
                        // then stops it at either end.
                        scrollOffset += (int) (ev.getRawY() - lastY);
                        scrollOffset = clampScrollOffset(scrollOffset);
                        invalidate();
                        long now = SystemClock.elapsedRealtime();
                        velocities.add((ev.getRawY() - lastY) / (now - lastTouchTime));
                        lastY = ev.getRawY();
                        lastTouchTime = now;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a release whose last sample exceeds 0.8 px/ms flings, so a finger that
                // stopped before lifting gives no fling; the fling speed itself is the mean of all
                // samples.
                if (velocities.size() > 0 && Math.abs(velocities.get(velocities.size() - 1)) > 0.8f) {
                    // get average velocity
                    float velocity = 0;
                    for (float v : velocities) {
                        velocity += v;
                    }
                    velocity /= velocities.size();
                    autoScroll2(velocity, computeFlingOffset(velocity));
                }
                // Total travel since ACTION_DOWN within the system touch slop counts as a tap,
                // whether or not a fling was also started.
                if (Math.abs(ev.getRawY() - downY) < android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (singleTapCallback != null) singleTapCallback.run();
                }

                // Message 2 is queued 3.5 s after every release; cancelPendingScrolls removes it
                // if another touch or scroll comes first.
                scrollHandler.sendEmptyMessageDelayed(2, 3500);
                break;
        }
        // Returning true keeps the whole gesture coming here even when scrolling is disabled or
        // there is no lyric.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layout must run before painting so the paint text size, textWidth and viewHeight are
        // set.
        prepareLayout();

        super.onDraw(canvas);

        if (lyric == null) {
            String text = getResources().getText(defaultEmptyHint).toString();
            paint.setColor(textColor);
            float textWidth = paint.measureText(text);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // x centres the hint within textWidth; y adds top minus ascent to half the view
            // height.
            canvas.drawText(text, Math.round((this.textWidth - textWidth) / 2f), viewHeight / 2 + fontMetrics.top - fontMetrics.ascent, paint);
        } else {
            // This local copy advances one row height per line, so row i's top is scrollOffset + i
            // × (text height + lineSpacing).
            int scrollOffset = this.scrollOffset;
            for (int i = 0; i < lyric.size(); i++) {
                // Rows whose top is more than 100 px outside the view are skipped but still
                // advance the position.
                if (scrollOffset > -100 && scrollOffset < viewHeight + 100) {
                    Lyric.LyricLine line = lyric.getLine(i);
                    float textWidth = paint.measureText(line.text);
                    // Pieces split from one line share its lineTime, so they all highlight
                    // together.
                    paint.setColor(line.lineTime == currentLineTime ? highlightColor : textColor);
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // Subtracting fontMetrics.top, which is negative, moves the baseline down so
                    // the glyph tops sit at the row's top.
                    canvas.drawText(line.text, Math.round((this.textWidth - textWidth) / 2f), scrollOffset - fontMetrics.top, paint);
                }
                scrollOffset += DisplayUtils.dpToPx(textSize) + lineSpacing;
            }
        }
    }

    /**
     * Content height is rows × (text height + lineSpacing). Example: 10 rows of 100 px in a 600 px
     * view give textHeight 1000, so offsets are kept in [-400, 0]; if the text fits in the view,
     * the only allowed offset is 0.
     */
    private int clampScrollOffset(int offset) {
        int result = offset;
        if (result > 0) result = 0;
        if (lyric != null) {
            int textHeight = lyric.size() * (DisplayUtils.dpToPx(textSize) + lineSpacing);
            if (textHeight <= viewHeight) {
                if (offset < 0) result = 0;
            } else {
                if (offset < -(textHeight - viewHeight)) result = -(textHeight - viewHeight);
            }
        }
        return result;
    }

    /**
     * Picks a speed tier for autoScroll2 from the distance to the target line: over 300 dp gives
     * 4, over 200 dp gives 2, over 100 dp gives 1.5, otherwise 1, so longer jumps take larger
     * steps.
     */
    private float getScrollFactor(int time) {
        float lineVelocity = 1;
        int offset = Math.abs(getLineScrollOffset(time) - scrollOffset);
        if (offset > DisplayUtils.dpToPx(300.0f)) {
            lineVelocity = 4f;
        } else if (offset > DisplayUtils.dpToPx(200.0f)) {
            lineVelocity = 2f;
        } else if (offset > DisplayUtils.dpToPx(100.0f)) {
            lineVelocity = 1.5f;
        }
        return lineVelocity;
    }

    /**
     * Counts the rows before the first row with the given lineTime (all rows if none matches),
     * then places the row above it at topPadding. Example: a match at row 3 with row height 100
     * and topPadding 50 gives -(2 × 100 - 50) = -150, putting row 3 at y 150 before clamping.
     */
    private int getLineScrollOffset(int time) {
        int line = 0;
        if (lyric != null) {
            for (int i = 0; i < lyric.size(); i++) {
                if (lyric.getLine(i).lineTime == time) {
                    break;
                }
                line++;
            }
        }
        return clampScrollOffset(- ((line - 1) * (DisplayUtils.dpToPx(textSize) + lineSpacing) - topPadding));
    }

    private int computeFlingOffset(float velocity) {
        float velocity2 = Math.abs(velocity);
        // Fling distance grows with the square of speed, and speeds of 0.5 px/ms or less give
        // none. Example: |v| = 2 gives 4 × dpToPx(30), which is added and clamped.
        int flingOffset = velocity2 <= 0.5 ? 0 : Math.round(velocity2 * velocity2 * DisplayUtils.dpToPx(30.0f));
        // The sign is restored after squaring so the fling continues in the drag's direction.
        if (velocity < 0) flingOffset = -flingOffset;
        return clampScrollOffset(scrollOffset + flingOffset);
    }

    // Posts stepwise offset messages; the delay between steps grows as the scroll goes on.
    private void autoScroll2(float velocity, int finalOffset) {
        cancelPendingScrolls();

        int currentOffset = scrollOffset;
        int delta;
        long delay = 5;
        long delayStep;

        float absVelocity = Math.abs(velocity);
        // Faster input takes bigger steps with shorter gaps between messages.
        if (absVelocity >= 4f) {
            delta = DisplayUtils.dpToPx(8.0f);
            delayStep = 3;
        } else if (absVelocity >= 2f) {
            delta = DisplayUtils.dpToPx(5.0f);
            delayStep = 5;
        } else if (absVelocity >= 1.5f) {
            delta = DisplayUtils.dpToPx(3.0f);
            delayStep = 6;
        } else {
            delta = DisplayUtils.dpToPx(2.0f);
            delayStep = 7;
        }

        Logger.info("CustomLyricScrollView", "autoScroll() velocity is " + velocity);
        int deltaDelay = DisplayUtils.dpToPx(10.0f);
        // Each loop queues the intermediate offsets that fall strictly before finalOffset; when a
        // step lands on a multiple of 10 dp the gap grows by 1 ms, up to 10, so the scroll slows
        // down.
        if (scrollOffset < finalOffset) {
            int i = currentOffset;
            while (i + delta < finalOffset) {
                i += delta;
                Message msg = scrollHandler.obtainMessage(1);
                msg.arg1 = i;
                scrollHandler.sendMessageDelayed(msg, delay);
                delay += delayStep;
                if (i % deltaDelay == 0) {
                    delayStep++;
                    if (delayStep > 10) {
                        delayStep = 10;
                    }
                }
            }
        } else {
            int i = currentOffset;
            while (i - delta > finalOffset) {
                i -= delta;
                Message msg = scrollHandler.obtainMessage(1);
                msg.arg1 = i;
                scrollHandler.sendMessageDelayed(msg, delay);
                delay += delayStep;
                if (i % deltaDelay == 0) {
                    delayStep++;
                    if (delayStep > 10) {
                        delayStep = 10;
                    }
                }
            }
        }
        // A last message carries the exact target because the steps rarely divide the distance.
        // Example: from 0 to 25 with delta 8, the queued offsets are 8, 16, 24, then 25.
        Message msg = scrollHandler.obtainMessage(1);
        msg.arg1 = finalOffset;
        scrollHandler.sendMessageDelayed(msg, delay + delayStep);
    }

    /**
     * Message 1 carries a step offset and message 2 is the post-release message; both are dropped
     * together.
     */
    private void cancelPendingScrolls() {
        scrollHandler.removeMessages(1);
        scrollHandler.removeMessages(2);
    }

    private void prepareLayout() {
        if (!layoutDone) {
            layoutDone = true;

            // textSize is treated as dp, and the paint size is refreshed only while layoutDone is
            // false.
            paint.setTextSize(DisplayUtils.dpToPx(textSize));
            textWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            viewHeight = getMeasuredHeight();
            // A new lyric starts scrolled to the top.
            scrollOffset = 0;

            if (lyric != null) {
                ArrayList<Lyric.LyricLine> lines = new ArrayList<>();
                for (int i = 0; i < lyric.size(); i++) {
                    Lyric.LyricLine line = lyric.getLine(i);
                    float width = paint.measureText(line.text);
                    if (width > textWidth) {
                        // A too-wide line is cut into pieces of equal character count. Example:
                        // width 250 with textWidth 100 gives extra 3; a 31-char line gives avg 10
                        // and pieces of 10, 10, 10 and 1.
                        int extra = (int) (width / textWidth) + 1;
                        int avg = line.text.length() / extra;
                        int pos = 0;
                        while (pos < line.text.length()) {
                            int next = pos + avg;
                            if (next > line.text.length()) {
                                next = line.text.length();
                            }
                            String text = line.text.substring(pos, next);

                            // Pieces keep the original startTime and lineTime, so highlighting and
                            // time lookups treat them as one line.
                            Lyric.LyricLine newLine = new Lyric.LyricLine(line.startTime, text, line.lineTime);
                            lines.add(newLine);

                            pos = next;
                        }
                    } else {
                        lines.add(line);
                    }
                }
                // The split lines are written back into the shared Lyric object, replacing its
                // line list.
                lyric.setLines(lines);
            }
        }
    }

    private void initDefaults() {
        lineSpacing = defaultLineSpacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Opaque ARGB colours for normal and highlighted text.
        textColor = 0xff000000;
        highlightColor = 0xffff7200;
    }

    /**
     * Animated scrolls pass the distance tier where a fling velocity would go; otherwise the
     * offset jumps at once.
     */
    private void scrollToLine(int time, boolean animate) {
        if (animate) {
            autoScroll2(getScrollFactor(time), getLineScrollOffset(time));
        } else {
            scrollOffset = getLineScrollOffset(time);
            invalidate();
        }
    }
}
