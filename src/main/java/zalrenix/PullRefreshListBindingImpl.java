/*
 * Binds a pull-to-refresh list and its loading frame to a recommend-anchor view model. The loading
 * flag is observed as local field 0 and drives the loading frame, the view model's adapter is
 * attached to the list, and the refresh mode is fixed to disabled. Dirty bits limit each pass to
 * the writes whose inputs changed.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class PullRefreshListBindingImpl extends PullRefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 the observed loading flag, 0x2 a new view model, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout container;

    public PullRefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PullRefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root frame, 1 the list and 2 the loading view; one local field is reserved
        // for the loading flag.
        super(bindingComponent, root, 1
                , (FrameLoading) bindings[2]
                , (RadioPullToRefreshListView) bindings[1]
        );
        this.loading.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.listView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the only one accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((RecommendAnchorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendAnchorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingGet = false;
        ObservableBoolean loading = null;
        ListAdapter viewModelAdapter = null;
        RecommendAnchorViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The adapter is reread only for a new view model or full invalidation, so toggling
            // the loading flag (0x1) never rebinds the list's adapter.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if (viewModel != null) {
                // read viewModel.loading
                loading = viewModel.getLoading();
            }
            // Registering null when there is no view model detaches the observer from the previous
            // model's loading flag.
            updateRegistration(0, loading);


            // A missing flag leaves loadingGet false, and that is the value bindShowLoading then
            // receives.
            if (loading != null) {
                // read viewModel.loading.get()
                loadingGet = loading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            FrameLoadingBindings.bindShowLoading(this.loading, loadingGet);
        }
        // The mode reads no data, so it is written only on full invalidation; a setViewModel alone
        // (0x2) does not rewrite it.
        if ((dirtyFlags & 0x4L) != 0) {

            RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model passes a null adapter to the list.
            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, viewModelAdapter);
        }
    }
}
