/*
 * A full-screen transparent dialog with an arrow that bobs upward in a loop. It reports a tap or
 * an upward fling to a GuideListener. The private constructor inflates the binding, starts the
 * animation, attaches gesture handling and configures the window. Callers go through the static
 * show method, which returns false if IllegalArgumentException is thrown, for example when no
 * window is available. onStop cancels the animation, and dismiss acts only while showing.
 */
package com.tencent.radio.playback.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import zalrenix.DisplayUtils;
import zalrenix.GuideDialogBinding;
import zalrenix.Logger;

public final class PlayerExtendGuideDialog extends Dialog
{
    private static final String TAG = "PlayerExtendGuideDialog";

    /**
     * Callbacks receive the dialog so the caller can dismiss it or react to the gesture.
     */
    public interface GuideListener
    {
        void onTap(@NonNull PlayerExtendGuideDialog guideDialog);

        void onSwipeUp(@NonNull PlayerExtendGuideDialog guideDialog);
    }

    /**
     * Started in the constructor and cancelled in onStop, because it repeats forever.
     */
    private ValueAnimator mAnimator;

    private PlayerExtendGuideDialog(@NonNull Activity context, GuideListener guideListener)
    {
        super(context);
        GuideDialogBinding binding = GuideDialogBinding.inflate(LayoutInflater.from(context), null,
                false);
        iniAnimation(binding);
        initGestureDetector(guideListener, binding);
        Window window = getWindow();
        if (window == null)
        {
            // Caught by show, which then returns false.
            throw new IllegalArgumentException("cannot obtain window");
        }
        // requestFeature must come before content is set, which is why setContentView follows it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.FILL);
        super.setContentView(binding.getRoot());
        // Set after the content so the dialog fills the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initGestureDetector(final GuideListener guideListener, final GuideDialogBinding binding)
    {
        // With a null listener, no touch handling is installed at all.
        if (guideListener != null)
        {
            binding.getRoot().setOnTouchListener(new View.OnTouchListener()
            {
                final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener()
                {
                    @Override
                    public boolean onDown(MotionEvent e)
                    {
                        // Returning true from onDown keeps GestureDetector delivering the rest of
                        // the gesture, so taps and flings are detected.
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
                    {
                        // Scrolls are consumed without action.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e)
                    {
                        guideListener.onTap(PlayerExtendGuideDialog.this);
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
                    {
                        // Only upward flings count: the end must be more than 64dp above the
                        // start. For example, if 64dp is 192px, a fling from y=800 to y=500 gives
                        // -300, which is below -192, so onSwipeUp fires.
                        if ((e2.getY() - e1.getY()) < -DisplayUtils.dpToPx(64))
                        {
                            guideListener.onSwipeUp(PlayerExtendGuideDialog.this);
                        }
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    return detector.onTouchEvent(event);
                }
            });
        }
    }

    private void iniAnimation(GuideDialogBinding binding)
    {
        // Runs from 0 to π over 1000 ms, restarting forever, after a 300 ms start delay.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (float) Math.PI);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        valueAnimator.setRepeatMode(ObjectAnimator.RESTART);
        valueAnimator.addUpdateListener(animation -> updateArrowTranslation(binding, animation));
        valueAnimator.setStartDelay(300);
        valueAnimator.start();
        mAnimator = valueAnimator;
    }

    public static void updateArrowTranslation(GuideDialogBinding binding, ValueAnimator animation)
    {

        // sin rises from 0 to 1 and back over 0..π, so the arrow lifts by up to translationRange
        // and returns each cycle. At π/2 the translation is -translationRange, the highest point.
        float translation = (float) -(Math.sin((float) animation.getAnimatedValue()) * DisplayUtils.translationRange);
        binding.arrow.setTranslationY(translation);
    }

    @Override
    protected void onStop()
    {
        // Stops the endless animation when the dialog stops.
        mAnimator.cancel();
    }

    @Override
    public void dismiss()
    {
        // Ignores dismiss when not showing.
        if (isShowing())
        {
            super.dismiss();
        }
    }

    public static boolean show(@NonNull Activity activity, GuideListener listener)
    {
        boolean ok = true;
        try
        {
            new PlayerExtendGuideDialog(activity, listener).show();
        }
        catch (IllegalArgumentException ex)
        {
            ok = false;
            Logger.e(TAG, "failed to show dialog", ex);
        }
        return ok;
    }

}
