/*
 * Picture ad variant whose init runs after the parent's and overwrites imageHeight with its own
 * ratio; secondaryHeight divides the parent's imageWidth by the same ratio.
 */
package zalrenix

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class SquarePictureAdViewModel(fragment: RadioBaseFragment): PictureAdViewModel(fragment) {

    val secondaryHeight: Float = imageWidth.div(IMG_E_RATIO)

    init {
        imageHeight.set((RadioUtil.getDimensionPixelSize(R.dimen.picture_left_text_right) / IMG_E_RATIO).toInt())
    }

    companion object {
        private const val IMG_E_RATIO = 1.7857143f //原图比例
    }
}
