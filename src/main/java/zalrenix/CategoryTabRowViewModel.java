/*
 * Holds a tab row's selection flag, which starts false, and a public reference to the adapter
 * passed in, which any code may replace.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryTabRowViewModel extends BaseViewModel {
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public BaseTabRecyclerAdapter holder;

    public CategoryTabRowViewModel(@NonNull RadioBaseFragment fragment, BaseTabRecyclerAdapter holder) {
        super(fragment);
        this.holder = holder;
    }
}
