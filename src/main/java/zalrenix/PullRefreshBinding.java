/*
 * Binds a coupon list view model to a pull-to-refresh list inside a root FrameLayout. Setting the
 * model, or a change to its loaded or hasMore observables, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then pushes the adapter to the list, the loaded value to
 * setRefreshComplete and the hasMore value to setLoadMoreComplete. The pull-down refresh mode is
 * applied only on a full invalidation.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class PullRefreshBinding extends AbstractRefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bits: 0x1 is loaded, 0x2 hasMore, 0x4 refreshData and 0x8 everything. -1 lasts until the
     * constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1;

    public PullRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: 0 is the root FrameLayout and 1 the list, which is passed to the
        // parent as listView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PullRefreshBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // 2 is the number of observable slots, loaded and hasMore.
        super(bindingComponent, root, 2
                , (RadioPullToRefreshRecycleView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 routes to setRefreshData; other ids return false.
        if (24 == variableId) {
            setRefreshData((MineCouponListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshData(@Nullable MineCouponListViewModel refreshData) {
        this.refreshData = refreshData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is refreshData.loaded and slot 1 is refreshData.hasMore, matching the
        // updateRegistration calls. Returning true makes the base class rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadMore((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshing(ObservableBoolean RefreshingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(ObservableBoolean LoadMoreObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving during the pass trigger a fresh
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean RefreshingGet = false;
        ObservableBoolean LoadMoreObservableGet = null;
        boolean LoadMoreObservableGet1 = false;
        ObservableBoolean RefreshingObservable = null;
        CouponListAdapter refreshDataAdapter = null;
        MineCouponListViewModel refreshData = this.refreshData;

        if ((dirtyFlags & 0xfL) != 0) {
            // The adapter is re-read only when the model is replaced or on a full bind. A null
            // model yields a null adapter, which the list is then given.
            if ((dirtyFlags & 0xcL) != 0 && refreshData != null) {
                refreshDataAdapter = refreshData.adapter;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (refreshData != null) {
                        RefreshingObservable = refreshData.loaded;
                    }
                // Slot 0 follows the current loaded observable, or is dropped when there is none,
                // in which case false is passed on.
                updateRegistration(0, RefreshingObservable);
                    if (RefreshingObservable != null) {
                        RefreshingGet = RefreshingObservable.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (refreshData != null) {
                        LoadMoreObservableGet = refreshData.hasMore;
                    }
                // Slot 1 follows hasMore the same way, defaulting to false.
                updateRegistration(1, LoadMoreObservableGet);
                    if (LoadMoreObservableGet != null) {
                        LoadMoreObservableGet1 = LoadMoreObservableGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.listView.setRefreshComplete(RefreshingGet);
        }
        // Example: setRefreshData alone sets 0x4, which matches 0xc, 0xd and 0xe, so the adapter
        // and both states are reapplied. A change to hasMore alone sets 0x2 and only reaches
        // setLoadMoreComplete.
        if ((dirtyFlags & 0xcL) != 0) {
            this.listView.setAdapter(refreshDataAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.listView.setLoadMoreComplete(LoadMoreObservableGet1);
        }
        // 0x8 is set only by invalidateAll, so the mode is applied on the first bind and on any
        // later full invalidation, never on a mere model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.listView.setMode(RadioPullToRefreshRecycleView.Mode.PULL_DOWN_TO_REFRESH);
        }
    }
}
