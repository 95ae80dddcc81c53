/*
 * Binds a TradeBillViewModel to a page with a pull-to-refresh list and a loading view. Two
 * observable booleans on the model drive it: isLoading toggles the loading view and the list's
 * visibility, and hasMore is handed to the list's load-more completion. When the model is
 * replaced, the list also gets the model's adapter and a load-more hook. A four-bit dirty mask
 * selects which of these steps executeBindings repeats, and the list's mode is set only on a full
 * refresh.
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

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class ListPageBinding extends ListPageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: all three slots (root, list, loading view) are found through the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mRoot;
    /**
     * Bits: 0x1 item.hasMore, 0x2 item.isLoading, 0x4 item replaced, 0x8 full refresh. The mask
     * starts with every bit set until invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 is the number of registration slots, one for each boolean the binding watches.
        super(bindingComponent, root, 2,
                (FrameLoading) bindings[2],
                (RadioPullToRefreshRecycleView) bindings[1]);
        this.mLoadingView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRecycleView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((TradeBillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TradeBillViewModel item) {
        this.item = item;
        synchronized (this) {
            // 0x4 is part of the 0xc, 0xd and 0xe masks, so a new model re-reads both booleans and
            // sets the adapter, but the step guarded by 0x8 alone does not run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers slot 0 with item.hasMore and slot 1 with item.isLoading, so
        // onLoadingChange marks the hasMore bit and onRefreshChange marks the isLoading bit.
        switch (localFieldId) {
            case 0:
                return onLoadingChange((ObservableBoolean) object, fieldId);
            case 1:
                return onRefreshChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChange(ObservableBoolean item_isLoading, int fieldId) {
        // Only a change to the ObservableBoolean's own value (field id 0) counts; returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshChange(ObservableBoolean item_hasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        int boolItemIsLoadingGetRecycleViewVisibleGone = 0;
        TradeBillAdapter itemAdapter = null;
        boolean boolItemHasMoreGet = false;
        androidx.databinding.ObservableBoolean itemHasMore = null;
        TradeBillViewModel item = this.item;
        boolean itemIsLoadingGet = false;
        androidx.databinding.ObservableBoolean itemIsLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.adapter
                    itemAdapter = item.adapter;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (item != null) {
                    // read item.hasMore
                    itemHasMore = item.hasMore;
                }
                // Points slot 0 at the current model's hasMore, or drops the watch when item is
                // null; without a field the value stays false.
                updateRegistration(0, itemHasMore);


                if (itemHasMore != null) {
                    // read item.hasMore.get()
                    boolItemHasMoreGet = itemHasMore.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (item != null) {
                    // read item.isLoading
                    itemIsLoading = item.isLoading;
                }
                // Same for slot 1 and isLoading, which stays false when the model or field is
                // null, so the list is then shown.
                updateRegistration(1, itemIsLoading);


                if (itemIsLoading != null) {
                    // read item.isLoading.get()
                    itemIsLoadingGet = itemIsLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(itemIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the list is hidden while loading
                boolItemIsLoadingGetRecycleViewVisibleGone = itemIsLoadingGet ? View.GONE : View.VISIBLE;
            }
        }
        // Example: item.isLoading.set(true) marks 0x2; executeBindings reads true, runs only this
        // branch, shows loading through bindShowLoading and sets the list to View.GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            FrameLoadingBindings.bindShowLoading(this.mLoadingView, itemIsLoadingGet);
            this.mRecycleView.setVisibility(boolItemIsLoadingGetRecycleViewVisibleGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when the model is replaced or on a full refresh, so a change to hasMore or
            // isLoading never calls setAdapter again; a null item passes a null adapter and a null
            // model to bindOnLoadMore.
            this.mRecycleView.setAdapter(itemAdapter);
            RadioPullToRefreshRecycleViewBindings.bindOnLoadMore(this.mRecycleView, item);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // hasMore is passed as false when the model or its field is null.
            this.mRecycleView.setLoadMoreComplete(boolItemHasMoreGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the 0x8 bit from invalidateAll reaches this, so the mode is set on the first
            // bind and on later full refreshes, not when setItem swaps the model.
            this.mRecycleView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
    }
}
