/*
 * Shows a guide overlay that highlights a circle on screen with a caption beside it. The circle's
 * position and radius, the caption, its side and the start delay come from the fragment arguments.
 * After the delay the mask scales up around the circle's centre, or, if the fragment is no longer
 * alive or MaskGuideConfig no longer reports the guide as showing, the fragment finishes.
 * Finishing clears that flag, and a local broadcast, registered in onCreate and removed in
 * onDestroy, can close the guide from elsewhere.
 */
package com.tencent.radio.guide.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.tencent.radio.R;
import zalrenix.RadioContext;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.guide.config.MaskGuideConfig;

public class RadioMaskGuideFragment extends RadioBaseFragment {


    /**
     * Default wait in ms before the mask appears, replaced only by a non-negative KEY_DELAY.
     */
    private int showDelay = 500;

    private int centerX;
    private int centerY;
    private int radius;
    private String guideText;
    private boolean textOnRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            centerX = args.getInt(KEY_X);
            centerY = args.getInt(KEY_Y);
            radius = args.getInt(KEY_RADIUS);
            guideText = args.getString(KEY_TEXT);
            textOnRight = args.getBoolean(KEY_TEXT_LOCATION_RIGHT);

            // -1 marks a missing key, which keeps the 500 ms default.
            final int arg = args.getInt(KEY_DELAY, -1);
            if (arg >= 0) {
                showDelay = arg;
            }
        }
        // Registered here, with the matching unregister in onDestroy.
        registerFinishReceiver();
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.radio_mask_guide_layout, container, false);
        setupViews();
        postDelayed(this::startMaskOrFinish, showDelay);
        return rootView;
    }

    final void startMaskOrFinish() {
        // Checked when the delayed call runs, because the fragment may have gone or the guide may
        // have been cancelled during the wait.
        if (isAlive() && MaskGuideConfig.isShowing()) {
            startScaleAnimation();
        } else {
            finish();
        }
    }


    TextView textView;
    MaskGuideView maskView;

    private void setupViews() {
        textView = (TextView) rootView.findViewById(R.id.text);
        // Both views start hidden until their animations run.
        textView.setVisibility(View.INVISIBLE);
        textView.setText(guideText);

        maskView = (MaskGuideView) rootView.findViewById(R.id.ggk);
        maskView.setVisibility(View.INVISIBLE);
        maskView.setCircle(centerX, centerY, radius);
        maskView.setAnimationListener(new MaskViewListener(this));

        ActionBar actionBar = getHostActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }


    final void fadeOutRoot() {
        // A 300 ms fade; fillAfter keeps the root transparent after the animation ends.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0);
        fadeOut.setDuration(300);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new FadeOutListener(this));
        rootView.startAnimation(fadeOut);
    }

    private void startScaleAnimation() {
        // The mask starts at the initial radius and grows to radius; if getInitialRadius() is half
        // of radius, the scale goes from 0.5 to 1.
        float startScale = MaskGuideConfig.getInitialRadius() / radius;
        // Absolute pivots at the circle's centre keep that point fixed while the mask grows.
        ScaleAnimation scaleAnimation = new ScaleAnimation(startScale, 1.0f, startScale, 1.0f,
                Animation.ABSOLUTE, centerX, Animation.ABSOLUTE, centerY);

        scaleAnimation.setDuration(700);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new ScaleEndListener(this));

        maskView.startAnimation(scaleAnimation);
    }

    final void startTextAnimation() {
        int stX;
        // 文字放在圆的右侧或左侧
        if (textOnRight) {
            // Places the text 34 px right of the circle: with centerX 300 and radius 60, it starts
            // at 394.
            stX = centerX + radius + 34;
        } else {
            // Uses the text's measured width, so textView must already be laid out.
            stX = centerX - radius - textView.getWidth() - 50;
        }

        // Centres the text vertically on the circle.
        int stY = centerY - textView.getHeight() / 2;
        // Slides in from 100 px left of stX to 10 px past it; the second translation, starting at
        // 300 ms, moves it back 10 px so that it settles at stX.
        TranslateAnimation firstAnimation =
                new TranslateAnimation(stX - 100, stX + 10, stY, stY);
        firstAnimation.setDuration(300);

        TranslateAnimation secondAnimation =
                new TranslateAnimation(0, -10, 0, 0);
        secondAnimation.setDuration(300);
        secondAnimation.setStartOffset(300);

        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);

        // false lets each animation keep its own interpolator; the two translations add together.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(firstAnimation);
        animationSet.addAnimation(secondAnimation);
        animationSet.addAnimation(fadeIn);

        animationSet.setFillAfter(true);

        textView.startAnimation(animationSet);
    }

    @Override
    public void finish() {
        // Cleared before finishing so that MaskGuideConfig no longer reports the guide as showing.
        MaskGuideConfig.setShowing(false);
        super.finish();
    }

    @Override
    public void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    /**
     * Created with the fragment, so the same receiver instance is both registered and
     * unregistered.
     */
    private BroadcastReceiver finishReceiver = new FinishBroadcastReceiver(this);

    private void registerFinishReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.Guide_finish_mask_guide");
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext())
                .registerReceiver(finishReceiver, intentFilter);
    }

    private void unregisterFinishReceiver() {
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).unregisterReceiver(finishReceiver);
    }

    public static final String KEY_X = "key_x";
    public static final String KEY_Y = "key_y";
    public static final String KEY_RADIUS = "key_radius";
    public static final String KEY_TEXT = "key_text";
    public static final String KEY_TEXT_LOCATION_RIGHT = "key_text_location_right";
    public static final String KEY_DELAY = "key_delay";

    static {
        bindActivity(RadioMaskGuideFragment.class, RadioMaskGuideActivity.class);
    }
}
