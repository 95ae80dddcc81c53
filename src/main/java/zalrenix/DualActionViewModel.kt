/*
 * Holds two independent action items that share one fragment.
 */
package zalrenix

import com.tencent.radio.common.ui.RadioBaseFragment

class DualActionViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val first = ActionItemViewModel(fragment)
    val second = ActionItemViewModel(fragment)
}
