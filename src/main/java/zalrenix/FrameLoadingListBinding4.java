/*
 * Keeps a pull-to-refresh list in step with the LoadingListViewModel held in the inherited item
 * field. Setters and observable callbacks only OR bits into mDirtyFlags: 0x1 for the model's
 * hasMore ObservableBoolean, 0x2 for a new item and 0x4 for a full rebind. b() then takes and
 * clears those bits and passes only the values they cover to RadioPullToRefreshListViewBindings.
 * The loading view is found by ID and only handed to the base class; nothing here writes to it.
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
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class FrameLoadingListBinding4 extends LoadingListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the loading view is found by resource ID. It fills index 2 of the mapped array,
        // while the root and the list view fill indexes 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
    }
    // views
    @NonNull
    private final FrameLayout mRootView;

    public FrameLoadingListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameLoadingListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the only one used, and it holds
        // item.hasMore.
        super(bindingComponent, root, 1
            , (FrameLoading) bindings[2]
            , (RadioPullToRefreshListView) bindings[1]
            );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.listView.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A full rebind sets only 0x4, which is inside every
                // mask tested in b() (0x7, 0x6 and 0x4), so every binding is applied again.
                mDirtyFlags = 0x4L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false, which tells the caller the
        // variable was not taken.
        if (24 == variableId) {
            setItem((LoadingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LoadingListViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 falls inside the adapter and listener mask (0x6) and the hasMore mask (0x7),
            // but not inside the pull-mode test (0x4).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHasMoreChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onHasMoreChanged(ObservableBoolean ItemHasMore, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a value change with field id 0. Any other id leaves the
            // flags alone and returns false.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RadioPullToRefreshListView.OnLoadMoreListener ItemOnLoadMoreComplete = null;
        boolean ItemHasMoreGet = false;
        ListAdapter ItemAdapter = null;
        LoadingListViewModel Item = item;
        ObservableBoolean ItemHasMore = null;


        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                        if (Item != null) {
                            // read item.onLoadMoreComplete
                            ItemOnLoadMoreComplete = Item.getOnLoadMoreComplete();
                            // read item.adapter
                            ItemAdapter = Item.getAdapter();
                        }
                }


                // Registering again on each pass moves the listener to the current item's hasMore.
                // With a null item the listener is dropped, so a discarded model no longer marks
                // this binding dirty.
                if (Item != null) {
                    // read item.hasMore
                    ItemHasMore = Item.hasMore;
                }
                updateRegistration(0, ItemHasMore);


                if (ItemHasMore != null) {
                    // read item.hasMore.get()
                    ItemHasMoreGet = ItemHasMore.get();
                }
        }
        // The pull mode is a constant, so only the full-rebind bit applies it.
        if ((dirtyFlags & 0x4L) != 0) {

                RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        }
        // Example: a hasMore change alone gives dirtyFlags 0x1, and 0x1 & 0x6 is 0. Only
        // bindLoadMoreComplete below runs, and the adapter and listener stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

                RadioPullToRefreshListViewBindings.bindAdapter(this.listView, ItemAdapter);
                RadioPullToRefreshListViewBindings.bindOnLoadMore(this.listView, ItemOnLoadMoreComplete);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null item or a null hasMore field, the value passed is false.
                RadioPullToRefreshListViewBindings.bindLoadMoreComplete(this.listView, ItemHasMoreGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.hasMore
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
