/*
 * Binds a RankDetailPresenter to the rank detail layout: a loading frame, a pinned active item and
 * a pull-to-refresh list, the last two being included bindings. Setters and observable callbacks
 * only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits, pushes the refresh helper, pinned item, its visibility and the loading state
 * to the views, and then runs the child bindings. Bits 0x1 to 0x4 follow observable slots 0 to 2,
 * 0x8 marks a new view model and 0x10 a full invalidation.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class RankDetailBinding extends RankDetailBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root at slot 0 includes the active item and list layouts, which
        // mapBindings places at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"radio_ranklist_detail_active_item","radio_pull_to_refresh_listview_layout"},
            new int[] {2,3},
            new int[] {R.layout.radio_ranklist_detail_active_item,R.layout.radio_pull_to_refresh_listview_layout});
        sViewsWithIds = null;
    }
    @Nullable
    private final ListViewBinding pullToRefresh;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 before the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RankDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots from mapBindings are 0 for the root RelativeLayout, 1 for FrameLoading, 2 for the
     * active item binding and 3 for the pull-to-refresh binding; the count 3 reserves observable
     * slots 0 to 2.
     */
    private RankDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (FrameLoading) bindings[1]
            , (ItemRankListBinding) bindings[2]
            );
        this.loading.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pullToRefresh = (ListViewBinding) bindings[3];
        setContainedBinding(this.pullToRefresh);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs: 0x10 is inside every mask executeBindings tests (0x1d, 0x18,
        // 0x19, 0x1c), so the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views as
        // well.
        activeItem.invalidateAll();
        pullToRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activeItem.hasPendingBindings()) {
            return true;
        }
        if (pullToRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 24 is accepted; any other id returns false, and an object that is
            // not a RankDetailPresenter fails the cast.
            if (24 == variableId) {
                setViewModel((RankDetailPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankDetailPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 enables the refresh helper, pinned item, visibility and loading branches,
            // since each of them depends on the presenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.activeItem.setLifecycleOwner(lifecycleOwner);
        this.pullToRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId 0 is the whole-object
        // change an observable reports on set. Example: a new value in the pin-top
        // ObservableBoolean arrives as slot 0 and sets bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActiveItemState((ItemRankListBinding) object, fieldId);
            case 2 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleState(ObservableBoolean VisibleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveItemState(ItemRankListBinding ActiveItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while views
            // are being updated set new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftRankListVM hRefreshHelper = null;
        boolean loadingState = false;
        RankAlbumItemViewModel hGetPinTopItem = null;
        ObservableBoolean hGetPinTopVisible = null;
        RankDetailPresenter hViewModel = mViewModel;
        int iVisibleState;

        // 0x1d joins every bit that affects the values read here. Example: after setViewModel the
        // flags are 0x8, which passes 0x1d, 0x18, 0x19 and 0x1c, so every value is fetched again.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && hViewModel != null) {
                hRefreshHelper = hViewModel.getRefreshHelper();
                hGetPinTopItem = hViewModel.getPinTopItem();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (hViewModel != null) {
                    hGetPinTopVisible = hViewModel.getPinTopVisible();
                }
                // Re-registering slot 0 moves the change listener to the presenter's current
                // observable, or drops it when that is null; a missing observable counts as false.
                updateRegistration(0, hGetPinTopVisible);
                iVisibleState = BindingUtils.booleanToVisibility(hGetPinTopVisible != null ? hGetPinTopVisible.get() : false);
            } else {
                iVisibleState = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean hGetLoadingState;
                if (hViewModel != null) {
                    hGetLoadingState = hViewModel.getLoadingState();
                } else {
                    hGetLoadingState = null;
                }
                // Slot 2 now tracks the presenter's loading observable; with no observable,
                // loading stays false.
                updateRegistration(2, hGetLoadingState);
                if (hGetLoadingState != null) {
                    loadingState = hGetLoadingState.get();
                }
            }
        } else {
            iVisibleState = 0;
            hGetPinTopItem = null;
        }
        // Example: if only the loading observable changes, the flags are 0x4, so this is the only
        // view update apart from the child passes.
        if ((dirtyFlags & 0x1cL) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loading, loadingState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.pullToRefresh.setViewModel(hRefreshHelper);
            this.activeItem.setViewModel(hGetPinTopItem);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.activeItem.getRoot().setVisibility(iVisibleState);
        }
        executeBindingsOn(activeItem);
        executeBindingsOn(pullToRefresh);
    }
}
