/*
 * Holds bindable state for a bottom bar: its text, kept as a CharSequence so styled spans survive,
 * its visibility (shown by default), and its click listener.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class BottomBarState {
    val bottomText = ObservableField<CharSequence>()
    val bottomVisible = ObservableBoolean(true)
    val clickListener = ObservableField<View.OnClickListener>()

    fun setClickListener(clickListener: View.OnClickListener) = this.clickListener.set(clickListener)
}
