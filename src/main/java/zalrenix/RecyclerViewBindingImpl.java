/*
 * Binds a RowRankListVM to a RecyclerView: its adapter, layout manager and item decoration, plus
 * top and bottom margins taken from two observable ints. setViewModel and the observable callbacks
 * only set dirty bits and request a rebind. executeBindings takes a snapshot of the bits, clears
 * them, rereads only what the set bits cover and applies it. The decoration applied last is
 * remembered so the next pass can remove it before binding another.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindingImpl extends RecyclerViewBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id lookups, because the RecyclerView is the root and the
        // only mapped view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is currentPosition (local field 0), 0x2 is itemMargin (local field 1), 0x4 is the
     * view model and 0x8 is invalidate-all. The constructor's invalidateAll replaces the initial
     * -1 with 0x8.
     */
    private long dirtyFlags = -1;
    /**
     * The decoration bound by the previous pass, kept so it can be removed from the RecyclerView
     * before the next one is bound.
     */
    @Nullable
    private MarginDecoration boundItemDecoration;

    public RecyclerViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1,
                sIncludes,
                sViewsWithIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange, and slot 0 of the
        // bindings array is the root RecyclerView.
        super(dataBindingComponent, root, 2
                , (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask that executeBindings tests (0xf, 0xd, 0xe, 0xc), so the
            // next pass binds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RowRankListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RowRankListVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new model rereads the adapter, layout
            // manager, decoration and both observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to bit 0x1 and local field 1 to bit 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onPositionChanged((ObservableInt) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onPositionChanged(ObservableInt observableInt, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that lands mid-pass is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt position = null;
        int countGet = 0;
        RowRankListVM.RankListAdapter adapter = null;
        LinearLayoutManager layoutManager = null;
        int positionGet = 0;
        RowRankListVM viewModel = this.viewModel;
        MarginDecoration itemDecoration = null;
        ObservableInt count = null;

        // Example: when itemMargin changes, only 0x2 is set. Mask 0xe matches while 0xd and 0xc do
        // not, so only the top margin is rebound and the adapter, decoration and layout manager
        // are left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    position = viewModel.currentPosition;
                }
                // Moves local field 0's listener onto the current model's currentPosition. A null
                // value only unregisters.
                updateRegistration(0, position);

                if (position != null) {
                    positionGet = position.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    count = viewModel.itemMargin;
                }
                updateRegistration(1, count);

                if (count != null) {
                    countGet = count.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    adapter = viewModel.adapter;
                    layoutManager = viewModel.layoutManager;
                    itemDecoration = viewModel.decoration;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The top margin comes from itemMargin and the bottom margin from currentPosition. A
            // null model or observable gives 0.
            ViewBindings.bindMarginTop(this.recyclerView, countGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindings.bindMarginBottom(this.recyclerView, positionGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model, the adapter, decoration and layout manager are all applied
            // as null.
            this.recyclerView.setAdapter(adapter);
            // Removes the previous pass's decoration first, so only the newly bound decoration
            // stays attached.
            if (boundItemDecoration != null) {
                this.recyclerView.removeItemDecoration(boundItemDecoration);
            }
            RecyclerViewBindings.bindItemDecoration(this.recyclerView, itemDecoration);
            // Remembered so the next pass can remove it, even when it is null.
            boundItemDecoration = itemDecoration;
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
