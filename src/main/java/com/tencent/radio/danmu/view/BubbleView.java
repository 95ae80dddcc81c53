/*
 * Draws particles that rise along cubic Bezier curves while growing and fading. addParticle adds a
 * particle and starts a frame loop on the main looper. Every 30 ms updateParticles advances each
 * particle's elapsed time, derives its scale, position and alpha, and requests a redraw, while
 * onDraw paints only the particles inside their 1000 ms lifetime. When no live particle is left,
 * the loop stops and the listener's onEnd fires; start fires onStart. setDrawable has to supply a
 * drawable before any particle is added.
 */
package com.tencent.radio.danmu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import zalrenix.MessageHandler;

import java.util.ArrayList;
import java.util.Iterator;

public class BubbleView extends View {

    /**
     * 粒子对象
     */
    public static class Particle {
        /**
         * startPoint is where the curve begins, controlPoint1 and controlPoint2 are its inner
         * controls and controlPoint3 is its end point; the controls are filled lazily on the first
         * update.
         */
        public Point startPoint;
        public Point controlPoint1;
        public Point controlPoint2;
        public Point controlPoint3;
        public int elapsed; //累计帧间隔
        public Point position;
        public int alpha;
        public float scale;
        public Drawable drawable;
    }

    public interface BubbleAnimationListener {
        void onStart(BubbleView view);

        void onEnd(BubbleView view);
    }

    private float yScale = 1.f; //y轴上的scale幅度，相对于粒子的height
    private float xScale = 1.f; //x轴上的scale幅度，相对于粒子的width
    BubbleAnimationListener listener;

    private Drawable drawable;
    /**
     * Base size of each particle's drawable, which the particle's scale multiplies when drawing.
     */
    private int width, height;

    public boolean running = false; //是否在运行状态
    private int lastWidth = -1;

