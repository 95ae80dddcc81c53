/*
 * Bindable holder for VIP savings text, icon, and view visibility.
 */
package zalrenix

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class VipTextState {
    val saveText = ObservableField<String>()
    val vipIcon = ObservableField<String>()
    val visibility = ObservableInt()
}
