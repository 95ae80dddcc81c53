/*
 * Exposes CustomSeekBar setters as data binding attributes, each adapter forwarding its bound
 * values to one seek bar method when the layout's binding expressions are evaluated.
 */
package zalrenix

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.tencent.radio.common.widget.CustomSeekBar

object CustomSeekBarBindings {

   /**
    * Data binding requires all listed attributes by default, so this adapter applies only where
    * backgroundColor, progressColor and secondProgressColor are all set together.
    */
   @BindingAdapter("backgroundColor", "progressColor", "secondProgressColor")
   @JvmStatic
   fun setColors(seekBar: CustomSeekBar, @ColorInt backgroundColor: Int, @ColorInt progressColor: Int,
         @ColorInt secondProgressColor: Int) {
      seekBar.setColors(backgroundColor, progressColor, secondProgressColor)
   }

   /**
    * Both gradient ends must be bound for this adapter to be chosen.
    */
   @BindingAdapter("progressStartColor", "progressEndColor")
   @JvmStatic
   fun setProgressColors(seekBar: CustomSeekBar, @ColorInt progressStartColor: Int,
         @ColorInt progressEndColor: Int) {
      seekBar.setGradientColors(progressStartColor, progressEndColor)
   }

   @BindingAdapter("tagColor")
   @JvmStatic
   fun setTagColor(seekBar: CustomSeekBar, @ColorInt color: Int) {
      seekBar.setTagColor(color)
   }

   @BindingAdapter("tagRadius")
   @JvmStatic
   fun setTagRadius(seekBar: CustomSeekBar, radius: Int) {
      seekBar.setTagRadius(radius)
   }

   @BindingAdapter("tagMargin")
   @JvmStatic
   fun setTagMargin(seekBar: CustomSeekBar, margin: Int) {
      seekBar.setTagMargin(margin)
   }

   @BindingAdapter("thumb")
   @JvmStatic
   fun setThumb(seekBar: CustomSeekBar, thumb: Drawable) {
      seekBar.setThumb(thumb)
   }

   @BindingAdapter("touchArea")
   @JvmStatic
   fun setTouchArea(seekBar: CustomSeekBar, touchArea: Float) {
      seekBar.setTouchArea(touchArea)
   }

   @BindingAdapter("onSeekBarChangeListener")
   @JvmStatic
   fun setOnSeekBarChangeListener(seekBar: CustomSeekBar, listener: CustomSeekBar.OnProgressChangeListener?) {
      // A null listener is ignored, so binding null leaves any previously set listener in place.
      listener?.let { seekBar.setOnSeekBarChangeListener(it) }
   }

   @BindingAdapter("onTagClickListener")
   @JvmStatic
   fun setOnTagClickListener(seekBar: CustomSeekBar, listener: CustomSeekBar.OnTagClickListener?) {
      listener?.let { seekBar.setOnTagClickListener(it) }
   }

   @BindingAdapter("progress")
   @JvmStatic
   fun setProgress(seekBar: CustomSeekBar, progress: Float) {
      seekBar.setProgress(progress)
   }

   @BindingAdapter("secondaryProgress")
   @JvmStatic
   fun setSecondaryProgress(seekBar: CustomSeekBar, progress: Float) {
      seekBar.setSecondaryProgress(progress)
   }

   @BindingAdapter("rangFrom", "rangTo")
   @JvmStatic
   @Throws(IllegalArgumentException::class)
   fun setRange(seekBar: CustomSeekBar, from: Float, to: Float) {
      seekBar.setProgressRange(from, to)
   }

   @BindingAdapter("thumbVisibility")
   @JvmStatic
   fun setThumbVisibility(seekBar: CustomSeekBar, visible: Boolean) {
      seekBar.setThumbVisibility(visible)
   }

   @BindingAdapter("accessibilityDelegate")
   @JvmStatic
   fun setAccessibilityDelegate(seekBar: CustomSeekBar, delegate: View.AccessibilityDelegate?) {
      // Unlike the listener adapters, a null delegate is passed straight through and replaces the
      // current one.
      seekBar.setAccessibilityDelegate(delegate)
   }
}
