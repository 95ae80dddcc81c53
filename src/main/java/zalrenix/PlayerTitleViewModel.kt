/*
 * Holds the player page title as an observable string for data binding, starting empty.
 */
package zalrenix

import androidx.databinding.ObservableField

import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * Player title view model
 */
class PlayerTitleViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val title: ObservableField<String> = ObservableField("")

}
