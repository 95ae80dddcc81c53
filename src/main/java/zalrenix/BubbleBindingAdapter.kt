/*
 * Data binding adapters that forward XML attribute values to a BubbleView: one sets the bubble
 * drawable with its size, the other adds a particle at a start point with x and y tolerances.
 */
package zalrenix

import android.graphics.Point
import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.tencent.radio.danmu.view.BubbleView
import kotlin.jvm.JvmStatic

object BubbleBindingAdapter {
    @BindingAdapter("bubbleDrawable", "bubbleWidth", "bubbleHeight")
    @JvmStatic
    fun bindBubbleDrawable(view: BubbleView, bubbleDrawable: Drawable?, bubbleWidth: Int,
                           bubbleHeight: Int) {
        view.setDrawable(bubbleDrawable, bubbleWidth, bubbleHeight)
    }

    @BindingAdapter("bubblePoint", "startXTolerate", "startYTolerate")
    @JvmStatic
    fun bindBubblePoint(view: BubbleView, startPoint: Point?, startXTolerate: Int, startYTolerate: Int) {
        // A null point is ignored, so the binding can leave bubblePoint unset without adding a
        // particle.
        if (startPoint != null) {
            view.addParticleIfSpaced(
                startPoint.x,
                startPoint.y,
                startXTolerate,
                startYTolerate
            )
        }
    }
}
