/*
 * Keeps a loading frame in step with an observable boolean exposed by
 * AnchorProfileProductViewModel. A change of the observed flag, setting a model, or a full
 * invalidation sets bit 0x1, 0x2 or 0x4 in mDirtyFlags. b() takes and clears those bits, reads the
 * flag and pushes it to the loading view. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class AnchorProfileProductBindingImpl extends AnchorProfileProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list is looked up by id, at slot 2; slot 0 holds the container and slot 1 the
        // loading frame, three slots in all.
        sViewsWithIds.put(R.id.anchor_profile_product_list, 2);
    }

    public AnchorProfileProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnchorProfileProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one slot, used for the loading flag that b() registers
        // under id 0.
        super(bindingComponent, root, 1
            , (com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView) bindings[2]
            , (com.tencent.radio.common.widget.FrameLoading) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.loadingView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside the 0x7 mask of b(), so the next pass
                // refreshes everything whatever bits were pending.
                mDirtyFlags = 0x4L;
        }
        c();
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
        // Only variable id 24 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (24 == variableId) {
            setModel((AnchorProfileProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AnchorProfileProductViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next b() re-reads the loading flag from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that counts; any other id returns false and sets no
            // bit.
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
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingFlag = null;
        boolean loading = false;
        AnchorProfileProductViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the flag stays null, the registration at slot 0 is dropped and
                // loading stays false, so the frame is told not to show loading. Example: a model
                // whose flag is true sets bits 0x2; 0x2 & 0x7 is 0x2, so loading becomes true.
                if (model != null) {
                    loadingFlag = model.getLoadingState();
                }
                // Registering the flag at slot 0 routes its later changes to onChangeLoadingFlag,
                // which sets bit 0x1 for the next pass.
                updateRegistration(0, loadingFlag);


                if (loadingFlag != null) {
                    loading = loadingFlag.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            FrameLoadingBindings.bindShowLoading(this.loadingView, loading);
        }
    }
    // Bits mark which bound values must be evaluated again on the next pass.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
