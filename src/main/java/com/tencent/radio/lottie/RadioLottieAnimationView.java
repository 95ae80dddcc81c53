/*
 * Extends the Lottie animation view with a listener and loading options. The three constructors
 * only pass their arguments to the base view. The options start with caching and auto-play both
 * off until setOptions replaces them.
 */
package com.tencent.radio.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import zalrenix.LottieCacheManager;

public class RadioLottieAnimationView extends LottieAnimationView
{
	private volatile String url;
	private Listener listener;
	/**
	 * Starts as cacheEnabled false and autoPlay false. setOptions replaces the whole object, so
	 * getOptions returns whatever was set last, including null.
	 */
	private Options options = new Options(false, false);
	private final LottieCacheManager config = LottieCacheManager.getInstance();

	public interface Listener
	{
	}


	public RadioLottieAnimationView(Context context)
	{
		super(context);
	}

	public RadioLottieAnimationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RadioLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setListener(RadioLottieAnimationView.Listener listener)
	{
		this.listener = listener;
	}

	public String getUrl()
	{
		return url;
	}

	public void setOptions(RadioLottieAnimationView.Options options)
	{
		this.options = options;
	}

	public Options getOptions()
	{
		return options;
	}

	/**
	 * 动画加载选项
	 */
	public static class Options
	{
		boolean cacheEnabled;
		boolean autoPlay;

		/**
		 * Package-private, so only code in this package can build an Options to pass to
		 * setOptions.
		 */
		Options(boolean cacheEnabled, boolean autoPlay)
		{
			this.cacheEnabled = cacheEnabled;
			this.autoPlay = autoPlay;
		}
	}
}
