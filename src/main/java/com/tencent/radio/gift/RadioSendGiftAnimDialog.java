/*
 * Plays the send-gift animation in a full-screen dialog. show(Gift, int) shows the dialog, stores
 * the gift and animation type, raises a start flag and begins loading the gift picture. onCreate
 * inflates the layout and registers a one-shot pre-draw listener. On that pre-draw, for the fly
 * type, the listener turns the screen point held by GiftManager into offsets relative to the fly
 * view and runs a scale, move and fade-in from there to the view's laid-out spot. The view then
 * fades out; on screens at least 540 px wide a bloom drawable takes over, and the dialog dismisses
 * itself after the fade or when the bloom finishes.
 */
package com.tencent.radio.gift;

import EVBEBEX.Gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

import zalrenix.DialogUtils;
import zalrenix.DisplayUtils;
import zalrenix.GiftBloomDrawable;
import zalrenix.GiftManager;
import zalrenix.Logger;
import zalrenix.RadioContext;

import java.util.List;

public class RadioSendGiftAnimDialog extends Dialog {

    private static final String TAG = "RadioSendGiftAnimDialog";

    /**
     * Read once from the app resources when the class loads; onCreate uses it as the decode size
     * of the fly view's image.
     */
    private static final int GIFT_SIZE = RadioContext.getInstance().getAppContext()
            .getResources().getDimensionPixelSize(R.dimen.gift_size);
    private static final int ANIM_DURATION_APPEAR = 1000;
    private static final int ANIM_DURATION_DISAPPEAR = 600;

    public static final int ANIM_TYPE_FLY = 0;
    public static final int ANIM_TYPE_BLOOM = 1;

    private Context mContext;
    private View mRootView;
    private AsyncImageView mGiftFlyView;
    private ImageView mGiftBloomView;
    /**
     * Set by show and cleared by the pre-draw listener, so the fly animation starts at most once
     * per pre-draw pass.
     */
    private boolean startAnimation = false;

    private Gift mGift;
    private int mAnimType;
    private int mStatusBarHeight;
    /**
     * Tells the fade-out end handler whether the bloom will dismiss the dialog; when true,
     * dismissal waits for the bloom's onFinished.
     */
    private boolean mBloomAnimRunning;

