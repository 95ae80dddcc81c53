/*
 * Observable text and selection flag for one spinner row; the text starts null and the flag false.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class SpinnerItemViewModel(
        val itemText: ObservableField<String> = ObservableField(),
        val isItemSelected: ObservableBoolean = ObservableBoolean()
)
