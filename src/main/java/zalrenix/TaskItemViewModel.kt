/*
 * Holds the observable state of one task card: icon, texts, click listener and visibility.
 * Visibility starts false until a presenter sets it.
 */
package zalrenix

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.common.ui.RadioBaseFragment

class TaskItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val icon = ObservableField<Drawable>()
    val title = ObservableField<String>()
    val desc = ObservableField<String>()
    val buttonText = ObservableField<String>()
    val visible = ObservableBoolean(false)
    val clickListener = ObservableField<View.OnClickListener>()
}
