package zalrenix

import androidx.databinding.ObservableInt
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * The picture part of a picture-left/text-right item: its right padding grows when the item has
 * similar items to expand.
 */
class PltrPictureViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val rightPadding = ObservableInt(0)
}
