/*
 * Holds a button's bindable title, subtitle and visibility. The visibility object can be replaced
 * only inside the class.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class DownloadButtonState {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    var visible = ObservableBoolean()
        private set

}
