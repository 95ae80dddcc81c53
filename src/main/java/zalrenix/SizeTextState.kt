/*
 * Bindable holder for a size label, its sub-label and enabled flag.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class SizeTextState {
    val text = ObservableField<String>()
    val subText = ObservableField<String>()
    val enabledState = ObservableBoolean()
}
