/*
 * Cycles a share button through a set of icons with flip and shake animations. The timing comes
 * from delayed messages on a main-thread Handler, and this view handles those messages itself. As
 * a lifecycle observer, it starts a round on resume and drops queued messages on pause. Each round
 * queues the next one 5220 ms later. setDisableLoop stops the cycle and restores originalDrawable.
 */
package com.tencent.radio.common.widget;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.radio.R;

import zalrenix.Logger3;
import zalrenix.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareImageView
        extends AppCompatImageView
        implements Handler.Callback, LifecycleObserver {
    private static final int[] iconResIds = {
            R.drawable.icon_share_qq,
            R.drawable.icon_share_wechat,
            R.drawable.icon_share_prize
    };
    private final List<Drawable> drawables = new ArrayList<>();
    private Handler handler;
    private boolean firstLoop = true;
    private boolean loopDisabled;
    private int currentIndex;
    private Drawable originalDrawable;

    public ShareImageView(Context context) {
        this(context, null);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Messages are posted to the main looper and dispatched to handleMessage, so every
        // animation step runs on the UI thread.
        handler = new Handler(context.getMainLooper(), this);
        drawables.clear();
        for (int id : iconResIds) {
            drawables.add(ResourceUtils.getDrawable2(id));
        }
        Drawable current = getDrawable();
        // A drawable already set by the superclass constructor, such as one from layout
        // attributes, is kept as the last entry of the rotation and remembered for restoring. With
        // none set, the rotation holds only the three built-in icons.
        if (current != null && !drawables.contains(current)) {
            originalDrawable = current;
            drawables.add(current);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void nextLoop() {
        Logger3.debug("ShareImageView", "startLoop: ");
        if (loopDisabled || handler == null) {
            return;
        }
        // Message codes: 1 next loop, 2 flip out, 3 next icon, 4 flip in, 5 shake
        if (!firstLoop) {
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessageDelayed(3, 300L);
            handler.sendEmptyMessageDelayed(4, 300L);
        }
        firstLoop = false;
        handler.sendEmptyMessageDelayed(5, 600L);
        // Checking for a pending message keeps at most one repeat queued, so calls from both
        // resume and the repeat message itself do not stack timers.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 5220L);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void cancelLoop() {
        Logger3.debug("ShareImageView", "cancelLoop: ");
        if (handler != null) {
            // Removing all five codes stops the current round as well as the next one. firstLoop
            // stays false, so the next resume starts with a flip.
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(5);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1:
                nextLoop();
                return true;
            case 2:
                playFlipOut();
                return true;
            case 3:
                showNextIcon();
                return true;
            case 4:
                playFlipIn();
                return true;
            case 5:
                playShake();
                return true;
            default:
                return false;
        }
    }

    public void setDisableLoop(boolean disable){
        this.loopDisabled = disable;
        // Disabling also resets the index and the first-round flag, so a later round starts with
        // the first icon and a shake alone. Enabling does not start a round; that waits for
        // nextLoop.
        if (loopDisabled) {
            cancelLoop();
            setImageDrawable(originalDrawable);
            currentIndex = 0;
            firstLoop = true;
        }
    }

    private void playFlipOut() {
        AnimatorSet flipOut = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.share_icon_flip_out);
        flipOut.setTarget(this);
        flipOut.start();
    }

    private void showNextIcon() {
        Drawable currentDrawable = drawables.get(currentIndex);
        setImageDrawable(currentDrawable);
        // The index advances after the swap and wraps by list size; with four drawables, index 3
        // shows the original drawable and the index returns to 0.
        currentIndex = (currentIndex+1) % drawables.size();
    }

    private void playFlipIn() {
        AnimatorSet flipIn = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.share_icon_flip_in);
        flipIn.setTarget(this);
        flipIn.start();
    }

    private void playShake() {
        AnimatorSet shake = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.share_icon_shake);
        shake.setTarget(this);
        shake.start();
    }
}
