/*
 * Holds observable header text, initially empty, for a view model tied to a fragment.
 */
package zalrenix

import androidx.databinding.ObservableField
import com.tencent.radio.common.ui.RadioBaseFragment

class PlayerCommentHeaderViewModel(fragment: RadioBaseFragment):FragmentViewModel(fragment) {
    val text = ObservableField<String>("")
}
