/*
 * Shows an animated wavy-line loading indicator in an image view, keeping the view visible exactly
 * while the animation runs. startLoading and stopLoading pair the drawable's start and stop with
 * VISIBLE and GONE, and show and hide are aliases for them.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;
import zalrenix.DisplayUtils;
import zalrenix.WavyLineDrawable;

public class FrameLoading extends AppCompatImageView{

	private WavyLineDrawable loadingDrawable;

	public FrameLoading(Context context) {
		super(context);
		initLoading();
	}

	public FrameLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLoading();
	}

	public FrameLoading(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLoading();
	}

	private void initLoading(){
		loadingDrawable = createLoadingDrawable();
		setImageDrawable(loadingDrawable);
		// Starts hidden; in the layout editor it is started so the preview shows the animation.
		setVisibility(GONE);
		if(isInEditMode()){
			startLoading();
		}
	}

	public void startLoading(){
		loadingDrawable.start();
		setVisibility(VISIBLE);
	}

	public void stopLoading(){
		loadingDrawable.stop();
		setVisibility(GONE);
	}

	public void show(){ startLoading(); }

	public void hide(){ stopLoading(); }

	public boolean isLoading(){
		return loadingDrawable.isRunning();
	}

	private WavyLineDrawable createLoadingDrawable(){
		WavyLineDrawable loadingDrawable = new WavyLineDrawable();
		// The 2 dp stroke also sets the step size to four times that, 8 dp.
		float linHeight = DisplayUtils.DP_2;
		loadingDrawable.setColor(ResourceUtils.getColor2(R.color.radio_B1));
		loadingDrawable.setStrokeWidth(linHeight);
		loadingDrawable.setPeriod(DisplayUtils.dpToPx(130));
		loadingDrawable.setStepSize(linHeight * 4);
		loadingDrawable.setSpeed(DisplayUtils.dpToPx(90));
		return loadingDrawable;
	}
}