    /**
     * 缓存
     */
    private ArrayList<Particle> particles = new ArrayList<Particle>();
    private AccelerateDecelerateInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    private LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Only message 1 drives frames: each one updates while running and schedules the next one 30
     * ms later, so the loop ends once updateParticles sets running to false.
     */
    private MessageHandler frameHandler = new MessageHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }

            if (running) {
                updateParticles();
                sendEmptyMessageDelayed(1, 30L);
            }
        }
    };

    public BubbleView(Context context) {
        super(context);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    public void setDrawable(Drawable drawable, int width, int height) {
        if (drawable != null) {
            this.drawable = drawable;
            this.width = width;
            this.height = height;
            this.drawable.setBounds(0, 0, this.width, this.height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lastWidth = w;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawParticles(canvas);
    }

    private void drawParticles(Canvas canvas) {
        for (Particle particle : particles) {
            // A particle with elapsed 0 has not been positioned yet, because its position is still
            // (0,0), so it is skipped until its first update.
            if (particle.elapsed > 0 && particle.elapsed <= 1000) {
                canvas.save();
                canvas.translate(particle.position.x, particle.position.y);
                // mutate() returns the drawable itself, so particles can share one instance; that
                // is why bounds and alpha are set right before each draw.
                particle.drawable.setBounds(0, 0, (int) (width * particle.scale), (int) (height * particle.scale));
                particle.drawable.setAlpha(particle.alpha);
                particle.drawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    private void updateParticles() {
        boolean animating = false;
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle particle = it.next();
            // Example: elapsed runs 30, 60, up to 990, then 1020; at 1020 the particle is no
            // longer drawn, and the next update removes it.
            if (particle.elapsed <= 1000f) {
                initControlPoints(particle);
                particle.elapsed += 30;
                float fraction = 1f * particle.elapsed / 1000;
                float acceleratFraction = accelerateInterpolator.getInterpolation(fraction);
                // Scale grows from 0.5 to 1.5 along the accelerate-decelerate curve, and the same
                // fraction sets progress along the Bezier path.
                particle.scale = 0.5f + 1f * acceleratFraction;
                computeBezierPoint(particle.position, acceleratFraction, particle.startPoint, particle.controlPoint1, particle.controlPoint2, particle.controlPoint3);
                // Alpha stays 255 for the first 500 ms and then falls linearly; at elapsed 750 it
                // is 255 - 127 = 128.
                if (particle.elapsed > 500) {
                    // 透明度线性减小
                    particle.alpha = 255 + (int) (-255 * linearInterpolator.getInterpolation(1f * (particle.elapsed - 500) / 500));
                }
                animating = true;
            } else {
                it.remove();
            }
        }

        if (animating) {
            postInvalidate();
        } else {
            // No live particle remains, so running is cleared, and the frame loop stops at its
            // next message.
            running = false;
            if (listener != null) {
                listener.onEnd(this);
            }
        }
    }

    public void addParticle(int x, int y) {
        Particle particle = new Particle();
        particle.position = new Point();
        particle.startPoint = new Point(x, y);
        particle.alpha = 255;
        particle.scale = 0.5f;
        // Throws if setDrawable has not supplied a drawable; start() below does nothing when a
        // frame is already queued.
        particle.drawable = drawable.mutate();
        particle.drawable.setBounds(0, 0, width, height);
        particles.add(particle);
        start();
    }


    public void addParticleIfSpaced(int x, int y, int spaceX, int spaceY) {
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle particle = it.next();
            Point point = particle.position;
            // Every existing particle more than spaceX away horizontally or spaceY away vertically
            // from (x, y) is discarded, and the new particle is added in every case. Particles not
            // yet updated still sit at (0,0) for this check.
            if (Math.abs(x - point.x) > spaceX || Math.abs(y - point.y) > spaceY) {
                it.remove();
            }
        }
        addParticle(x, y);
    }

    public void start() {
        // 已启动
        if (frameHandler.hasMessages(1))
            return;

        running = true;
        frameHandler.sendEmptyMessage(1);

        if (listener != null) {
            listener.onStart(this);
        }
    }

    /**
     * Cubic Bezier where t 0 yields s and t 1 yields d, truncated to int. Example: s (0,0), p1
     * (0,100), p2 (100,100), d (100,0) and t 0.5 give x = 37.5 + 12.5 = 50 and y = 37.5 + 37.5 =
     * 75.
     */
    public void computeBezierPoint(Point out, float t, Point s, Point p1, Point p2, Point d) {
        out.x = (int) (s.x * (1 - t) * (1 - t) * (1 - t) + 3 * p1.x * t * (1 - t) * (1 - t) + 3 * p2.x * t * t * (1 - t) + d.x * t * t * t);
        out.y = (int) (s.y * (1 - t) * (1 - t) * (1 - t) + 3 * p1.y * t * (1 - t) * (1 - t) + 3 * p2.y * t * t * (1 - t) + d.y * t * t * t);
    }

    private void initControlPoints(Particle particle) {
        // Computed once per particle. Example with start (100,500), width and height 40 and both
        // scales 1: controlPoint1 is (140,460), controlPoint2 is (160,420), and controlPoint3 has
        // y 380 and x 160 minus up to 10 at random, so x falls between 150 and 160.
        if (particle.controlPoint1 == null) {
            particle.controlPoint1 = new Point();
            particle.controlPoint1.x = (int) (particle.startPoint.x + width * xScale);
            particle.controlPoint1.y = (int) (particle.startPoint.y - height * yScale);
            particle.controlPoint2 = new Point();
            particle.controlPoint2.x = (int) (particle.controlPoint1.x + width * xScale * 0.5f);
            particle.controlPoint2.y = (int) (particle.controlPoint1.y - height * yScale);
            particle.controlPoint3 = new Point();
            particle.controlPoint3.x = (int) (particle.controlPoint2.x + Math.random() * (particle.controlPoint1.x - particle.controlPoint2.x) * 0.5);
            particle.controlPoint3.y = (int) (particle.controlPoint2.y - height * yScale);
        }
    }

    public void setAnimationListener(BubbleAnimationListener listener) {
        this.listener = listener;
    }
}
