/*
 * Draws a stack of translucent, filled sine waves that drift sideways. On the first onDraw,
 * createWaves builds waveNum waves from the current verticalOffset and the shared base frequency,
 * so setWaveNum and setVerticalOffset must be called before the view first draws. scale and
 * movingInterval are read on every frame. Each onDraw paints every wave and advances its phase;
 * while running, it posts refreshTask, which invalidates only the band the waves can reach and so
 * triggers the next onDraw.
 */
package com.tencent.radio.playback.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class SeaWaveView extends View {

    private Paint paint;
    private int waveColor;
    private int movingInterval;
    /**
     * Radians per pixel along x, shared by all instances and rewritten by each init; at density 2
     * it is 1/90, so one full cycle spans about 565 px.
     */
    private static float waveFrequency;
    private static int baseAmplitude;

    private boolean wavesCreated = false;
    private ArrayList<Wave> waves = new ArrayList<>();
    private int waveNum;
    /**
     * Wave amplitude in pixels, read on every draw; it defaults to baseAmplitude (30 dp).
     */
    private float scale;
    private int verticalOffset;

    private boolean running = true;

    class Wave
    {
        private int speed;
        /**
         * Horizontal shift in pixels, added to x before taking the sine.
         */
        private int phase;
        private int baseY;
        private float frequency;

        public Wave(int speed, float initPhaseScale, int baseY, float frequency)
        {
            this.speed = speed;
            this.baseY = baseY;
            this.frequency = frequency;
            this.phase = Math.round(getResources().getDisplayMetrics().widthPixels * initPhaseScale);
        }

        private void advancePhase()
        {
            // Resets before adding so that phase + speed never overflows an int.
            if (phase >= Integer.MAX_VALUE - speed)
            {
                phase = 0;
            }
            phase += speed;
        }

        public void drawWave(Canvas canvas)
        {
            Path path = new Path();
            for (int x = 0; x <= getWidth(); x++)
            {
                // Rounds by adding 0.5 and truncating; e.g. scale 60 and a sine of 0.5 give baseY
                // + 30.
                path.lineTo(x, (int)(scale * Math.sin(frequency * (phase + x)) + 0.5) + baseY);
            }
            // Closing down to the bottom corners makes the fill cover everything below the curve.
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
            advancePhase();
        }
    }

    public SeaWaveView(Context context)
    {
        super(context);
        init();
    }

    public SeaWaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void setWaveNum(int waveNum)
    {
        if (waveNum <= 0)
        {
            throw new IllegalArgumentException("waveNum in setWaveNum() can't be zero or minus!");
        }
        this.waveNum = waveNum;
    }

    public void setMovingInterval(int movingInterval)
    {
        this.movingInterval = movingInterval;
    }

    public void setScale(int scale)
    {
        this.scale = scale;
    }

    public void setVerticalOffset(int verticalOffset)
    {
        this.verticalOffset = verticalOffset;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        createWaves();
        drawWaves(canvas);
        if (running)
        {
            // Each frame schedules the next, so frames come at most once per movingInterval ms.
            postDelayed(refreshTask, movingInterval);
        }
    }

    private void init()
    {
        // init paint
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        waveColor = 0x44082a4c;

        // default
        movingInterval = 30;
        waveFrequency = 1.0f / (45 * getResources().getDisplayMetrics().density);
        baseAmplitude = Math.round(30 * getResources().getDisplayMetrics().density);
        scale = baseAmplitude;
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run()
        {
            // Band from the first wave's crest to the last wave's trough; e.g. offset 40, scale 60
            // and 3 waves invalidate y from -20 to 180.
            invalidate(getLeft(), Math.round(verticalOffset - scale), getRight(), Math.round(waveNum * verticalOffset + scale));
        }
    };

    private void createWaves()
    {
        // Waves are built only once, so later changes to waveNum or verticalOffset do not rebuild
        // them.
        if (!wavesCreated)
        {
            wavesCreated = true;

            Random rd = new Random();
            float initPhaseScale;
            int baseY;
            float frequency;
            int speed;

            // waves
            for (int i = 0; i < waveNum; i++)
            {
                initPhaseScale = rd.nextFloat();
                baseY = (i + 1) * verticalOffset;
                // Each wave gets 60–100% of the base frequency and a speed of 3, 6, 9… px per
                // frame, so lower waves move faster.
                frequency = waveFrequency * (0.6f + 0.4f * rd.nextFloat());
                speed = 3 * (i + 1);
                Wave wave = new Wave(speed, initPhaseScale, baseY, frequency);
                waves.add(wave);
            }
        }
    }

    private void drawWaves(Canvas canvas)
    {
        paint.setColor(waveColor);
        for (Wave wave : waves)
        {
            wave.drawWave(canvas);
        }
    }
}
