/*
 * Draws a horizontal progress bar split at the current progress into a reached part and an
 * unreached part, with a percentage label centered above the split point and an optional second
 * label below it. Styled attributes set the colors, sizes, max and starting progress in the
 * constructor, and initPaints then builds the paints from those fields. Each accepted setProgress
 * call runs an ObjectAnimator from 0 to the target through the reflective currentProgress
 * property. Every onDraw recomputes the rectangles and label positions from the view size and
 * padding before painting.
 */
package com.tencent.radio.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import com.tencent.radio.R;

import zalrenix.AsmrResIds;
import zalrenix.DisplayUtils;

import java.util.Locale;

public class NumberProgressBar extends View
{
	/**
	 * Bundle keys written by onSaveInstanceState and read back in onRestoreInstanceState; both
	 * sides must use the same key for each value.
	 */
	private static final String INSTANCE_STATE = "saved_instance";
	private static final String INSTANCE_TEXT_COLOR = "text_color";
	private static final String INSTANCE_TEXT_SIZE = "text_size";
	private static final String INSTANCE_REACHED_BAR_HEIGHT = "reached_bar_height";
	private static final String INSTANCE_UNREACHED_BAR_HEIGHT = "unreached_bar_height";
	private static final String INSTANCE_REACHED_BAR_COLOR = "reached_bar_color";
	private static final String INSTANCE_UNREACHED_BAR_COLOR = "unreached_bar_color";
	private static final String INSTANCE_MAX = "max";
	private static final String INSTANCE_PROGRESS = "progress";
	private static final String INSTANCE_SUFFIX = "suffix";
	private static final String INSTANCE_PREFIX = "prefix";
	private static final String INSTANCE_TEXT_VISIBILITY = "text_visibility";
	private static final String INSTANCE_SECOND_TEXT = "second_text";

	private static final int defaultTextColor =  Color.rgb(0x42, 0x91, 0xf1);
	private static final int defaultReachedBarColor = Color.rgb(0x42, 0x91, 0xf1);
	private static final int defaultUnreachedBarColor = Color.rgb(0xcc, 0xcc, 0xcc);
	private static final int defaultUnusedColor = Color.rgb(0xcc, 0xcc, 0xcc);
	/**
	 * Static finals, so these defaults are computed once when the class is initialized, not per
	 * view.
	 */
	private static final float defaultBarGap = DisplayUtils.dpToPx(3.0f);
	private static final float defaultTextSize = DisplayUtils.spToPx(10.0f);
	private static final float defaultReachedBarHeight = DisplayUtils.dpToPx(1.5f);
	private static final float defaultUnreachedBarHeight = DisplayUtils.dpToPx(1.0f);
	private static final float defaultTextOffset = DisplayUtils.dpToPx(2.0f);
	//进度条文字的上间距
	private static final float progressTextMarginTop = DisplayUtils.DP_5;
	//第二文字与进度条的间距
	private static final float secondTextMarginBottom = DisplayUtils.DP_3;
	//第二文字边缘间距，用于控制是否隐藏文本
	private static final float textEdgeMargin = DisplayUtils.dpToPx(20.0f);

	/**
	 * setMax keeps max above zero, which lets updateRects and updateTexts divide by it; progress
	 * holds the animated value, not necessarily the last value passed to setProgress.
	 */
	private int max = 100;
	private int progress = 0;
	/**
	 * Appended after the percentage number; setSuffix stores null as an empty string.
	 */
	private String suffix = "%(100点)";
	private String prefix = "";
	/**
	 * Drawn below the bar at the split point, and only when updateTexts has set secondTextVisible.
	 */
	private String secondDrawText = "";
	/**
	 * These rectangles are rewritten by updateRects on each draw, so onDraw allocates none.
	 */
	private RectF unreachedRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
	private RectF reachedRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
	private RectF leftPaddingRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
	private RectF rightPaddingRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
	private boolean textVisible = true;
	private boolean secondTextVisible = true;
	/**
	 * Rebuilt by updateTexts on each draw and set to empty when the label would run past the
	 * padding.
	 */
	private String drawText;
	private int reachedBarColor;
	private int unreachedBarColor;
	private int textColor;
	private float textSize;
	private float reachedBarHeight;
	private float unreachedBarHeight;
	private float textOffset;
	private Paint reachedPaint;
	private Paint unreachedPaint;
	private Paint textPaint;
	private Paint unusedPaint;
	private float textWidth;
	private float textY;
	private float textX;
	private float secondTextX;
	private float secondTextY;
	private OnProgressBarListener listener;
	private float secondTextWidth;
	/**
	 * Kept so a later setProgress can cancel an animation that is still running.
	 */
	private ObjectAnimator progressBarAnimator;