    /**
     * Top margin in dp given by the caller; 0 keeps the margins from the layout file.
     */
    private int mMarginTop;
    /**
     * Runs before the first frame is drawn, when the views have been laid out, so the fly view's
     * size and position are known.
     */
    ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (startAnimation) {
                if (mAnimType == ANIM_TYPE_FLY) {
                    startAnimation = false;
                    int[] location = new int[2];
                    mRootView.getLocationOnScreen(location);
                    // The root's screen y is kept as the status bar height, so getStartY can turn
                    // screen coordinates into window coordinates.
                    mStatusBarHeight = location[1];
                    GiftManager animManager = GiftManager.getInstance();
                    final int startLeft = getStartX(animManager.getPosX());
                    final int endLeft = getEndX();
                    final int startTop = getStartY(animManager.getPosY());
                    final int endTop = getEndY();

                    AnimationSet animSet = initFlyAnim(startLeft, endLeft, startTop, endTop);
                    animSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mGiftFlyView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // giftDisappear runs before mBloomAnimRunning is set below, but its
                            // end handler reads the flag only after the 600 ms fade, by which time
                            // it is set.
                            giftDisappear();

                            // 屏幕宽度小于540时不显示花瓣动画
                            if(DisplayUtils.getScreenWidth() >= 540){
                                GiftBloomDrawable bloom = GiftManager.getInstance().createBloom(mGift);
                                mBloomAnimRunning = startGiftBloomAnim(bloom);
                            }else{
                                mBloomAnimRunning = false;
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mGiftFlyView.startAnimation(animSet);
                } else if (mAnimType == ANIM_TYPE_BLOOM) {
                }
            }
            // Removing itself makes the listener one-shot; returning false skips drawing this
            // frame.
            mRootView.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
            return false;
        }
    };

    public RadioSendGiftAnimDialog(Context context, int marginTop) {
        super(context, R.style.SendFlower_dialog);
        mMarginTop = marginTop;
        mContext = context;

        // FLAG_TRANSLUCENT_STATUS is only available from API 19, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public RadioSendGiftAnimDialog(Context context, int theme, int marginTop) {
        super(context, theme);
        mMarginTop = marginTop;
        mContext = context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.radio_sendflower_dialog, null);
        mGiftFlyView = (AsyncImageView) mRootView.findViewById(R.id.radio_gift_anim_fly_view);
        mGiftFlyView.getDisplayOptions().setSize(GIFT_SIZE, GIFT_SIZE);
        mGiftBloomView = (ImageView) mRootView.findViewById(R.id.radio_gift_anim_bloom_view);
        mGiftBloomView.setVisibility(View.INVISIBLE);

        // A margin of 0 leaves the layout's own positions unchanged.
        if (mMarginTop != 0) {
            changeAnimEndLocation(mMarginTop);
        }

        setContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registered after setContentView so the first layout pass of this root triggers the
        // listener.
        mRootView.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    }

    private void changeAnimEndLocation(int marginTop){
        RelativeLayout.LayoutParams paramsFly = (RelativeLayout.LayoutParams) mGiftFlyView.getLayoutParams();
        // Converts dp to px; the bloom view sits 130 dp higher. With marginTop 200 at density 2
        // the fly view's top is 400 px and the bloom view's is 400 − 260 = 140 px.
        paramsFly.setMargins(0, (int)(marginTop * DisplayUtils.getDensity()), 0, 0);
        mGiftFlyView.setLayoutParams(paramsFly);

        RelativeLayout.LayoutParams paramsBloom = (RelativeLayout.LayoutParams) mGiftBloomView.getLayoutParams();
        paramsBloom.setMargins(0, (int)(marginTop * DisplayUtils.getDensity() - 130 * DisplayUtils.getDensity()), 0, 0);
        mGiftBloomView.setLayoutParams(paramsBloom);
    }

    public void show(Gift gift, int animType) {
        super.show();
        mGift = gift;
        mAnimType = animType;
        // super.show() runs onCreate on first show and the pre-draw comes on a later frame, so
        // setting the flag after it still reaches the listener.
        startAnimation = true;
        renderView();
    }

    private void renderView() {
        if (mGift != null) {
            mGiftFlyView.loadImage(mGift.picture);
        }
    }

    /**
     * Returns true when the bloom takes over dismissal. The drawable is set and started only in
     * onFramesLoaded, after its frames load; onFinished clears the views and dismisses.
     */
    private boolean startGiftBloomAnim(final GiftBloomDrawable bloomDrawable) {

        if (bloomDrawable == null || DisplayUtils.getScreenWidth() < 540) {
            Logger.w(TAG, "startGiftBloomAnim() not start, animationDrawable == null is "
                    + (bloomDrawable == null) + " screen width = " + DisplayUtils.getScreenWidth());
            return false;
        }

        mGiftFlyView.setVisibility(View.GONE);
        mGiftBloomView.setVisibility(View.VISIBLE);

        bloomDrawable.setBloomListener(new GiftBloomDrawable.GiftBloomListener() {
            @Override
            public void onFramesLoaded(List<GiftBloomDrawable.BloomFrame> frames) {
                mGiftBloomView.setImageDrawable(bloomDrawable);
                bloomDrawable.start();
            }

            @Override
            public void onFinished() {
                mGiftFlyView.clearAnimation();
                mGiftBloomView.setImageDrawable(null);
                DialogUtils.dismissDialog(RadioSendGiftAnimDialog.this);
            }
        });

        return true;
    }

    /**
     * Translate offsets are relative to the view's own spot, so the start is the point minus half
     * the width minus its left. With posX 300, width 100 and left 200 the start is 50, centring
     * the view on the point.
     */
    public int getStartX(int posX) {
        return posX - mGiftFlyView.getWidth() / 2 - mGiftFlyView.getLeft();
    }

    /**
     * Same as getStartX, also subtracting the status bar offset because posY is a screen
     * coordinate.
     */
    public int getStartY(int posY) {
        return posY - mStatusBarHeight - mGiftFlyView.getHeight() / 2 - mGiftFlyView.getTop();
    }

    /**
     * An end offset of 0 in both axes lands the view at its laid-out position.
     */
    public int getEndX() {
        return 0;
    }

    public int getEndY() {
        return 0;
    }

    private AnimationSet initFlyAnim(int startLeft, int endLeft, int startTop, int endTop) {
        TranslateAnimation transAnim =
                new TranslateAnimation(Animation.ABSOLUTE, startLeft, Animation.ABSOLUTE, endLeft,
                        Animation.ABSOLUTE, startTop, Animation.ABSOLUTE, endTop);

        // Grows from half size to full size around the view's centre.
        ScaleAnimation scaleAnim =
                new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);

        // Passing true shares one interpolator, and setDuration on the set gives all three
        // children the 1000 ms appear time.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(transAnim);

        animSet.addAnimation(alphaAnim);
        animSet.setDuration(ANIM_DURATION_APPEAR);

        return animSet;
    }

    /**
     * Fades the fly view out over 600 ms after it lands, then hides it and dismisses the dialog
     * unless a bloom is running.
     */
    private void giftDisappear() {
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        alphaAnim.setDuration(ANIM_DURATION_DISAPPEAR);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGiftFlyView.setVisibility(View.GONE);
                if (!mBloomAnimRunning) {
                    DialogUtils.dismissDialog(RadioSendGiftAnimDialog.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mGiftFlyView.startAnimation(alphaAnim);
    }
}
