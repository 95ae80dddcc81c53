/*
 * Binds a RelativeLayout panel, which holds a RecyclerView and a Space, to an expanded flag and a
 * MineDisplayViewModel. Setters and the observed showState field set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and uses masks to touch
 * only the affected views: root visibility comes from showState, the Space's margin from expanded,
 * and the list's decoration, layout manager and adapter from the view model. invalidateAll marks
 * everything, so the constructor's first pass fills every view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.mine.adapter.MineDisplayAdapter;

public class MineDisplayBindingImpl extends MineDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Space mboundView1;

    /**
     * The bindings array has 3 slots from the inflated tree: 0 is the root RelativeLayout, 1 is
     * the RecyclerView handed to the base class, and 2 is the Space. No included layouts or
     * id-only views are mapped, so both static tables are null.
     */
    public MineDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; slot 0 is viewModel.showState, and its changes
        // reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Space) bindings[2];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, because no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone falls inside every mask
                // tested in executeBindings (0xa, 0xd and 0xc), so any earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 and 39 are the variable ids for expanded and viewModel; any other id returns false to
        // report that it was not consumed. A null passed for id 29 throws NullPointerException on
        // unboxing.
        if (29 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (39 == variableId) {
            setViewModel((MineDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x2 selects only the margin update in the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MineDisplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes visibility and the list wiring, but not the margin.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings with viewModel.showState.
                return onChangeShowState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowState(ObservableBoolean ShowState, int fieldId) {
        // Only field id 0 marks visibility dirty; returning true makes the framework schedule a
        // rebind, while false for any other id means no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = false;
        int ViewModelShowStateViewGONEViewVISIBLE = 0;
        int ViewModelShowStateViewGONEViewVISIBLEViewMarginExpandedInt14Int9 = 0;
        MineDisplayViewModel viewModel = mViewModel;
        boolean ViewModelShowState = false;
        MineDisplayAdapter recyclerViewAdapter = null;
        RecyclerView.ItemDecoration divider = null;
        ObservableBoolean ViewModelShowState1 = null;
        LinearLayoutManager defaultLinearLayout = null;

        // 0xa means expanded or invalidate-all. The margin is 14 dp when expanded and 9 dp
        // otherwise, converted to pixels by DisplayUtils.dpToPx.
        if ((dirtyFlags & 0xaL) != 0) {
            // read expanded
            expanded = mExpanded;
        if((dirtyFlags & 0xaL) != 0) {
            if(expanded) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // read expanded ? 14 : 9
        ViewModelShowStateViewGONEViewVISIBLEViewMarginExpandedInt14Int9 = ((expanded) ? (DisplayUtils.dpToPx(14.0f)) : (DisplayUtils.dpToPx(9.0f)));
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null viewModel these three stay null and are still applied below, so the
                // list's layout manager and adapter are set to null.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.divider
                    divider = viewModel.getItemDecoration();
                    // read viewModel.recyclerViewAdapter
                    recyclerViewAdapter = viewModel.getAdapter();
                    // read viewModel.defaultLinearLayout
                    defaultLinearLayout = viewModel.getLayoutManager();
                }


                // showState is read even when only bit 0x1 changed, since visibility depends on
                // its current value.
                if (viewModel != null) {
                    // read viewModel.showState
                    ViewModelShowState1 = viewModel.showState;
                }
                // Registering on every pass keeps listener slot 0 on the current viewModel's
                // showState, so replacing the view model moves the subscription.
                updateRegistration(0, ViewModelShowState1);


                if (ViewModelShowState1 != null) {
                    // read viewModel.showState.get()
                    ViewModelShowState = ViewModelShowState1.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelShowState) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.showState ? View.VISIBLE : View.GONE
                ViewModelShowStateViewGONEViewVISIBLE = ((ViewModelShowState) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: showState goes from true to false, so onChangeShowState sets 0x1. The 0xd mask
        // matches, the value read is false, and the root becomes GONE. A missing viewModel or
        // showState also gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(ViewModelShowStateViewGONEViewVISIBLE);
        }
        // Example: after setExpanded(true), dirtyFlags is 0x2. Only this block and the read above
        // run, setting the Space's margin to dpToPx(14); visibility and the list are left
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewLayoutUtils.setMargin(this.mboundView1, ViewModelShowStateViewGONEViewVISIBLEViewMarginExpandedInt14Int9);
        }
        // This runs only for a new viewModel or a full invalidate, so showState or expanded
        // changes never reset the list's adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            RecyclerViewUtils.setItemDecoration(this.recyclerView, divider);
            this.recyclerView.setLayoutManager(defaultLinearLayout);
            this.recyclerView.setAdapter(recyclerViewAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showState
        flag 1 (0x2L): expanded
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.showState ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showState ? View.VISIBLE : View.GONE
        flag 6 (0x40L): expanded ? 14 : 9
        flag 7 (0x80L): expanded ? 14 : 9
    flag mapping end*/
}
