/*
 * An activity form of the circle-highlight guide, driven by a GuideConfig carried in the launching
 * Intent. Builder fills and validates the config and starts the activity. onCreate reads the
 * config back and finishes the activity if it is missing or invalid. After the first layout pass,
 * when screen positions are known, the mask circle and an anchor view are placed over the
 * highlighted circle, the text is constrained to one side of the anchor, and the mask scales in.
 * After that, the text slides in, and depending on fadeOut the root fades out and the activity
 * finishes.
 */
package com.tencent.radio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.guide.ui.MaskGuideView;

import zalrenix.DisplayUtils;
import zalrenix.GuideDialogActivityBinding;
import zalrenix.GuidePrefs;
import zalrenix.Logger3;
import zalrenix.StatusBarUtils;

public class GuideDialogActivity extends RadioBaseActivity
{
	/** 新手引导提示语显示在圆圈上方 */
	public static final int POS_TOP = 2;
	/** 新手引导提示语显示在圆圈左侧 */
	public static final int POS_LEFT = 1;
	/** 新手引导提示语显示在圆圈右侧 */
	public static final int POS_RIGHT = 3;
	/** 新手引导提示语显示在圆圈底部 */
	public static final int POS_BOTTOM = 4;

	@Override
	public boolean isThemeSupport()
	{
		return true;
	}

	@Override
	public int getLightThemeId()
	{
		return R.style.AppTheme_RadioLight_Translucent_NoActionBar;
	}

	private TextView textView;
	private MaskGuideView maskGuideView;
	private View anchorView;
	private ConstraintLayout constraintLayout;
	/**
	 * Cloned from the layout in onCreate, edited by layoutAnchor and layoutText, and applied once
	 * in setupText.
	 */
	private ConstraintSet constraintSet = new ConstraintSet();
	private View rootView;

