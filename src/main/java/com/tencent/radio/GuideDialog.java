/*
 * A full-screen, transparent dialog that highlights one circle on screen and shows a hint text
 * next to it. The constructor inflates the layout, stores the circle and text geometry, and
 * prepares both views hidden. show() then starts a chain of animations. First the mask scales down
 * from screen-diagonal size onto the circle. Then the mask runs its own guide animation while the
 * text slides and fades in. When the mask reports that its animation has ended, the whole root
 * fades out over 300 ms and the dialog dismisses itself. A tap on the mask after its animation
 * starts dismisses the dialog early.
 */
package com.tencent.radio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.tencent.radio.guide.ui.MaskGuideView;

import zalrenix.EffectMoveGuideBinding;
import zalrenix.GuidePrefs;

public class GuideDialog extends Dialog
{
	private static final String TAG = "GuideDialog";

	/**
	 * Pixel offsets added to mTextStartX. The text starts 100 px before it and overshoots by 10,
	 * and then a second shift pulls it back by 10.
	 */
	private static final int TEXT_START_OFFSET = -100;
	private static final int TEXT_MAX_OFFSET = 10;

	private TextView mTextView;
	private MaskGuideView mMaskGuideView;
	private View mRootView;

	private int mRadius;
	private int mCenterX;
	private int mCenterY;

	private int mTextStartX;

	private String mText;

	public GuideDialog(Context cxt, int centerX, int centerY, String text, int textTopMargin, int textRightMargin, int textStartX, int radius)
	{
		super(cxt);
		EffectMoveGuideBinding binding = EffectMoveGuideBinding.inflate(LayoutInflater.from(cxt), null, false);
		Window window = this.getWindow();
		// Every later step configures this window, so without it the dialog cannot be built at
		// all.
		if (window == null)
		{
			throw new IllegalArgumentException("cannot obtain window");
		}
		// requestFeature must run before setContentView, otherwise the framework rejects it.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.FILL);

		mText = text;
		mRadius = radius;
		mCenterX = centerX;
		mCenterY = centerY;
		mTextStartX = textStartX;

		mTextView = binding.text;
		mMaskGuideView = binding.maskGuideView;
		mRootView = binding.getRoot();
		initTextView(textTopMargin, textRightMargin);
		initMaskView();
		setContentView(mRootView);
		// Called after setContentView so that the window covers the whole screen rather than
		// wrapping its content.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

	}


	@Override
	public void show()
	{
		super.show();
		startAnim();
	}

	/**
	 * 初始化文字框
	 *
	 * @param textTopMargin :top距离
	 */
	private void initTextView(int textTopMargin, int textRightMargin)
	{
		// The text stays invisible until the mask scale animation ends.
		mTextView.setVisibility(View.INVISIBLE);
		mTextView.setText(mText);
		// The top and right values are applied as padding inside the text view, not as layout
		// margins.
		mTextView.setPadding(0, textTopMargin, textRightMargin, 0);
	}

	private void initMaskView()
	{
		mMaskGuideView.setVisibility(View.INVISIBLE);
		mMaskGuideView.setCircle(mCenterX, mCenterY, mRadius);
		mMaskGuideView.setAnimationListener(new MaskGuideView.MaskAnimListener()
		{
			@Override
			public void onAnimStart()
			{
				// Taps are only handled once the mask's guide animation has begun, so touches
				// during the scale-in do nothing.
				mMaskGuideView.setOnClickListener(v -> GuideDialog.this.dismiss());
			}

			@Override
			public void onAnimEnd()
			{
				startFadeOutAnim();
			}
		});
	}

	/***
	 * 隐藏动画
	 */
	private void startFadeOutAnim()
	{
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(300);
		// fillAfter keeps the root fully transparent between the end of the fade and the dismiss.
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		mRootView.startAnimation(alphaAnimation);

	}

	/**
	 * 开始镂空动画
	 */
	private void startAnim()
	{
		// Start scale for the mask. For example, a diagonal of 2000 and a radius of 100 give 20,
		// so the circle begins twenty times larger and shrinks to its real size. mRadius must be
		// non-zero.
		float emptyRadiusReversal = GuidePrefs.getScreenDiagonal() / (float) mRadius;

		// The pivot is the circle centre in absolute pixels, so the circle shrinks around the
		// highlighted point.
		ScaleAnimation scaleAnim = new ScaleAnimation(emptyRadiusReversal, 1f, emptyRadiusReversal, 1f, Animation.ABSOLUTE, mCenterX, Animation.ABSOLUTE, mCenterY);
		scaleAnim.setDuration(700);
		scaleAnim.setFillAfter(true);
		scaleAnim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				mMaskGuideView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The guide animation and the text animation start together only after the
				// scale-in has finished.
				mMaskGuideView.startGuideAnim();

				mTextView.setVisibility(View.VISIBLE);
				startTextAnim();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		mMaskGuideView.startAnimation(scaleAnim);
	}

	private void startTextAnim()
	{
		// For example, with mTextStartX 500 and a text width of 200, the first shift runs from 200
		// to 310 over 300 ms.
		TranslateAnimation translateAnimation1 = new TranslateAnimation(mTextStartX + TEXT_START_OFFSET -
				mTextView.getWidth(), mTextStartX + TEXT_MAX_OFFSET - mTextView.getWidth(), 0, 0);
		translateAnimation1.setDuration(300);

		TranslateAnimation translateAnimation2 = new TranslateAnimation(0, -TEXT_MAX_OFFSET, 0, 0);
		translateAnimation2.setDuration(300);
		// The 300 ms offset makes the pull-back start exactly when the first shift ends.
		translateAnimation2.setStartOffset(300);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(translateAnimation1);
		animationSet.addAnimation(translateAnimation2);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setFillAfter(true);

		mTextView.startAnimation(animationSet);
	}

	@Override
	public void dismiss()
	{
		// Both the fade-out end and a tap on the mask can call dismiss, so the check keeps a
		// second call from reaching the framework after the dialog is gone.
		if (isShowing())
		{
			super.dismiss();
		}
	}
}
