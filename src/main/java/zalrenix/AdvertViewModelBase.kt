/*
 * Base view model for advert views, exposing observable fields for data binding. visibility starts
 * as View.GONE, and the open methods only switch visibility, leaving the title, the texts and
 * expanded as they are.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

abstract class AdvertViewModelBase : ViewModel() {
    val visibility: ObservableInt = ObservableInt(View.GONE)
    val title: ObservableField<String> = ObservableField()
    val subtitle: ObservableField<String> = ObservableField()
    val actionText: ObservableField<String> = ObservableField()
    val hint: ObservableField<String> = ObservableField()
    val expanded: ObservableBoolean = ObservableBoolean()

    open fun show() {
        visibility.set(View.VISIBLE)
    }

    open fun hide() {
        visibility.set(View.GONE)
    }

    /**
     * reset and release behave like hide here; subclasses can override them to do more.
     */
    open fun reset() {
        visibility.set(View.GONE)
    }

    open fun release() {
        visibility.set(View.GONE)
    }
}
