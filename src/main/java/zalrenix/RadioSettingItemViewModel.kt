/*
 * Holds a settings row's observable text and enabled flag and forwards clicks to an optional
 * listener; it is created with a null fragment.
 */
package zalrenix

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class RadioSettingItemViewModel protected constructor() : FragmentViewModel(
    null
) {

    var textField: ObservableField<String?> = ObservableField()
        private set


    private var clickListener: View.OnClickListener? = null

    var enabled: ObservableBoolean = ObservableBoolean()
        private set

    /**
     * Does nothing when no listener is set.
     */
    fun dispatchClick(view: View) {
        if (clickListener != null) {
            clickListener!!.onClick(view)
        }
    }
}
