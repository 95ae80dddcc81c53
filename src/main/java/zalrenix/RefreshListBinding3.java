/*
 * Binds a CommentLikeViewModel, stored through setData, to a pull-to-refresh list view and a
 * loading view inside a FrameLayout. Setting the model supplies the list adapter and makes the
 * model itself the list's load-more listener. The model's loading flag is observed in slot 0, and
 * its changes set bit 1 and refresh only the loading view. The initial pass also switches the
 * list's pull mode to DISABLED.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class RefreshListBinding3 extends BaseRefreshListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final FrameLayout container;
    // Dirty bits: 1 = loading state, 2 = view model, 4 = initial binding
    private long dirtyFlags = -1L;

    public RefreshListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    /**
     * Index 0 is the container, 1 the list view and 2 the loading view. One local slot is kept for
     * the loading flag.
     */
    private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RadioPullToRefreshListView) bindings[1], (FrameLoading) bindings[2]);
        this.listView.setTag(null);
        this.loading.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 4 alone selects every branch of executeBindings, including the one-time pull-mode
     * setting.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Variable id 24 goes to setData. Any other id returns false, and a value of another type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (24 == variableId) {
            setData((CommentLikeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 2 makes the next pass rebind the adapter and load-more listener from the new model. With
     * null, both are set to null and slot 0 is unregistered, so the loading view is bound with
     * false.
     */
    @Override
    public void setData(@Nullable CommentLikeViewModel data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingStateChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-value change an ObservableBoolean reports. It marks bit 1, so only
     * the loading view is refreshed.
     */
    private boolean onLoadingStateChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        HeaderFooterAdapter<CommentLikeAdapter> adapter = null;
        boolean loadingShowLoading = false;
        ObservableBoolean loadingState = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CommentLikeViewModel vm = this.data;
        if ((7L & dirtyFlags) != 0L) {
            // Mask 6 is bits 4 and 2, so a loading-flag change (bit 1) leaves the adapter
            // untouched.
            if ((6L & dirtyFlags) != 0L && vm != null) {
                adapter = vm.adapterWrapper;
            }

            if (vm != null) {
                loadingState = vm.loading;
            }

            updateRegistration(0, loadingState);
            if (loadingState != null) {
                loadingShowLoading = loadingState.get();
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, adapter);
            // The model itself is the load-more listener, so a null model detaches it from the
            // list.
            this.listView.setOnLoadMoreListener(vm);
        }

        // Only bit 4 sets the mode, so it is applied on the first bind and after invalidateAll,
        // never on a model swap.
        if ((4L & dirtyFlags) != 0L) {
            RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
        }

        if ((7L & dirtyFlags) != 0L) {
            FrameLoadingBindings.bindShowLoading(this.loading, loadingShowLoading);
        }

    }
}
