/*
 * Custom view that plays a one-shot animation of many copies of one Drawable falling across the
 * view. start is reached from onLayout when pendingStart is true, after measurement, and splits
 * the stage width into three waves of actors with staggered start times and shuffled scale
 * factors. Each onDraw while RUNNING advances elapsedTime by the frame delta and releases at most
 * one due wave. It moves and draws each active actor and drops those that fell below the view,
 * then either requests another frame or switches to STOPPED and posts onAnimationEnd. All actors
 * share the one drawable, so each sets bounds and alpha just before drawing.
 */
package com.tencent.radio.easteregg.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import zalrenix.Logger3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class EasterEggView extends View {

    /**
     * Actors currently moving and drawn each frame; waves holds the groups not yet released.
     */
    private final ArrayList<Actor> actors = new ArrayList();
    private final Random random = new Random();
    private final ArrayList<Wave> waves = new ArrayList();
    private AnimationListener animationListener;
    private Drawable appearanceDrawable;
    private float actorHeight;
    private float actorWidth;
    /**
     * Milliseconds since start, built from drawing-time deltas between frames.
     */
    private long elapsedTime;
    private boolean pendingStart;
    private int stageWidth;
    private int animationDuration;
    private int waveDuration;
    private State state = State.STOPPED;
    /**
     * 0 means no frame has been drawn yet, which makes the first frame's delta 0.
     */
    private long lastDrawTime = 0L;

    public EasterEggView(Context context) {
        this(context, null);
    }

    public EasterEggView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasterEggView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int randomInt(int min, int max) {
        // min is inclusive and max exclusive, e.g. randomInt(122, 255) yields 122 to 254; nextInt
        // throws IllegalArgumentException when max is not above min.
        return this.random.nextInt(max - min) + min;
    }

    public int getAnimationDuration() {
        return this.animationDuration;
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    private void start() {
        this.elapsedTime = 0L;
        // RUNNING must be set before createWaves because addActors can switch state to STOPPED
        // when the view is too small; the check below then discards the built waves.
        this.state = State.RUNNING;
        this.createWaves(this.stageWidth, this.animationDuration);
        if (this.state != State.RUNNING) {
            this.waves.clear();
            return;
        }
        this.invalidate();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(this);
        }
    }

    public void setAppearanceDrawable(Drawable drawable) {
        this.appearanceDrawable = drawable;
        // Sizes are scaled relative to 320 dpi: at 480 dpi a 100 px intrinsic height becomes 150.
        // This must run before start, because setScale reads actorWidth and actorHeight.
        float _scale = (float) this.getResources().getDisplayMetrics().densityDpi / 320.0F;
        this.actorHeight = (float) this.appearanceDrawable.getIntrinsicHeight() * _scale;
        this.actorWidth = (float) this.appearanceDrawable.getIntrinsicWidth() * _scale;
    }

    private void createWaves(int maxWidth, int _animationDuration) {
        // The last wave takes the remainder: a 1000 px stage gives widths 333, 333 and 334.
        int averageWidth = maxWidth / 3;
        int waveNum = 3;
        float overlapRatio = 0.5F;
        // With three waves and 0.5 overlap the divisor is 2. A 3000 ms animation gives
        // waveDuration 1500 and wave start times 0, 750 and 1500.
        this.waveDuration = (int) ((float) _animationDuration / (overlapRatio * (float) (waveNum - 1) + 1.0F));
        long nextOffset = (long) ((float) this.waveDuration * overlapRatio);
        long offset = 0L;
        // One scale entry per stage pixel. Each wave creates one actor per pixel of its width and
        // reads its own slice starting at start, so every entry is used once.
        ArrayList scaleArray = this.createWaveScales(maxWidth);
        this.actors.clear();

        int start = 0;
        for (int lastWidth = 0; lastWidth < waveNum; ++lastWidth) {
            int width = lastWidth == waveNum - 1 ? maxWidth - averageWidth * 2 : averageWidth;
            Wave wave = new Wave(width);
            wave.startTime = offset;
            wave.addActors(width, scaleArray, start);
            this.waves.add(wave);

            start += width;
            offset += nextOffset;
        }

    }

    private ArrayList<Float> createWaveScales(int maxWidth) {
        ArrayList scaleArray = new ArrayList(maxWidth);
        // Before shuffling, the first 10% of entries are 1.0, the next 20% 0.8, the next 30% 0.65
        // and the last 40% 0.5. With maxWidth 1000 the cut points are indices 100, 300 and 600.
        int fountProportion = maxWidth * 6 / 10;
        int halfProportion = maxWidth * 3 / 10;
        int quarterProportion = maxWidth / 10;

        for (int i = 0; i < maxWidth; ++i) {
            if (i >= fountProportion) {
                scaleArray.add(0.5F);
            } else if (i >= halfProportion) {
                scaleArray.add(0.65F);
            } else if (i >= quarterProportion) {
                scaleArray.add(0.8F);
            } else {
                scaleArray.add(1.0F);
            }
        }

        // The shuffle spreads the sizes randomly across all three waves.
        Collections.shuffle(scaleArray);
        return scaleArray;
    }

    public EasterEggView.State getAnimeState() {
        return this.state;
    }

    public void setAnimationListener(EasterEggView.AnimationListener listener) {
        this.animationListener = listener;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.state == EasterEggView.State.RUNNING) {
            long t;
            if (this.lastDrawTime == 0L) {
                t = 0L;
            } else {
                t = this.getDrawingTime() - this.lastDrawTime;
            }

            this.elapsedTime += t;
            // Only the head wave is checked, so at most one wave is released per frame even if
            // several are due.
            if (this.waves.size() > 0) {
                Wave hasActor = this.waves.get(0);
                if (hasActor.startTime <= this.elapsedTime) {
                    this.actors.addAll(hasActor.actors);
                    Log.i("EasterEggView", "wave:" + this.waves.size());
                    this.waves.remove(0);
                }
            }

            boolean hasActor1 = false;
            Iterator viewCompat = this.actors.iterator();

            while (viewCompat.hasNext()) {
                Actor actor = (Actor) viewCompat.next();
                // Each actor moves by the same frame delta; those that have fallen below the view
                // are removed from the list while iterating.
                boolean actorStillActive = actor.update(t);
                if (actorStillActive) {
                    actor.draw(canvas);
                } else {
                    viewCompat.remove();
                }

                hasActor1 |= actorStillActive;
            }

            // The animation ends only when no actor is still active and no wave is waiting.
            // onAnimationEnd is posted so it runs after this draw pass returns.
            if (!hasActor1 && this.waves.isEmpty()) {
                this.lastDrawTime = 0L;
                this.state = EasterEggView.State.STOPPED;
                this.actors.clear();
                this.post(() -> {
                    if (EasterEggView.this.animationListener != null) {
                        EasterEggView.this.animationListener.onAnimationEnd(EasterEggView.this, true);
                    }

                });
            } else {
                // Recording the drawing time here gives the next frame its delta.
                this.lastDrawTime = this.getDrawingTime();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Outside RUNNING, actors are drawn where they are without moving; after a normal stop
            // the list has been cleared, so nothing is drawn.
            Iterator iterator = this.actors.iterator();

            while (iterator.hasNext()) {
                EasterEggView.Actor actor = (EasterEggView.Actor) iterator.next();
                actor.draw(canvas);
            }
        }

    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // start runs from layout so the measured size read in addActors is available.
        if (this.pendingStart) {
            this.start();
        }

        this.pendingStart = false;
    }

    public enum State {
        STOPPED,
        RUNNING,
        PAUSED
    }

    final class Wave {
        public final ArrayList<Actor> actors;
        public long startTime;

        public Wave(int actorNum) {
            this.actors = new ArrayList(actorNum);
        }

        public void addActors(int actorNum, ArrayList<Float> scaleList, int scalePos) {
            Actor actor = new Actor();
            int minWidth = EasterEggView.this.getMeasuredWidth() - EasterEggView.this.getPaddingLeft() - EasterEggView.this.getPaddingRight();
            int minHeight = EasterEggView.this.getMeasuredHeight() - EasterEggView.this.getPaddingTop() - EasterEggView.this.getPaddingBottom();
            // The content width is compared with the scaled sprite height. If it is smaller, no
            // actors are added, state becomes STOPPED and onAnimationEnd(false) is called directly
            // instead of being posted.
            if (minWidth < EasterEggView.this.actorHeight) {
                Logger3.error("EasterEggView", "addActor: found view is smaller than given image abort now");
                if (EasterEggView.this.state == State.RUNNING) {
                    EasterEggView.this.state = State.STOPPED;
                    if (EasterEggView.this.animationListener != null) {
                        EasterEggView.this.animationListener.onAnimationEnd(EasterEggView.this, false);
                    }
                }
                return;
            }

            // Each pass sets scale and motion on the current actor, stores it, then makes a copy
            // with motion fields reset for the next pass. If cloning fails, the loop stops and the
            // wave keeps fewer actors.
            while (actorNum-- > 0) {
                actor.setScale(scaleList.get(scalePos++));
                actor.init(minWidth, minHeight);
                this.actors.add(actor);

                try {
                    actor = actor.copy();
                } catch (CloneNotSupportedException clone) {
                    Log.e("EasterEggView", "clone failed", clone);
                    break;
                }
            }

        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("startTime =[").append(this.startTime).append("]");
            sb.append(" actorNum=[").append(this.actors.size()).append("]");
            return sb.toString();
        }
    }

    final class Actor implements Cloneable {
        private float baseAngle;
        private int width;
        private int height;
        private int alpha;
        private float startX;
        private float startY;
        private float offsetY;
        private float gravity;
        private float distance;
        private float speedX;
        private float speedY;
        private float spin;
        private float spinSpeed;

        private Actor() {
        }

        public Object clone() throws CloneNotSupportedException {
            return this.copy();
        }

        public void setScale(float scaleRatio) {
            this.width = (int) (EasterEggView.this.actorWidth * scaleRatio);
            this.height = (int) (EasterEggView.this.actorHeight * scaleRatio);
        }

        public void init(int width, int elapsedTime) {
            // The height used here is half the view height, so startY lands between minus that
            // value and 0, above the top edge. Duration uses half of waveDuration.
            int height = EasterEggView.this.getHeight() >> 1;
            int waveDuration = EasterEggView.this.waveDuration >> 1;
            // On failure the actor keeps its zeroed motion fields.
            if (width > 0 && height > 0 && waveDuration > 0) {
                int validWith = width - this.width;
                this.startX = (float) EasterEggView.this.random.nextInt(Math.max(validWith, 1));
                // endX lies between the actor width and the usable width minus the actor width.
                // speedX is the horizontal distance divided by duration, and a near-zero result is
                // replaced by 0.3 because update divides by speedX.
                int endX = EasterEggView.this.randomInt(this.width, Math.max(validWith - this.width, this.width + 1));
                this.startY = (float) (-EasterEggView.this.random.nextInt(height));
                this.baseAngle = (float) EasterEggView.this.randomInt(-90, 90);
                this.spinSpeed = (float) EasterEggView.this.randomInt(-180, 180) / 1000.0F;
                // Each actor's duration is random in the range from half of waveDuration up to but
                // not including waveDuration.
                double duration = (double) (EasterEggView.this.random.nextInt(waveDuration) + waveDuration);
                this.speedX = (float) (((double) (endX - this.startX) / duration));
                if (Math.abs(this.speedX) < 0.01D) {
                    this.speedX = 0.3F;
                }

                // gravity is twice the second argument, the content height at the call site, over
                // duration squared. With height 800 and duration 1000, gravity is 0.0016, and
                // update gives a drop of 200 at 500 ms and 800 at 1000 ms.
                this.gravity = (float) (((double) (elapsedTime << 1) / (duration * duration)));
                this.alpha = EasterEggView.this.randomInt(122, 255);
            } else {
                Logger3.error("EasterEggView", "randomInit: initActor failed, cause stage with or waveDuration not valid");
            }
        }

        public Actor copy() throws CloneNotSupportedException {
            // super.clone copies every field. Position, speed, gravity, angle and alpha are reset,
            // while width, height, spin and spinSpeed carry over until setScale and init run.
            Actor result = (Actor) super.clone();
            result.alpha = 0;
            result.startY = 0.0F;
            result.startX = result.startY;
            result.speedY = result.startY;
            result.speedX = result.startY;
            result.distance = result.startY;
            result.offsetY = result.startY;
            result.gravity = result.startY;
            result.baseAngle = result.startY;
            return result;
        }

        public boolean update(long timeDelta) {
            this.distance += this.speedX * (float) timeDelta;
            // Vertical offset is derived from horizontal travel: with distance equal to speedX
            // times time, the gravity term equals gravity times time squared over 2.
            this.offsetY = (float) (this.speedY * this.distance / this.speedX + this.gravity * (this.distance * this.distance) / (2.0D * this.speedX * this.speedX));
            this.spin += this.spinSpeed * (float) timeDelta;
            return !this.hasFallenOff();
        }

        public boolean hasFallenOff() {
            // The actor counts as gone once its top edge is below the view's height.
            return this.startY + this.offsetY > (float) EasterEggView.this.getHeight();
        }

        public void draw(Canvas canvas) {
            if (!this.hasExitedLeft() && EasterEggView.this.getWidth() > 0) {
                // Left wraps modulo the view width, so 1100 on a 1080 px view draws at 20. A
                // negative position keeps its sign under Java's %.
                int left = Math.round(this.startX + this.distance) % EasterEggView.this.getWidth();
                int top = Math.round(this.startY + this.offsetY);
                int right = left + this.width;
                int bottom = Math.round(this.offsetY + this.startY + (float) this.height);
                EasterEggView.this.appearanceDrawable.setBounds(left, top, right, bottom);
                EasterEggView.this.appearanceDrawable.setAlpha(this.alpha);
                // Saving and restoring the canvas keeps each actor's rotation from affecting later
                // actors.
                int count = canvas.save();
                Rect bounds = EasterEggView.this.appearanceDrawable.getBounds();
                int px = (bounds.left + bounds.right) / 2;
                int py = (bounds.top + bounds.bottom) / 2;
                canvas.rotate(this.baseAngle + this.spin, (float) px, (float) py);
                EasterEggView.this.appearanceDrawable.draw(canvas);
                canvas.restoreToCount(count);
            }

        }

        public boolean hasExitedLeft() {
            // The actor counts as exited once its x position is further left of 0 than the view's
            // height.
            return this.startX + this.distance + (float) EasterEggView.this.getHeight() < 0.0F;
        }
    }

    public interface AnimationListener {
        void onAnimationStart(@NonNull EasterEggView easterEggView);

        /**
         * success is false when addActors aborts because the view is too small, and true when the
         * animation finishes normally.
         */
        void onAnimationEnd(@NonNull EasterEggView easterEggView, boolean success);
    }
}
