/*
 * Shows a three-two-one countdown overlay. start() posts a delayed message, and each handled
 * message shows the next digit with a combined size and fade animation, then posts the following
 * message 900 ms later. The shared countdown field drives both the digit shown and when
 * rescheduling stops. When the last digit's animation ends, the text is hidden and the registered
 * listener is notified. stop() clears pending messages and cancels the running animation.
 */
package com.tencent.radio.running.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.RunningSoundPlayer;
import zalrenix.MessageHandler;

public class RunningTimerView extends RelativeLayout
{
    private TextView countText;
    private ValueAnimator sizeAnimator;
    private ObjectAnimator alphaAnimator;
    private AnimatorSet animatorSet;
    private float textSize;
    /**
     * Next digit to show: start() sets it to 3 and each tick decrements it, so it reads 0 once the
     * final digit is on screen.
     */
    private int countdown;
    /**
     * True from start() until the final animation ends, an animation carrying the finish listener
     * is cancelled, or stop() is called.
     */
    private boolean running;
    private OnCountdownFinishListener listener;

    private MessageHandler handler = new MessageHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    tick();
                    handler.removeCallbacks((Runnable) null);
                    // Reschedules only while digits remain: after showing 1 the counter is 0, so
                    // the chain of messages ends here.
                    if (countdown >= 1)
                    {
                        handler.sendEmptyMessageDelayed(0, 900L);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public RunningTimerView(final Context context)
    {
        super(context);
        initViews(context);
    }

    public RunningTimerView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public RunningTimerView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        View rootView = inflater.inflate(R.layout.running_start_paly_animation_layout, this);
        countText = (TextView) rootView.findViewById(R.id.animation_text_view);

        // Keyframes fade the digit in, hold it, then fade it out; the real duration comes from the
        // AnimatorSet in playAnimation().
        alphaAnimator = ObjectAnimator.ofFloat(countText, "alpha", 0.0f, 1f, 1f, 0.0f);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        // Text size in scaled pixels (the unit setTextSize(float) uses) starts large at 400,
        // settles at 135, then grows to 200 while the digit fades.
        sizeAnimator = ValueAnimator.ofFloat(400.0f, 135.0f, 135.0f, 200.0f).setDuration(900L);
        sizeAnimator.setInterpolator(new DecelerateInterpolator());
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                textSize = (Float) animator.getAnimatedValue();
                countText.setTextSize(textSize);
            }
        });
    }

    public void start(boolean newGame)
    {
        if (newGame)
        {
            // Only a new game loads the start sound; a restart skips it.
            RunningSoundPlayer.getInstance().loadSound(R.raw.running_start);
        }

        countdown = 3;
        countText.setText("");
        countText.setVisibility(View.VISIBLE);
        // Drops the finish listener a previous countdown attached, so an earlier run cannot hide
        // the text or notify twice; the size update listener stays because it is registered
        // separately.
        sizeAnimator.removeAllListeners();
        running = true;
        // The first digit appears 900 ms after start, not immediately.
        handler.sendEmptyMessageDelayed(0, 900L);
    }

    public void stop()
    {
        if (handler != null)
        {
            handler.removeMessages(0);
        }
        running = false;
        RunningSoundPlayer.getInstance().stop();
        // If the last digit is animating, this cancel reaches the finish listener's cancel
        // callback, so the overlay stays visible and no finish is reported.
        cancelAnimation();
    }

    public boolean isRunning()
    {
        return running;
    }

    private void tick()
    {
        if (countdown > 0)
        {
            countText.setText(String.valueOf(countdown));
            playAnimation();
            // Attached after playAnimation() has started, so the cancel inside that call cannot
            // trigger it; with countdown at 1 it fires when this last animation ends.
            if (countdown == 1 && sizeAnimator != null)
            {
                sizeAnimator.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animator)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator)
                    {
                        running = false;
                        countText.setVisibility(GONE);
                        if (listener != null)
                        {
                            listener.onCountdownFinished();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator)
                    {
                        running = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator)
                    {
                    }
                });
            }

            countdown--;
        }
    }

    private void playAnimation()
    {
        // Each new set reuses the same two animators, so the old set is cancelled before the new
        // one takes them over.
        cancelAnimation();
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(sizeAnimator, alphaAnimator);
        // Overrides the children's own durations so both run exactly 900 ms, matching the message
        // interval.
        animatorSet.setDuration(900L);
        animatorSet.start();
    }

    private void cancelAnimation()
    {
        if (animatorSet != null)
        {
            animatorSet.cancel();
        }
    }

    public void setAnimationListener(OnCountdownFinishListener listener)
    {
        this.listener = listener;
    }

    public interface OnCountdownFinishListener
    {
        void onCountdownFinished();
    }

}
