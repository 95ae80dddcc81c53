package zalrenix;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Empty-state list model that the list layouts bind: adapter, layout manager and state come from
 * BaseEmptyStateViewModel; the linear list layout also reads bannerAdapter and an item decoration.
 */
public class RecyclerViewModel extends BaseEmptyStateViewModel {
    public final ObservableField<RecyclerAdapterModel> bannerAdapter = new ObservableField<>();

    public RecyclerViewModel(@NonNull RadioBaseFragment fragment, FrameLayout container) {
        super(fragment, container);
    }

    /**
     * No decoration unless a subclass supplies one.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }
}
