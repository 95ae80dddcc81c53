package zalrenix

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class RadioSettingItemViewModel protected constructor() : FragmentViewModel(
    null
) {

    lateinit var textField: ObservableField<String?>
        private set


    private var clickListener: View.OnClickListener? = null

    lateinit var enabled: ObservableBoolean
        private set

    /**
     * Clicks are forwarded only when a listener is set; otherwise they are ignored.
     */
    fun dispatchClick(view: View) {
        if (clickListener != null) {
            clickListener!!.onClick(view)
        }
    }
}