	public NumberProgressBar(Context context){
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs){
		this(context, attrs, R.attr.numberProgressBarStyle);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The theme lookup merges XML attributes with the style named by defStyle; anything
		// missing from both falls back to the defaults above.
		final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
				AsmrResIds.StyleableAttrs.NumberProgressBar, defStyle, 0);

		reachedBarColor = attributes.getColor(4, defaultReachedBarColor);
		unreachedBarColor = attributes.getColor(10, defaultUnreachedBarColor);
		textColor = attributes.getColor(5, defaultTextColor);
		textSize = attributes.getDimension(7, defaultTextSize);

		reachedBarHeight = attributes.getDimension(3, defaultReachedBarHeight);
		unreachedBarHeight = attributes.getDimension(9, defaultUnreachedBarHeight);
		textOffset = attributes.getDimension(1, defaultTextOffset);

		// Any nonzero value of this attribute hides the percentage label; zero keeps the label
		// visible.
		int textVisible = attributes.getInt(8, 0);
		if (textVisible != 0)
		{
			this.textVisible = false;
		}

		// setMax runs first so the attribute progress is checked against the attribute max.
		setMax(attributes.getInt(2, 100));
		setProgress(attributes.getInt(0, 0));

		attributes.recycle();

		// Paints are built after all fields are read, because initPaints copies the colors and
		// text size as they are at that moment.
		initPaints();
	}

	@Override
	protected int getSuggestedMinimumWidth() {
		return (int) textSize;
	}

	@Override
	protected int getSuggestedMinimumHeight() {
		return Math.max((int) textSize, Math.max((int) reachedBarHeight, (int) unreachedBarHeight));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureSize(widthMeasureSpec, true), measureSize(heightMeasureSpec, false));
	}

	/**
	 * Resolves one dimension. EXACTLY takes the parent size; otherwise the result is the suggested
	 * minimum plus the padding on that axis, and under AT_MOST the width takes the larger of that
	 * and the limit while the height takes the smaller. Example: text size 30, bar heights 4 and
	 * 3, vertical padding 10 and an AT_MOST height of 100 give 40.
	 */
	private int measureSize(int measureSpec, boolean isWidth) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			result = isWidth? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
			result += padding;
			if (mode == MeasureSpec.AT_MOST) {
				if (isWidth) {
					result = Math.max(result, size);
				} else {
					result = Math.min(result, size);
				}
			}
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//draw reached bar and unreached bar
		updateRects();
		// Texts are placed after the rectangles because updateTexts reads reachedRect.right and
		// its top and bottom.
		updateTexts();

		//left
		canvas.drawRect(leftPaddingRect, reachedPaint);
		//reached bar
		canvas.drawRoundRect(reachedRect, reachedRect.height(), reachedRect.height(), reachedPaint);
		//unreached bar
		canvas.drawRoundRect(unreachedRect, unreachedRect.height(), unreachedRect.height(), unreachedPaint);
		//right
		canvas.drawRect(rightPaddingRect, unreachedPaint);

		// textVisible is the caller's setting; updateTexts may still have emptied drawText, which
		// then draws nothing.
		if (textVisible) {
			canvas.drawText(drawText, textX, textY, textPaint);
		}

		if (secondTextVisible) {
			canvas.drawText(secondDrawText, secondTextX, secondTextY, textPaint);
		}
	}

	private void initPaints() {
		reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		reachedPaint.setColor(reachedBarColor);

		unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unreachedPaint.setColor(unreachedBarColor);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);

		unusedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unusedPaint.setColor(defaultUnusedColor);
	}

	/**
	 * Lays out both bars around the vertical center. The reached bar runs from the left padding to
	 * a point proportional to progress / max across the padded width, and the unreached bar
	 * continues from there to the right padding.
	 */
	private void updateRects()
	{
		reachedRect.left = getPaddingLeft();
		reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
		// Multiplying max by 1.0f makes the division float. Example: width 300, padding 10 on each
		// side, max 100 and progress 50 give 280 / 100.0 * 50 + 10 = 150, where integer division
		// would give 2 * 50 + 10 = 110.
		reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() + getPaddingLeft();
		reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;

		unreachedRect.left = reachedRect.right;
		unreachedRect.right = getWidth() - getPaddingRight();
		unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
		unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;

		//填充左/右内边距区域
		leftPaddingRect.left = 0.0f;
		leftPaddingRect.top = reachedRect.top;
		leftPaddingRect.right = getPaddingLeft();
		leftPaddingRect.bottom = reachedRect.bottom;

		// The right padding strip takes the unreached bar's height, just as the left strip takes
		// the reached bar's, so each strip lines up with the segment it continues.
		rightPaddingRect.left = getWidth() - getPaddingRight();
		rightPaddingRect.top = unreachedRect.top;
		rightPaddingRect.right = getWidth();
		rightPaddingRect.bottom = unreachedRect.bottom;
	}

	/**
	 * Builds the percentage label with integer division and centers both labels horizontally on
	 * the split point. The main label is blanked when its left edge falls inside the left padding
	 * or its right edge passes the right padding. The second label is hidden when it comes within
	 * textEdgeMargin of either side.
	 */
	private void updateTexts()
	{
		//更新文本
		drawText = String.format(Locale.US, "%d", getProgress() * 100 / getMax());
		drawText = prefix + drawText + suffix;
		textWidth = textPaint.measureText(drawText);
		secondTextWidth = textPaint.measureText(secondDrawText);
		// Example: a split at 150 and a label 40 wide put textX at 130, between the bounds 10 and
		// 300 - 10 - 40 = 250, so the label is kept.
		textX = reachedRect.right - textWidth / 2.0f;
		secondTextX = reachedRect.right - secondTextWidth / 2.0f;

		if (textX < getPaddingLeft() || textX > getWidth() - getPaddingRight() - textWidth) {
			drawText = "";
		}
		// The baseline sits progressTextMarginTop above the reached bar's top, so the label is
		// drawn above the bar; the cast drops the fraction.
		textY = (int) (reachedRect.top - progressTextMarginTop);
		// The second label's baseline is one text size plus secondTextMarginBottom below the bar,
		// so its glyphs sit under the bar.
		secondTextY = (int) (reachedRect.bottom + textPaint.getTextSize() + secondTextMarginBottom);

		// On the right, only half the second label's width is subtracted, whereas the main label's
		// check subtracts its full width.
		secondTextVisible = secondTextX > getPaddingLeft() + textEdgeMargin &&
				secondTextX < getWidth() - getPaddingRight() - textEdgeMargin - secondTextWidth / 2.0f;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getProgressTextSize() {
		return textSize;
	}

	public int getUnreachedBarColor() {
		return unreachedBarColor;
	}

	public int getReachedBarColor() {
		return reachedBarColor;
	}

	public int getProgress() {
		return progress;
	}

	public int getMax() {
		return max;
	}

	public float getReachedBarHeight() {
		return reachedBarHeight;
	}

	public float getUnreachedBarHeight() {
		return unreachedBarHeight;
	}

	public void setProgressTextSize(float textSize) {
		this.textSize = textSize;
		textPaint.setTextSize(this.textSize);
		invalidate();
	}

	public void setProgressTextColor(int textColor) {
		this.textColor = textColor;
		textPaint.setColor(this.textColor);
		invalidate();
	}

	public void setUnreachedBarColor(int barColor) {
		this.unreachedBarColor = barColor;
		unreachedPaint.setColor(this.unreachedBarColor);
		invalidate();
	}

	public void setReachedBarColor(int progressColor) {
		this.reachedBarColor = progressColor;
		reachedPaint.setColor(this.reachedBarColor);
		invalidate();
	}

	/**
	 * The new height takes effect at the next draw, because updateRects reads this field each
	 * time; no redraw is requested here.
	 */
	public void setReachedBarHeight(float height) {
		reachedBarHeight = height;
	}

	public void setUnreachedBarHeight(float height) {
		unreachedBarHeight = height;
	}

	/**
	 * Zero and negative values are ignored, keeping max positive for the divisions in updateRects
	 * and updateTexts; the current progress is not rechecked against the new max.
	 */
	public void setMax(int maxValue) {
		if (maxValue > 0)
		{
			max = maxValue;
			invalidate();
		}
	}

	/**
	 * Null is stored as an empty string so the concatenation in updateTexts never shows the text
	 * "null".
	 */
	public void setSuffix(String suffix) {
		if (suffix == null)
		{
			this.suffix = "";
		}
		else
		{
			this.suffix = suffix;
		}
	}

	public String getSuffix() {
		return suffix;
	}

	public void setPrefix(String prefix) {
		if (prefix == null)
		{
			this.prefix = "";
		}
		else
		{
			this.prefix = prefix;
		}
	}

	public String getPrefix() {
		return prefix;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
		bundle.putInt(INSTANCE_TEXT_COLOR, getTextColor());
		bundle.putFloat(INSTANCE_TEXT_SIZE, getProgressTextSize());
		bundle.putFloat(INSTANCE_REACHED_BAR_HEIGHT, getReachedBarHeight());
		bundle.putFloat(INSTANCE_UNREACHED_BAR_HEIGHT, getUnreachedBarHeight());
		bundle.putInt(INSTANCE_REACHED_BAR_COLOR, getReachedBarColor());
		bundle.putInt(INSTANCE_UNREACHED_BAR_COLOR, getUnreachedBarColor());
		bundle.putInt(INSTANCE_MAX, getMax());
		bundle.putInt(INSTANCE_PROGRESS, getProgress());
		bundle.putString(INSTANCE_SUFFIX, getSuffix());
		bundle.putString(INSTANCE_PREFIX, getPrefix());
		bundle.putBoolean(INSTANCE_TEXT_VISIBILITY, getProgressTextVisibility());
		bundle.putString(INSTANCE_SECOND_TEXT, secondDrawText);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			final Bundle bundle = (Bundle) state;
			textColor = bundle.getInt(INSTANCE_TEXT_COLOR);
			textSize = bundle.getFloat(INSTANCE_TEXT_SIZE);
			reachedBarHeight = bundle.getFloat(INSTANCE_REACHED_BAR_HEIGHT);
			unreachedBarHeight = bundle.getFloat(INSTANCE_UNREACHED_BAR_HEIGHT);
			reachedBarColor = bundle.getInt(INSTANCE_REACHED_BAR_COLOR);
			unreachedBarColor = bundle.getInt(INSTANCE_UNREACHED_BAR_COLOR);
			// The paints are rebuilt so the restored colors and text size reach them.
			initPaints();
			// setMax runs before setProgress so the restored progress is checked against the
			// restored max; setProgress then replays the animation from 0.
			setMax(bundle.getInt(INSTANCE_MAX));
			setProgress(bundle.getInt(INSTANCE_PROGRESS));
			setPrefix(bundle.getString(INSTANCE_PREFIX));
			setSuffix(bundle.getString(INSTANCE_SUFFIX));
			setProgressTextVisibility(bundle.getBoolean(INSTANCE_TEXT_VISIBILITY) ? ProgressTextVisibility.Visible : ProgressTextVisibility.Invisible);
			setSecondDrawText(bundle.getString(INSTANCE_SECOND_TEXT, ""));
			// The parent gets its own saved state back, not the Bundle that wrapped it.
			super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
			return;
		}
		super.onRestoreInstanceState(state);
	}

	/**
	 * The drawText will be visible if visibility is Visible.
	 *
	 * @param visibility visible or invisible
	 */
	public void setProgressTextVisibility(ProgressTextVisibility visibility) {
		textVisible = visibility == ProgressTextVisibility.Visible;
		invalidate();
	}

	public boolean getProgressTextVisibility() {
		return textVisible;
	}

	public void setOnProgressBarListener(OnProgressBarListener listener) {
		this.listener = listener;
	}

	/**
	 * No redraw is requested; the new text appears at the next draw.
	 */
	public void setSecondDrawText(String secondDrawText) {
		if (secondDrawText == null)
		{
			this.secondDrawText = "";
		}
		else
		{
			this.secondDrawText = secondDrawText;
		}
	}

	/**
	 * Values outside 0..max are dropped silently. Accepted values are animated rather than set at
	 * once, so getProgress returns intermediate values for about a second.
	 */
	public void setProgress(int progress)
	{
		if (progress <= getMax() && progress >= 0)
		{
			animateTo(progress);
			invalidate();
		}
	}

	//动画1s从0移动到progress位置
	private void animateTo(int progress)
	{
		// Any running animation is stopped first so two animators never write currentProgress at
		// the same time.
		this.clearAnimation();
		if (progressBarAnimator != null)
		{
			progressBarAnimator.cancel();
		}

		// ObjectAnimator finds setCurrentProgress by reflection from the name currentProgress, so
		// renaming that method breaks the animation.
		progressBarAnimator = ObjectAnimator.ofInt(this, "currentProgress", 0, progress);
		progressBarAnimator.setDuration(1000L);
		progressBarAnimator.setInterpolator(new DecelerateInterpolator());
		progressBarAnimator.start();
	}

	@Keep
	public void setCurrentProgress(int progress)
	{
		this.progress = progress;
		this.invalidate();
	}

	@Keep
	public int getCurrentProgress()
	{
		return progress;
	}

	public enum ProgressTextVisibility {
		Visible, Invisible
	}

	public interface OnProgressBarListener {
	}
}
