/*
 * Shows a centered horizontal row of small dot ImageViews, one per page, and marks the current one
 * through each dot's selected state. When the count is unchanged, setSelectedPosition keeps the
 * existing row and only toggles selection. Any other count discards the row and builds a new one
 * with the current size, margin and drawable settings.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.radio.R;

import zalrenix.DisplayUtils;
import zalrenix.ThemeUtils;

public class DotNumberView extends LinearLayout {

	private Context context;
	private LinearLayout dotContainer;
	/**
	 * Number of dots in the current row; it starts at 0, so a first call with max 0 builds
	 * nothing.
	 */
	private int dotCount;

	private int dotWidth;
	private int dotHeight;
	private int dotMargin;

	private int defaultDotDrawable;
	/**
	 * Every dot uses this drawable, and the selected and unselected looks come from the view's
	 * selected state. defaultDotDrawable is only the fallback when loading this one fails.
	 */
	private int selectedDotDrawable;

	public DotNumberView(Context context) {
		super(context);
		defaultDotDrawable = R.drawable.radio_dot;
		selectedDotDrawable = defaultDotDrawable;

		dotWidth = DisplayUtils.dpToPx(5);
		dotHeight = DisplayUtils.dpToPx(5);
		// Used as raw pixels on both sides of each dot.
		dotMargin = 10;

		dotContainer = new LinearLayout(context);
		this.context = dotContainer.getContext();
	}

	public DotNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultDotDrawable = R.drawable.radio_dot;
		selectedDotDrawable = ThemeUtils.getSkinResourceId(context, R.attr.skin_radio_dot);

		dotWidth = DisplayUtils.dpToPx(5);
		dotHeight = DisplayUtils.dpToPx(5);
		dotMargin = 10;

		dotContainer = new LinearLayout(context);
		this.context = dotContainer.getContext();
	}

	public void setSelectedImageDrawable(int selectedDotDrawable) {
		this.selectedDotDrawable = selectedDotDrawable;
	}

	public void setSelectedPosition(int selected, int max) {
		// With the count unchanged, only the selection flags change, which avoids rebuilding
		// views.
		if (dotCount == max && dotContainer != null) {
			for (int i = 0; i < max; i++) {
				if (i == selected) {
					setDotSelected(i);
				} else {
					setDotUnSelect(i);
				}
			}
		} else {
			this.removeAllViews();
			dotContainer = new LinearLayout(context);
			dotContainer.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams layoutParam = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParam.gravity = Gravity.CENTER;
			dotContainer.setLayoutParams(layoutParam);
			for (int i = 0; i < max; i++) {
				// A selected index outside 0..max-1 leaves every dot unselected.
				if (i == selected) {
					addDot(true);
				} else {
					addDot(false);
				}
			}
			dotCount = max;
			this.addView(dotContainer);
		}
	}

	private void addDot(boolean isSelected) {
		ImageView mView = new ImageView(context);
		LayoutParams imageParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParam.setMargins(dotMargin, 0, dotMargin, 0);
		imageParam.width = dotWidth;
		imageParam.height = dotHeight;
		mView.setLayoutParams(imageParam);
		try {
			// Any exception while loading the drawable falls back to defaultDotDrawable.
			Drawable drawable = context.getResources().getDrawable(selectedDotDrawable);
			mView.setImageDrawable(drawable);
		} catch (Exception e) {
			mView.setImageResource(defaultDotDrawable);
		}
		if (isSelected) {
			mView.setSelected(true);
		}
		dotContainer.addView(mView);
	}

	private void setDotUnSelect(int position) {
		// getChildAt returns null for an out-of-range index, so such positions are skipped.
		if (dotContainer != null && dotContainer.getChildAt(position) != null){
			dotContainer.getChildAt(position).setSelected(false);
		}
	}

	private void setDotSelected(int position) {
		if (dotContainer != null && dotContainer.getChildAt(position) != null){
			dotContainer.getChildAt(position).setSelected(true);
		}
	}

	public int getLayoutHeight() {
		// Fixed 6 dp height, independent of dotHeight.
		return dpToPx(context, 6);
	}

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating to round, e.g. 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * The dot size and margin setters affect only dots created by a later rebuild.
	 */
	public void setDotWidth(int dotWidth) {
		this.dotWidth = dotWidth;
	}

	public void setDotHeight(int dotHeight){
		this.dotHeight = dotHeight;
	}

	public void setDotMargin(int dotMargin){
		this.dotMargin = dotMargin;
	}
}
