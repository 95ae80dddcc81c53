/*
 * Draws a dimmed overlay over the whole view, with a transparent circular hole at centerX, centerY
 * and a gold disc around it that grows and fades as progress rises. The three paints are built
 * once in the constructor; each draw changes only their transfer modes and the ring's alpha.
 */
package com.tencent.radio.guide.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.timer.Ticker;
import zalrenix.RadioUtil;

public class GuiderMaskView extends View {
    public GuiderMaskView(Context context) {
        this(context, null);
    }

    public GuiderMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuiderMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }


    private Paint holePaint;
    private Paint overlayPaint;
    private Paint ringPaint;
    private void initPaints() {
        initHolePaint();
        initOverlayPaint();
        initRingPaint();
    }

    private void initHolePaint() {
        holePaint = new Paint();
        holePaint.setColor(Color.BLACK);
        holePaint.setAntiAlias(true);
    }

    private void initOverlayPaint() {
        overlayPaint = new Paint();
        overlayPaint.setColor(RadioUtil.getColor(R.color.radio_color_black_a60p));
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    private void initRingPaint() {
        ringPaint = new Paint();
        ringPaint.setColor(Color.rgb(210, 169, 89));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawMask(canvas);
    }

    private void drawMask(Canvas canvas) {
        // CLEAR wipes the previous content so that each frame starts transparent.
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(overlayPaint);

        // SRC writes the overlay colour over the whole view without blending.
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), overlayPaint);

        // At progress 0 the ring is opaque at the hole's radius; at 5 its alpha is 178 and it is
        // 10 px wider; at 10 its alpha is 102 and it is ringWidth (20 px) wider.
        ringPaint.setAlpha((int) (255 * (1 - 0.6 * progress / 10)));
        canvas.drawCircle(centerX, centerY, radius + 1.0f * ringWidth * progress / 10, ringPaint);

        // DST_OUT removes what is already drawn inside the circle; drawn last, the hole cuts
        // through both the overlay and the ring.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawCircle(centerX, centerY, radius, holePaint);
    }


    MaskAnimationListener animationListener;

    public void setAnimationListener(MaskAnimationListener listener) {
        this.animationListener = listener;
    }

    public interface MaskAnimationListener {
        void onTick();
    }


    boolean enabled = true;
    Ticker ticker = new GuiderMaskTicker(this);
    /**
     * Drives the ring's size and fade; the formulas reach the full ring width at 10.
     */
    int progress;

    int frame = 0;
    private int centerX = 0;
    private int centerY = 0;
    private int radius = 0;
    private int ringWidth = 20;
}
