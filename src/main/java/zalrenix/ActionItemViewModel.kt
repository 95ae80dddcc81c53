/*
 * Bindable state for one action row: the layout reads text and visibility, and taps go through
 * dispatchClick to a single replaceable listener, doing nothing until setClickListener is called.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.common.ui.RadioBaseFragment

class ActionItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val text = ObservableField<String>()
    val visible = ObservableBoolean(true)

    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    fun dispatchClick(view: View) {
        clickListener?.onClick(view)
    }
}
