/*
 * Binding adapters that apply appearance, listeners, progress values, range and accessibility from
 * layout XML to a CustomSeekBar, each calling the seek bar directly without keeping state.
 * Adapters that list several attributes, such as the three colors or rangFrom with rangTo, match
 * an element only when all of the listed attributes are present, because BindingAdapter's
 * requireAll defaults to true.
 */
package zalrenix

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.tencent.radio.common.widget.CustomSeekBar
import kotlin.jvm.JvmStatic

object SeekBarBindingAdapters {

    /**
     * 在XML布局中设置进度条的颜色
     */
    @BindingAdapter(value = ["backgroundColor", "progressColor", "secondProgressColor"])
    @JvmStatic
    fun bindSeekBarColors(seekBar: CustomSeekBar, @ColorInt background: Int,
                          @ColorInt progressColor: Int, @ColorInt secondProgressColor: Int) {
        // The three colors arrive together in one call, so an element that sets only some of them
        // does not match this adapter.
        seekBar.setColors(background, progressColor, secondProgressColor)
    }

    /**
     * 在XML布局中设置进度的渐变起止颜色
     */
    @BindingAdapter(value = ["progressStartColor", "progressEndColor"])
    @JvmStatic
    fun bindSeekBarProgressColors(seekBar: CustomSeekBar, @ColorInt startColor: Int, @ColorInt endColor: Int) {
        seekBar.setGradientColors(startColor, endColor)
    }

    /**
     * 在XML布局中设置刻度的颜色
     */
    @BindingAdapter(value = ["tagColor"])
    @JvmStatic
    fun bindTagColor(seekBar: CustomSeekBar, @ColorInt tagColor: Int) {
        seekBar.setTagColor(tagColor)
    }

    /**
     * 在XML布局中设置刻度点的半径长度
     */
    @BindingAdapter(value = ["tagRadius"])
    @JvmStatic
    fun bindTagRadius(seekBar: CustomSeekBar, tagRadius: Int) {
        // The radius is passed as given, and no dp-to-px conversion happens here.
        seekBar.setTagRadius(tagRadius)
    }

    /**
     * 在XML布局中设置刻度边距的长度
     */
    @BindingAdapter(value = ["tagMargin"])
    @JvmStatic
    fun bindTagMargin(seekBar: CustomSeekBar, tagMargin: Int) {
        seekBar.setTagMargin(tagMargin)
    }

    /**
     * 在XML布局中设置拖动块显示的图片
     */
    @BindingAdapter(value = ["thumb"])
    @JvmStatic
    fun bindThumb(seekBar: CustomSeekBar, drawable: Drawable) {
        seekBar.setThumb(drawable)
    }

    /**
     * 在XML布局中设置触摸区域
     */
    @BindingAdapter(value = ["touchArea"])
    @JvmStatic
    fun bindTouchArea(seekBar: CustomSeekBar, touchArea: Float) {
        seekBar.setTouchArea(touchArea)

    }

    /**
     * 在XML布局中设置用户操作进度条时调用的回调函数
     */
    @BindingAdapter(value = ["onSeekBarChangeListener"])
    @JvmStatic
    fun bindSeekBarChangeListener(seekBar: CustomSeekBar, listener: CustomSeekBar.OnProgressChangeListener?) {
        // A null listener is skipped rather than passed on, so an earlier listener stays attached.
        if (listener != null) {
            seekBar.setOnSeekBarChangeListener(listener)
        }
    }

    /**
     * 在XML布局中设置用户点击刻度时的回调函数
     */
    @BindingAdapter(value = ["onTagClickListener"])
    @JvmStatic
    fun bindTagClickListener(seekBar: CustomSeekBar, listener: CustomSeekBar.OnTagClickListener?) {
        // The same null rule applies as for onSeekBarChangeListener: null keeps the current tag
        // listener.
        if (listener != null) {
            seekBar.setOnTagClickListener(listener)
        }
    }

    /**
     * 在XML布局中设置进度
     */
    @BindingAdapter(value = ["progress"])
    @JvmStatic
    fun bindProgress(seekBar: CustomSeekBar, progress: Float) {
        seekBar.progress = progress
    }

    /**
     * 在XML布局中设置二级进度
     */
    @BindingAdapter(value = ["secondaryProgress"])
    @JvmStatic
    fun bindSecondaryProgress(seekBar: CustomSeekBar, progress: Float) {
        seekBar.secondaryProgress = progress
    }

    /**
     * 在XML布局中设置进度取值范围
     */
    @BindingAdapter(value = ["rangFrom", "rangTo"])
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun bindRange(seekBar: CustomSeekBar, from: Float, to: Float) {
        // @Throws only declares IllegalArgumentException to Java callers. The adapter itself
        // neither checks nor catches, so anything setProgressRange throws propagates into the
        // binding.
        seekBar.setProgressRange(from, to)
    }

    /**
     * 在XML布局中设置是否可拖动拖拽块
     */
    @BindingAdapter(value = ["thumbVisibility"])
    @JvmStatic fun bindThumbVisibility(seekBar: CustomSeekBar, canDrag: Boolean) {
        seekBar.setThumbVisibility(canDrag)
    }

    /**
     * 在XML布局中设置AccessibilityDelegate
     */
    @BindingAdapter("accessibilityDelegate")
    @JvmStatic
    fun bindAccessibilityDelegate(seekBar: CustomSeekBar, delegate: View.AccessibilityDelegate?) {
        // Unlike the listener adapters, a null value is assigned here and replaces any existing
        // delegate.
        seekBar.accessibilityDelegate = delegate
    }
}
