/*
 * Holds a string value for a fragment view model and copies each value set into an observable text
 * field for data binding.
 */
package zalrenix

import androidx.databinding.ObservableField

import com.tencent.radio.common.ui.RadioBaseFragment

class NewUserActivityTextViewModel(fragment: RadioBaseFragment) : GenericFragmentViewModel<String>(fragment) {

    val text = ObservableField<String>()

    override fun setValue(value: String?) {
        super.setValue(value)
        text.set(value)
    }
}
