/*
 * Image view that draws its image rotated by a stored angle about the view center and overlays a
 * mark icon through a MarkableHelper. The helper draws the icon after the rotation is undone, gets
 * new bounds on every layout, and sees touch events before the image view does. While the spinning
 * flag is set, each draw advances the angle and schedules the next redraw, giving continuous
 * rotation.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.component.widget.AsyncImageView;

import zalrenix.Markable;

/**
 * 可旋转的图片
 */
public class RotateAsyncMarkImageView extends AsyncImageView implements Markable
{
	private volatile boolean spinning = false;
	private float degree = 0.0f;
	private float rotateSpeed = 1.0f;
	private boolean sizeMeasured = false;
	/**
	 * These hold the measured width and height; onDraw halves them to get the rotation pivot.
	 */
	private int centerX;
	private int centerY;
	private MarkableHelper marker;
	private boolean opaque = false;

	public RotateAsyncMarkImageView(Context context)
	{
		super(context);
		initMarker((AttributeSet) null);
	}

	public RotateAsyncMarkImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initMarker(attrs);
	}

	public void setRotateSpeed(float speed)
	{
		this.rotateSpeed = speed;
	}

	public void setDegree(float d)
	{
		this.degree = d;
		this.invalidate();
	}

	public float getDegree()
	{
		return degree;
	}

	public void setOpaque(boolean opaque) {
		this.opaque = opaque;
	}

	/**
	 * 重写该函数改变透明度
	 */
	@Override
	public boolean isOpaque() {
		return this.opaque;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// The size is captured only on the first draw, so the pivot keeps that first measured size
		// afterwards.
		reset();

		canvas.save();
		canvas.rotate(degree, centerX / 2.0f, centerY / 2.0f);
		super.onDraw(canvas);
		canvas.restore();

		// Drawn after restore so the mark icon is not rotated with the image.
		marker.draw(canvas);

		if (spinning)
		{
			// Example: a degree of 359.5 with speed 1 becomes 0.5; the next frame is requested 30
			// ms later rather than at once.
			degree = (degree + rotateSpeed) % 360.0F;
			postDelayed(this::invalidate, 30L);
		}
	}

	private void reset()
	{
		if (!sizeMeasured)
		{
			sizeMeasured = true;
			this.centerX = getMeasuredWidth();
			this.centerY = getMeasuredHeight();
		}
	}

	private void initMarker(AttributeSet attrs) {
		marker = new MarkableHelper(this, attrs);
	}

	/**
	 * 设置MarkIcon是否显示
	 *
	 * @param visible 是否显示
	 */
	public void setMarkerVisible(boolean visible) {
		marker.setChecked(visible);
	}

	public void setMarkerVisibleWhenSelected(boolean visible) {
		marker.setActivated(visible);
	}

	public void setMarker(int resId) {
		marker.setDrawableRes(resId);
	}

	public void setMarker(Drawable drawable) {
		marker.setDrawable(drawable);
	}

	public void setMarkerPosition(int position) {
		marker.setGravity(position);
	}

	public void setOnMarkerClickListener(Markable.OnMarkListener listener) {
		marker.setOnMarkListener(listener);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		marker.updateBounds();
	}

	/**
	 * 优先处理MarkIcon点击事件
	 *
	 * @param event 触摸事件
	 * @return 是否消费该事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return marker.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
