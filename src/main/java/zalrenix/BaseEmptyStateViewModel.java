/*
 * Manages a state view held in a FrameLayout, plus adapter and layout-manager fields a bound
 * layout can read. The observable state starts at 1, reset() moves it to 0 and calls onHide, and
 * show() moves it to 2 and calls onShow; each does nothing if the state is already its target. For
 * example, the first reset() from 1 calls onHide, and a second reset() calls nothing. The view is
 * inflated on the first show() through the subclass's createView.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class BaseEmptyStateViewModel extends BaseViewModel {
    private final FrameLayout container;
    private ObservableInt state = new ObservableInt(1);
    private ObservableField<RecyclerView.Adapter> adapter = new ObservableField<>();
    protected ObservableField<RecyclerView.LayoutManager> layoutManager = new ObservableField<>();
    private boolean loaded;

    public BaseEmptyStateViewModel(@NonNull RadioBaseFragment fragment, @NonNull FrameLayout container) {
        super(fragment);
        // Defaults to a LinearLayoutManager built from the fragment's context; subclasses may
        // replace it because the field is protected.
        this.layoutManager.set(new LinearLayoutManager(getContext2()));
        this.container = container;
    }

    public ObservableInt getState() {
        return this.state;
    }

    public ObservableField<RecyclerView.Adapter> getAdapter() {
        return this.adapter;
    }

    public ObservableField<RecyclerView.LayoutManager> getLayoutManager() {
        return this.layoutManager;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter.set(adapter);
    }

    public void reset() {
        if (this.state.get() != 0) {
            this.state.set(0);
            onHide();
        }
    }

    public void show() {
        if (this.state.get() != 2) {
            inflateView();
            this.state.set(2);
            onShow();
        }
    }

    public boolean isShown() {
        return this.state.get() == 2;
    }

    protected void onHide() {
    }

    protected void onShow() {
    }

    /**
     * Returning null, as this default does, means inflateView adds no view.
     */
    protected View createView(@NonNull LayoutInflater inflater, @NonNull FrameLayout container) {
        return null;
    }

    // Inflates the state view once, only into an empty container.
    private void inflateView() {
        if (!this.loaded && this.container != null) {
            // Set before createView runs, so a null view or a non-empty container is never retried
            // on a later show().
            this.loaded = true;
            FrameLayout container = this.container;
            View view = createView(LayoutInflater.from(getContext2()), container);
            if (view != null && container.getChildCount() == 0) {
                container.addView(view);
            }
        }
    }
}
