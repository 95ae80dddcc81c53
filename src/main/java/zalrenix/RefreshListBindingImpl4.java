/*
 * Pushes an ActiveRecordListViewModel into the loading view and the refresh list. Setting the view
 * model, calling invalidateAll, or a change in either of two watched ObservableBooleans sets bits
 * in mDirtyFlags. b() then takes and clears those bits and reruns only the view updates whose mask
 * they hit. Bit 1 follows the slot-0 observable (getHasMoreData), bit 2 follows the slot-1
 * observable (getLoading), bit 4 marks a new view model and bit 8 marks invalidateAll.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RefreshListBindingImpl4 extends RefreshListBinding6 {
    /**
     * No include or id table is passed to mapBindings; the three views come from indices 0 to 2 of
     * its result.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts as -1 with every bit set; the constructor's invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1;

    public RefreshListBindingImpl4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2 matches the two cases in a(int, Object, int); index 1 is the refresh view
        // and index 2 is the loading view.
        super(bindingComponent, root, 2, (FrameLoading) bindings[2], (RadioPullToRefreshRecycleView) bindings[1]);
        this.loadingView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshView.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but every mask tested in b() contains 8, so the next pass reruns
            // every update, including setMode.
            this.mDirtyFlags = 8;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the only id accepted; any other id changes nothing and returns false.
        if (24 == variableId) {
            setViewModel((ActiveRecordListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActiveRecordListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes the adapter, the
            // load-more state and the visibility, but not the bit-8 setMode call.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to a(0, ...) and a(1, ...) in b(); each helper
        // marks its bit only when fieldId is 0 and ignores other property ids.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeListVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingVisible(ObservableBoolean aObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeListVisible(ObservableBoolean aObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean listVisibleGet = false;
        ActiveRecordAdapter adapter = null;
        boolean hasMoreDataGet = false;
        ObservableBoolean hasMoreData = null;
        int listVisible1GoneListVisible11 = 0;
        ActiveRecordListViewModel viewModel = this.viewModel;
        // 15 covers all four bits; when none is set the blocks below are skipped and the locals
        // keep their defaults.
        if ((15 & dirtyFlags) != 0) {
            if ((12 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    adapter = viewModel.getAdapter();
                }
            }
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    hasMoreData = viewModel.getHasMoreData();
                }
                // Runs even when the view model or its observable is null, passing null for slot
                // 0.
                a(0, hasMoreData);
                if (hasMoreData != null) {
                    hasMoreDataGet = hasMoreData.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableBoolean loadingGetListVisibleListVisible = null;
                if (viewModel != null) {
                    loadingGetListVisibleListVisible = viewModel.getLoading();
                }
                a(1, loadingGetListVisibleListVisible);
                listVisibleGet = loadingGetListVisibleListVisible != null ? loadingGetListVisibleListVisible.get() : false;
                if ((14 & dirtyFlags) != 0) {
                    if (listVisibleGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Example: after a loading change alone, dirtyFlags is 2, so 12 & 2 and 13 & 2 are
                // 0 and only this branch runs; true gives 8 (View.GONE) to hide the list, and
                // false gives 0 (View.VISIBLE).
                listVisible1GoneListVisible11 = listVisibleGet ? 8 : 0;
            }
        }
        // With a null view model, listVisibleGet stays false and the visibility stays 0, so the
        // loading view gets false and the list is shown.
        if ((dirtyFlags & 14) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, listVisibleGet);
            this.refreshView.setVisibility(listVisible1GoneListVisible11);
        }
        // Runs only for bit 4 or bit 8 (a new view model or invalidation), never on either
        // observable change.
        if ((12 & dirtyFlags) != 0) {
            this.refreshView.setAdapter(adapter);
            RadioPullToRefreshRecycleViewBindings.bindOnLoadMore(this.refreshView, viewModel);
        }
        if ((13 & dirtyFlags) != 0) {
            // hasMoreDataGet is false when the view model or its observable is null.
            this.refreshView.setLoadMoreComplete(hasMoreDataGet);
        }
        // Bit 8 comes only from invalidateAll or the initial -1, so the mode is applied on the
        // first pass and after invalidations, not on view-model or observable changes.
        if ((8 & dirtyFlags) != 0) {
            this.refreshView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
    }
}