	private GuideConfig config;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		GuideDialogActivityBinding guideDialogBinding = GuideDialogActivityBinding.inflate(LayoutInflater.from(this), null, false);
		setContentView(guideDialogBinding.getRoot());
		StatusBarUtils.applyStatusBarTheme(this);
		textView = guideDialogBinding.titleText;
		maskGuideView = guideDialogBinding.guideView;
		anchorView = guideDialogBinding.anchorView;
		constraintLayout = guideDialogBinding.rootLayout;
		// Cloning first keeps the constraints from the inflated layout, so applyTo only changes
		// what is edited here.
		constraintSet.clone(constraintLayout);
		this.rootView = guideDialogBinding.getRoot();
		parseConfig();
		// getLocationOnScreen returns real positions only after layout. The listener removes
		// itself so that setup runs once, even though layout passes repeat.
		this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				setupViews();
				GuideDialogActivity.this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(0, 0); //取消转场动画
	}

	@Override
	public void onDestroy()
	{
		this.rootView.clearAnimation();
		super.onDestroy();
	}

	private void parseConfig()
	{
		Intent gotIntent = getIntent();
		if (gotIntent != null)
		{
			config = gotIntent.getParcelableExtra(GuideDialogActivity.KEY_INTENT_GUIDE_CONFIG);
			// A missing or invalid config ends the activity, and the reason is logged.
			if (config == null || !isValidConfig(config))
			{
				Logger3.e(TAG, "Invalid guideConfig, finish the GuideAct");
				finish();
			}
		}
	}

	private void setupViews()
	{
		// setupMask must come before startMaskAnim, because the scale pivot reads the circle
		// centre that setCircle stored on the mask.
		setupMask();
		setupText();
		startMaskAnim();
	}

	private void setupText()
	{
		textView.setText(config.text);
		layoutAnchor();
		layoutText();
		// Applying after both edits commits the anchor size, anchor margins and text constraints
		// in one step.
		constraintSet.applyTo(constraintLayout);
		textView.setVisibility(View.INVISIBLE);
	}

	private void layoutAnchor()
	{
		int[] targetPos = new int[2];
		anchorView.getLocationOnScreen(targetPos);
		// Turns the circle's screen bounds into offsets from the anchor's current screen position.
		// For example, a centre of (300, 500), a radius of 50 and an anchor at (0, 80) give
		// margins of 250 and 370.
		int startX = config.centerX - config.radius - targetPos[0];
		int startY = config.centerY - config.radius - targetPos[1];
		//设置锚点View大小
		int d = config.radius * 2;
		int viewId = anchorView.getId();
		constraintSet.constrainHeight(viewId, d);
		constraintSet.constrainWidth(viewId, d);
		constraintSet.setMargin(viewId, ConstraintSet.LEFT, startX);
		constraintSet.setMargin(viewId, ConstraintSet.TOP, startY);
	}

	private void layoutText()
	{
		int mTextId = textView.getId();
		int mMoonId = anchorView.getId();

		// delta is the gap between the text and the anchor.
		int delta = DisplayUtils.DP_15;
		if (config.position == POS_LEFT || config.position == POS_RIGHT)
		{
			// For the side positions, both vertical edges are tied to the anchor so the text is
			// centred vertically beside it.
			constraintSet.connect(mTextId, ConstraintSet.TOP, mMoonId, ConstraintSet.TOP);
			constraintSet.connect(mTextId, ConstraintSet.BOTTOM, mMoonId, ConstraintSet.BOTTOM);
			//1.TextView在圆点左侧
			if (config.position == POS_LEFT)
			{
				constraintSet.connect(mTextId, ConstraintSet.RIGHT, mMoonId, ConstraintSet.LEFT, delta);
				// Clearing the opposite side leaves the text pinned only to the anchor's edge,
				// instead of stretched or centred between two constraints.
				constraintSet.clear(mTextId, ConstraintSet.LEFT);
			}
			else
			{
				//2.TextView在圆点右侧
				constraintSet.connect(mTextId, ConstraintSet.LEFT, mMoonId, ConstraintSet.RIGHT, delta);
				constraintSet.clear(mTextId, ConstraintSet.RIGHT);
			}
		}
		else
		{
			// Every position other than POS_LEFT and POS_RIGHT lands here and is centred
			// horizontally on the anchor. Any value besides POS_TOP, including POS_BOTTOM, puts
			// the text below.
			constraintSet.connect(mTextId, ConstraintSet.LEFT, mMoonId, ConstraintSet.LEFT);
			constraintSet.connect(mTextId, ConstraintSet.RIGHT, mMoonId, ConstraintSet.RIGHT);
			//显示在圆点上方
			if (config.position == POS_TOP)
			{
				constraintSet.connect(mTextId, ConstraintSet.BOTTOM, mMoonId, ConstraintSet.TOP, delta);
				constraintSet.clear(mTextId, ConstraintSet.TOP);
			}
			else
			{
				//显示在圆点下方
				constraintSet.connect(mTextId, ConstraintSet.TOP, mMoonId, ConstraintSet.BOTTOM, delta);
				constraintSet.clear(mTextId, ConstraintSet.BOTTOM);
			}
		}
	}

	private void setupMask()
	{
		int[] overlay = new int[2];
		// The mask draws in its own coordinates, so the circle centre is converted from the
		// screen. A centre at x 300 on a mask at x 0 stays 300, and at y 500 with a mask at y 80
		// it becomes 420.
		maskGuideView.getLocationOnScreen(overlay);
		maskGuideView.setVisibility(View.INVISIBLE);
		maskGuideView.setCircle(config.centerX - overlay[0], config.centerY - overlay[1], config.radius);
		maskGuideView.setAnimationListener(new MaskGuideView.MaskAnimListener()
		{
			@Override
			public void onAnimStart()
			{
				// Tapping closes the guide only after the guide animation has begun.
				maskGuideView.setOnClickListener(v -> finish());
			}

			@Override
			public void onAnimEnd()
			{
				// With fadeOut false, the activity stays until the mask is tapped.
				if (config.fadeOut)
				{
					fadeOutRoot();
				}
			}
		});
	}

	private void fadeOutRoot()
	{
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(300);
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
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		rootView.startAnimation(alphaAnimation);
	}

	private void startMaskAnim()
	{
		// Scale factor from the screen diagonal to the radius. A diagonal of 2000 and a radius of
		// 50 give 40, shrinking to 1. The radius is guaranteed positive by isValidConfig.
		float f = GuidePrefs.getScreenDiagonal() / (float) config.radius;
		// The pivot is the circle centre read back from the mask, in the same local coordinates
		// passed to setCircle.
		ScaleAnimation scaleAnim = new ScaleAnimation(f, 1F, f, 1F, Animation.ABSOLUTE, maskGuideView.getCenterX(),
				Animation.ABSOLUTE, maskGuideView.getCenterY());
		scaleAnim.setDuration(700);
		scaleAnim.setFillAfter(true);
		scaleAnim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				maskGuideView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				maskGuideView.startGuideAnim();
				startTextAnim();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		maskGuideView.startAnimation(scaleAnim);
	}

	private void startTextAnim()
	{
		final int TEXT_START_OFFSET = -100;
		final int TEXT_MAX_OFFSET = 10;

		int dx1 = 0;
		int dy1 = 0;
		int dx2 = 0;
		int dy2 = 0;
		// The first shift runs from dx1/dy1 to dx2/dy2, and the second runs from there back to
		// zero. POS_LEFT starts at -100 and ends at 10, and POS_RIGHT mirrors this as 100 and -10.
		if (config.position == POS_LEFT || config.position == POS_RIGHT)
		{
			int startX = config.position == POS_LEFT ? TEXT_START_OFFSET : -TEXT_START_OFFSET;
			int endX = config.position == POS_LEFT ? TEXT_MAX_OFFSET : -TEXT_MAX_OFFSET;
			dx1 = startX;
			dx2 = endX;
		}
		else
		{
			// POS_TOP starts at -100 and ends at 10. Every other position starts at 100 and ends
			// at -10.
			int startY = -TEXT_START_OFFSET;
			if (config.position == POS_TOP)
			{
				startY = TEXT_START_OFFSET;
			}
			int endY = -TEXT_MAX_OFFSET;
			if (config.position == POS_TOP)
			{
				endY = TEXT_MAX_OFFSET;
			}
			dy1 = startY;
			dy2 = endY;
		}
		TranslateAnimation translateAnimation1 = new TranslateAnimation(dx1, dx2, dy1, dy2);
		translateAnimation1.setDuration(300);

		TranslateAnimation translateAnimation2 = new TranslateAnimation(dx2, 0, dy2, 0);
		translateAnimation2.setDuration(300);
		translateAnimation2.setStartOffset(300);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(translateAnimation1);
		animationSet.addAnimation(translateAnimation2);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setFillAfter(true);

		// setupText left the text invisible, so it is shown just before its fade-in starts.
		textView.setVisibility(View.VISIBLE);
		textView.startAnimation(animationSet);
	}

	/**
	 * Shared by launch and parseConfig, so a config is checked before sending and again on
	 * arrival. Text must be non-empty, the radius above zero, both centres at least zero, and the
	 * position non-zero.
	 */
	private static boolean isValidConfig(@NonNull GuideConfig config)
	{
		if (TextUtils.isEmpty(config.text))
		{
			Logger3.e(TAG, "Guide text is empty");
			return false;
		}
		if (config.radius <= 0 || config.centerX < 0 || config.centerY < 0)
		{
			Logger3.e(TAG, "Guide round params is illegal");
			return false;
		}
		if (config.position == 0)
		{
			Logger3.e(TAG, "Guide text position is illegal");
			return false;
		}
		return true;
	}

	/**
	 * The defaults of 0 and Integer.MIN_VALUE make a config with no position or highlight set fail
	 * validation.
	 */
	public static class GuideConfig implements Parcelable
	{
		private String text;
		private int position = 0;
		private int radius = Integer.MIN_VALUE;
		private int centerX = Integer.MIN_VALUE;
		private int centerY = Integer.MIN_VALUE;

		private boolean fadeOut = true;

		public GuideConfig() { }

		protected GuideConfig(Parcel in)
		{
			// Fields must be read in exactly the order writeToParcel writes them.
			text = in.readString();
			position = in.readInt();
			radius = in.readInt();
			centerX = in.readInt();
			centerY = in.readInt();
			fadeOut = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(text);
			dest.writeInt(position);
			dest.writeInt(radius);
			dest.writeInt(centerX);
			dest.writeInt(centerY);
			// The boolean is stored as a byte, 1 or 0, and read back as non-zero.
			dest.writeByte((byte) (fadeOut ? 1 : 0));
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		public static final Creator<GuideConfig> CREATOR = new Creator<GuideConfig>()
		{
			@Override
			public GuideConfig createFromParcel(Parcel in)
			{
				return new GuideConfig(in);
			}

			@Override
			public GuideConfig[] newArray(int size)
			{
				return new GuideConfig[size];
			}
		};
	}

	/**
	 * Collects the settings into one GuideConfig. launch validates it and sends it as the Intent
	 * extra.
	 */
	public static class Builder
	{
		private GuideConfig config;

		public Builder()
		{
			config = new GuideConfig();
		}

		public GuideDialogActivity.Builder setText(@NonNull String text)
		{
			config.text = text;
			return this;
		}

		public GuideDialogActivity.Builder setPosition(@RelativePosition int position)
		{
			config.position = position;
			return this;
		}

		public GuideDialogActivity.Builder setHighlight(int radius, int cx, int cy)
		{
			config.radius = radius;
			config.centerX = cx;
			config.centerY = cy;
			return this;
		}

		public GuideDialogActivity.Builder setFadeOut(boolean fadeOut)
		{
			config.fadeOut = fadeOut;
			return this;
		}

		public boolean launch(@Nullable Context context)
		{
			if (context != null)
			{
				if (!isValidConfig(config))
				{
					Logger3.e(TAG, "Failed to launch GuideAct");
					return false;
				}
				Intent guideIntent = new Intent(context, GuideDialogActivity.class);
				guideIntent.putExtra(KEY_INTENT_GUIDE_CONFIG, config);
				// Starting an activity from a context that is not an Activity requires
				// FLAG_ACTIVITY_NEW_TASK.
				if (!(context instanceof Activity))
				{
					guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(guideIntent);
				return true;
			}
			// A null context launches nothing and reports failure.
			return false;
		}
	}

	public @interface RelativePosition {}

	private static final String TAG = "GuideDialog";
	/**
	 * Extra key shared by launch, which writes the config, and parseConfig, which reads it.
	 */
	private static final String KEY_INTENT_GUIDE_CONFIG = "com.tencent.radio.guide.guide_config";

}
