/*
 * Binds a MineDisplayViewModel and a boolean flag to a layout holding a RelativeLayout, a Space
 * and a RecyclerView. The setters and the observed viewModel.hasData set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose masks they hit. The flag sets the Space height, hasData switches the
 * RelativeLayout between VISIBLE and GONE, and a new view model installs its item decoration,
 * layout manager and adapter on the RecyclerView.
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

public class MineDisplayBinding extends RecyclerViewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    private final Space spaceView;

    public MineDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root RelativeLayout, 1 the RecyclerView and 2 the Space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the observed viewModel.hasData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.spaceView = (Space) bindings[2];
        this.spaceView.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 44 goes to setFlag and 24 to setViewModel; any other id returns false, so
        // the caller can tell the value was not used. A null value for id 44 throws
        // NullPointerException when it is unboxed to boolean.
        if (44 == variableId) {
            setFlag((boolean) variable);
        }
        else if (24 == variableId) {
            setViewModel((MineDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of updating
        // views here, so several setter calls before the next frame are handled in one pass.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MineDisplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableBoolean reports on set; returning true makes the binding request
     * a rebind, and that pass redoes only the visibility step.
     */
    private boolean onBooleanChanged(ObservableBoolean ViewModelHasData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasDataViewGONEViewVISIBLE = 0;
        MineDisplayAdapter viewModelAdapter = null;
        boolean flag = mFlag;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        boolean viewModelHasDataValue = false;
        ObservableBoolean viewModelHasData = null;
        LinearLayoutManager viewModelLayoutManager = null;
        MineDisplayViewModel viewModel = mViewModel;
        int heightViewFDpToPxFlag9FDpToPxFlag14 = 0;

        // Mask 0xa is the flag bit or invalidate-all. For example, after setFlag(true) the dirty
        // value is 0x2, so this block computes the DisplayUtils.dpToPx(14f) height while the 0xd
        // and 0xc blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                    if (flag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read flag ? dpToPx(14) : dpToPx(9)
                    heightViewFDpToPxFlag9FDpToPxFlag14 = ((flag) ? (DisplayUtils.dpToPx(14f)) : (DisplayUtils.dpToPx(9f)));
        }

        if ((dirtyFlags & 0xdL) != 0) {



                // The decoration, adapter and layout manager are fetched only on a new view model
                // or invalidate-all (mask 0xc), not when only hasData changed;
                // createItemDecoration and createLayoutManager are called again on each such pass.
                if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.createItemDecoration();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.createLayoutManager();
                }
                    // read viewModel.hasData
                    viewModelHasData = ((viewModel) != null) ? viewModel.hasData : null;

                // Moves the slot-0 listener to the current hasData object, or drops it when the
                // view model or its field is null, so changes on a replaced view model stop
                // reaching onFieldChange.
                updateRegistration(0, viewModelHasData);


                    // read viewModel.hasData.get()
                    viewModelHasDataValue = ((viewModelHasData) != null) ? (viewModelHasData.get()) : (false);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasDataValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.hasData.get() ? View.VISIBLE : View.GONE
                    viewModelHasDataViewGONEViewVISIBLE = ((viewModelHasDataValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs for hasData, viewModel or invalidate-all changes; a null view model or hasData
        // reads as false, so the RelativeLayout is set to GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mainLayout.setVisibility(viewModelHasDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindings.bindHeight(this.spaceView, heightViewFDpToPxFlag9FDpToPxFlag14);
        }
        // Only mask 0xc reassigns the RecyclerView, so a hasData change (0x1) leaves the current
        // adapter and layout manager in place; with a null view model all three values passed here
        // are null.
        if ((dirtyFlags & 0xcL) != 0) {

            RecyclerViewBindings.bindItemDecoration(this.mRecyclerView, viewModelItemDecoration);
            this.mRecyclerView.setLayoutManager(viewModelLayoutManager);
            this.mRecyclerView.setAdapter(viewModelAdapter);
        }
    }
    // dirty flag bits: 0x1 viewModel.hasData, 0x2 flag, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
