package zalrenix;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Empty-state list model that the list layouts bind: adapter, layout manager and state come from
 * BaseEmptyStateViewModel.
 */
public class RecyclerViewModel extends BaseEmptyStateViewModel {
    public RecyclerViewModel(@NonNull RadioBaseFragment fragment, FrameLayout container) {
        super(fragment, container);
    }
}
