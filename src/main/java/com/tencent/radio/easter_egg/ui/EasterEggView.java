/*
 * Animates falling flakes of one drawable across the view, each as an actor that drifts sideways
 * at a constant speed, falls with constant acceleration and spins. start() stores the drawable,
 * the count and the duration, then runs beginAnimation() at once, or from onLayout once the view
 * has a width. beginAnimation() splits the actors into three waves that start half a wave duration
 * apart. Each onDraw frame adds the frame delta to elapsed time, releases at most one due wave,
 * moves and draws every active actor, drops those past the bottom, and then schedules the next
 * frame or ends the run.
 */
package com.tencent.radio.easter_egg.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tencent.component.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class EasterEggView extends View {
    private static final String TAG = "EasterEggView";

    /**
     * Actors now falling and drawn each frame; filled from waves as their start times pass and
     * pruned once they drop below the bottom.
     */
    private final ArrayList<Actor> actors = new ArrayList<>();
    private final Random random = new Random();
    /**
     * Waves not yet released, in start-time order; onDraw only inspects and removes the first one.
     */
    private final ArrayList<Wave> waves = new ArrayList<>();
    /**
     * Drawable size scaled for screen density by setAppearanceDrawable; each actor multiplies it
     * by its own scale.
     */
    private float drawableHeight;
    private float drawableWidth;
    private Drawable appearanceDrawable;
    /**
     * Drawing time of the previous frame, where 0 means there is none, so the next frame advances
     * by zero.
     */
    private long lastDrawTime = 0;
    /**
     * Animation time in ms summed from frame deltas and compared with each wave's startTime.
     */
    private long elapsedTime;
    @NonNull
    private State state = State.STOPPED;
    private AnimationListener listener;
    /**
     * Passed to buildWaves as the total number of actors to create.
     */
    private int stageWidth;
    private int animationDuration;
    /**
     * Length of one wave in ms, set by buildWaves; randomInit uses half of it as the shortest fall
     * time.
     */
    private int waveDuration;

    /**
     * 每一波加载的物品，并通过偏移不同的初始时间和初始位置实现下雪的效果
     */
    private final class Wave {

        public final ArrayList<Actor> actors;

        public long startTime;

        public Wave(int capacity) {
            actors = new ArrayList<>(capacity);
        }

        /**
         * Fills this wave with actorNum actors, scaled by the entries of alphas starting at index
         * start. Each actor is added to the list and then replaced by a reset copy, so the list
         * holds distinct objects.
         */
        public void initActors(int actorNum, ArrayList<Float> alphas, int start) {
            Actor actor = new Actor();
            int stageHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            int stageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // When the view is too small, the run is stopped and onEnd(false) is reported;
            // beginAnimation sees the state change and drops the waves.
            if (stageWidth < drawableHeight) {
                LogUtil.e(TAG, "addActor: found view is smaller than given image abort now");
                if (state == State.RUNNING) {
                    state = State.STOPPED;
                    if (listener != null) {
                        listener.onEnd(EasterEggView.this, false);
                    }
                }
                return;
            }
            int i = start;
            while (actorNum-- > 0) {
                actor.setScale(alphas.get(i++));
                actor.randomInit(stageWidth, stageHeight);
                actors.add(actor);
                try {
                    // The copy keeps width and height, but the next setScale overwrites them.
                    actor = (Actor) actor.copyReset();
                } catch (CloneNotSupportedException e) {
                    Log.e(TAG, "clone failed", e);
                    return;
                }
            }
        }

        @Override
        public String toString() {
            return "startTime =[" + startTime + "] actorNum=[" + actors.size() + "]";
        }
    }

    /**
     * 飘雪部件
     */
    private final class Actor implements Cloneable {

        /**
         * Horizontal speed in px per ms; advance divides by it to recover the time in flight.
         */
        private float velocityX;

        private float velocityY;

        private float x;

        private float y;

        private float initialAngle;

        private float rotation;

        private float angularSpeed;

        private int width;

        private int height;

        /**
         * Horizontal distance travelled so far in px, not time; advance derives the time as
         * elapsed / velocityX.
         */
        private float elapsed;

        private int alpha;

        /**
         * Vertical distance fallen since the start, added to y when testing and drawing.
         */
        private float offsetY;

        /**
         * Vertical acceleration in px per ms squared, set so that the fall takes the chosen total
         * time.
         */
        private float gravity;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Delegates to copyReset, so a clone never carries over position or motion.
            return copyReset();
        }

        /**
         * With drawableWidth 60 and a scale of 0.65, width becomes 39.
         */
        public void setScale(float scale) {
            width = (int) (drawableWidth * scale);
            height = (int) (drawableHeight * scale);
        }

        /**
         * 对bitmap的坐标和飞行数据进行初始化
         *
         * @param stageWidth     舞台的宽度
         * @param stageHeight     舞台的高度
         */
        public void randomInit(int stageWidth, int stageHeight) {
            // Half the view height bounds the starting y, so an actor starts up to half a screen
            // above the top.
            int stageHeightMiddle = getHeight() >> 1;
            int waveDurationMiddle = waveDuration >> 1;
            if (stageWidth <= 0 || stageHeightMiddle <= 0 || waveDurationMiddle <= 0) {
                LogUtil.e(TAG, "randomInit: initActor failed, cause stage with or waveDuration not valid");
                return;
            }
            //计算bitmap初始坐标和目标x坐标
            x = random.nextInt(Math.max(stageWidth - width, 1));
            // The target x stays one image width in from the left edge; the upper bound is at
            // least width + 1, so randomInRange gets a non-empty range.
            float endX = randomInRange(width, Math.max(stageWidth - width - width, width + 1));
            //设置y坐标为任意负数，从舞台上方开始下落
            y = -random.nextInt(stageHeightMiddle);
            // 设置角度相关数据
            initialAngle = (float) randomInRange(-90, 90);
            // Degrees per ms, from -0.18 to 0.179.
            angularSpeed = (float) randomInRange(-180, 180) / 1000;
            //x轴方向匀速运动，不需要加速度
            double totalTime = waveDurationMiddle + random.nextInt(waveDurationMiddle);
            velocityX = (float) ((endX - x) / totalTime);
            // A near-zero drift would make the divisions in advance blow up, so a fixed 0.3 px/ms
            // is used instead.
            if (Math.abs(velocityX) < 0.01) {
                velocityX = 0.3f;
            }

            //y轴方向匀加速运动 根据运动学我们可以得出下面等式
            gravity = (float) (((stageHeight) << 1) / (totalTime * totalTime));
            // Opacity between 122 and 254.
            alpha = randomInRange(122, 255);
        }

        /**
         * Shallow clone with the motion fields zeroed; width, height, rotation and angularSpeed
         * keep the source's values until they are reassigned.
         */
        public Actor copyReset() throws CloneNotSupportedException {
            Actor copy = (Actor) super.clone();
            copy.x = 0;
            copy.y = 0;
            copy.velocityX = 0;
            copy.velocityY = 0;
            copy.initialAngle = 0;
            copy.elapsed = 0;
            copy.offsetY = 0;
            copy.gravity = 0;
            copy.alpha = 0;
            return copy;
        }

        public boolean advance(long passedTime) {
            // With velocityX 0.3 and elapsed 600, t = 2000 ms; with gravity 0.0005 the fall is
            // 0.0005 × 2000² / 2 = 1000 px.
            elapsed += velocityX * passedTime;
            offsetY = (float) (velocityY * elapsed / velocityX + (gravity * (elapsed * elapsed)) / (2.0 * velocityX * velocityX));
            rotation += angularSpeed * passedTime;
            // Returns false once the top edge, y + offsetY, passes the view height.
            return !isBelowScreen();
        }

        public boolean isBelowScreen() {
            return y + offsetY > getHeight();
        }

        public boolean isOffScreenLeft() {
            // The horizontal position x + elapsed is measured against the view height, so drawing
            // is skipped only after the actor has moved more than that many pixels left of zero.
            float yRealDistanceToTop = elapsed + x;
            return getHeight() + yRealDistanceToTop < 0;
        }

        public void draw(Canvas canvas) {
            if (!isOffScreenLeft()) {
                int screenWidth = getWidth();
                if (screenWidth > 0) {
                    // Positions beyond the width wrap around: with a width of 1080, a position of
                    // 1100 draws at 20.
                    int totalToLeftDistance = Math.round((x + elapsed)) % screenWidth;
                    int right = Math.round((totalToLeftDistance));
                    int left = Math.round((offsetY + y));
                    appearanceDrawable.setBounds(right, left, Math.round((width + totalToLeftDistance)), Math.round((offsetY + y + height)));
                    appearanceDrawable.setAlpha(alpha);
                    // Saving and restoring the canvas keeps this actor's rotation from affecting
                    // the actors drawn after it.
                    int saveCount = canvas.save();
                    Rect bounds = appearanceDrawable.getBounds();
                    int x = (bounds.left + bounds.right) / 2;
                    int y = (bounds.top + bounds.bottom) / 2;
                    // Rotates about the centre of the bounds so that the image spins in place.
                    canvas.rotate((initialAngle + rotation), x, y);
                    appearanceDrawable.draw(canvas);
                    canvas.restoreToCount(saveCount);
                }
            }

        }

    }

    /**
     * Returns a value in [bottom, top); nextInt throws unless top is greater than bottom.
     */
    private int randomInRange(int bottom, int top) {
        return random.nextInt(top - bottom) + bottom;
    }

    public EasterEggView(Context context) {
        this(context, null);
    }

    public EasterEggView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasterEggView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return 动画时长，单位ms
     */
    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * 开启动画
     */
    public void start(Drawable appearanceDrawable, int stageWidth, int animationDuration) {
        // The state is set to RUNNING before the width check, so a deferred beginAnimation still
        // proceeds; with no width yet, pendingStart hands the start to onLayout.
        setAppearanceDrawable(appearanceDrawable);
        setAnimationDuration(animationDuration);
        this.stageWidth = stageWidth;
        state = State.RUNNING;
        if (getWidth() == 0) {
            pendingStart = true;
            requestLayout();
            LogUtil.i(TAG, "start: view not layouted, request layout first!");
        } else {
            beginAnimation();
        }
    }

    /**
     * 设置动画的外观
     */
    public void setAppearanceDrawable(Drawable appearanceDrawable) {
        this.appearanceDrawable = appearanceDrawable;
        // The scale is relative to 320 dpi: at 480 dpi the factor is 1.5, so a 40 px image becomes
        // 60.
        float scaleFactor = ((float) getResources().getDisplayMetrics().densityDpi) / 320;
        drawableHeight = appearanceDrawable.getIntrinsicHeight() * scaleFactor;
        drawableWidth = appearanceDrawable.getIntrinsicWidth() * scaleFactor;
    }

    /**
     * Set by start while the view has no width, acted on and cleared by onLayout, and also cleared
     * by stop.
     */
    private boolean pendingStart;

    private void beginAnimation() {
        elapsedTime = 0;
        buildWaves(stageWidth, animationDuration);
        // initActors may have switched the state to STOPPED and reported onEnd; onStart is then
        // skipped.
        if (state != State.RUNNING) {
            waves.clear();
            return;
        }
        // Triggers the first onDraw, which then keeps requesting frames.
        invalidate();
        if (listener != null) {
            listener.onStart(this);
        }
    }

    /**
     * 根据需求生成飘雪物体的数据源
     * 这里用wave的方式是为了保证整个画面也是在动态变化的（有新的雪花继续生成）
     *
     * @param width 物体的总数
     */
    private void buildWaves(int width, int animationDuration) {
        //这里我们把总数分为三份
        int singleWaveWidth = width / 3;
        // 三波依次错开半个波次时长，总时长 = 波次时长 * (1 + 2 * 0.5)
        waveDuration = (int) (animationDuration / (2.0f * 0.5f + 1.0f));
        // With animationDuration 6000, waveDuration is 3000 and the offset 1500; waves start at 0,
        // 1500 and 3000, so the last slow faller lands near 6000.
        int durationOffset = (int) (waveDuration * 0.5f);
        // 生成打乱后的缩放比例（1-0.8-0.65-0.5）
        ArrayList<Float> scales = generateAlphas(width);
        // Clears actors left from an earlier run before the new waves are queued.
        actors.clear();
        long startTime = 0;
        int startPos = 0;
        for (int i = 0; i < 3; i++) {
            int actorCount = singleWaveWidth;
            // With 10 actors, the waves get 3, 3 and 4.
            if (i == 2) {
                // 总数不一定是3的整数倍，最后一波取剩余的全部数量
                actorCount = width - singleWaveWidth * 2;
            }
            Wave wave = new Wave(actorCount);
            wave.startTime = startTime;
            wave.initActors(actorCount, scales, startPos);
            waves.add(wave);
            // Each wave takes the next slice of scales, so every scale is used once.
            startPos = startPos + actorCount;
            startTime = startTime + durationOffset;
        }
    }

    /**
     * 生成物品缩放比例的数据源并将其打乱
     *
     * @param size 数量
     */
    @NonNull
    private ArrayList<Float> generateAlphas(int size) {
        // With size 10: one actor at 1.0, two at 0.8, three at 0.65 and four at 0.5. Integer
        // division lowers the thresholds, so size 5 gives one 0.8, two 0.65 and two 0.5.
        ArrayList<Float> result = new ArrayList<>(size);
        //  按 10%/20%/30%/40% 的比例划分四档缩放
        int phase3Start = size * 6 / 10;
        int phase2Start = size * 3 / 10;
        int phase1Start = size / 10;
        for (int i = 0; i < size; i++) {
            if (i >= phase3Start) {
                result.add(0.5f);
            } else if (i >= phase2Start) {
                result.add(0.65f);
            } else if (i >= phase1Start) {
                result.add(0.80f);
            } else {
                result.add(1f);
            }
        }
        //  这里使用Collections 的打乱实现
        Collections.shuffle(result);
        return result;
    }

    /**
     * 停止动画
     */
    public void stop() {
        // Resets all state and reports onEnd(false) on every call, even when nothing is running.
        state = State.STOPPED;
        lastDrawTime = 0;
        elapsedTime = 0;
        actors.clear();
        waves.clear();
        if (listener != null) {
            listener.onEnd(this, false);
        }
        pendingStart = false;
    }

    @NonNull
    public State getAnimeState() {
        return state;
    }

    public boolean isRunning() {
        return state == State.RUNNING;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == State.RUNNING) {
            long delta;
            if (lastDrawTime == 0) {
                //  第一帧不推进时间
                delta = 0;
            } else {
                delta = getDrawingTime() - lastDrawTime;
            }
            //  时间叠加
            elapsedTime += delta;
            // Only the head wave is checked, so at most one wave is released per frame.
            if (waves.size() > 0) {
                Wave wave = waves.get(0);
                if (wave.startTime <= elapsedTime) {
                    actors.addAll(wave.actors);
                    Log.i(TAG, "wave:" + waves.size());
                    waves.remove(0);
                }
            }
            boolean hasSnow = false;
            // Uses an explicit iterator so that finished actors can be removed during the loop.
            for (Iterator<Actor> iterator = actors.iterator(); iterator.hasNext(); ) {
                Actor actor = iterator.next();
                boolean isInScene;
                isInScene = actor.advance(delta);
                if (isInScene) {
                    actor.draw(canvas);
                } else {
                    iterator.remove();
                }
                hasSnow |= isInScene;
            }
            // Ends the run only when no actor is still on screen and no wave is waiting; the
            // listener is posted so that it runs after this draw pass.
            if (!hasSnow && waves.isEmpty()) {
                lastDrawTime = 0;
                state = State.STOPPED;
                actors.clear();
                post(this::notifyAnimationEnd);
            } else {
                // Records this frame's time so the next frame's delta can be measured.
                lastDrawTime = getDrawingTime();
                //  继续请求绘制
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // While not running, the actors are redrawn where they are, without being advanced.
            for (Actor actor : actors) {
                actor.draw(canvas);
            }
        }
    }

    final void notifyAnimationEnd() {
        if (listener != null) {
            listener.onEnd(this, true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The view now has a size, so a start deferred by start() can build its waves.
        if (pendingStart) {
            beginAnimation();
        }
        pendingStart = false;
    }

    public enum State {
        STOPPED,
        RUNNING,
        PAUSED
    }

    public interface AnimationListener {

        /**
         * 动画开始时触发
         *
         * @param view the caller
         */
        void onStart(@NonNull EasterEggView view);

        /**
         * 动画结束时触发
         *
         * @param view    the caller
         * @param success 动画自然结束为true，被停止或失败为false
         */
        void onEnd(@NonNull EasterEggView view, boolean success);
    }

}
