/*
 * Binds a PictureUponTextBelowGroupViewModel to a ConstraintLayout holding three included
 * CoverItemBinding7 children and two Spaces. Setters and observable callbacks OR bits into
 * dirtyFlags under the instance lock and request a rebind; executeBindings takes and clears those
 * bits and updates only the affected parts. The model's first, second and third items go to the
 * three children. Its itemCount value is passed to bindMarginTop and its pageIndex value to
 * bindMarginBottom, and both ObservableInts are registered so their changes set bits 4 and 2.
 * Child bindings share invalidation, pending checks, lifecycle owner and execution with this one.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioStylePictureBinding4
extends RadioStylePictureBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bits: 1, 8 and 16 mean the first, second and third child changed, 2 pageIndex changed, 4
     * itemCount changed, 32 setData, 64 invalidateAll; the constructor's invalidateAll replaces
     * the initial -1 with 64.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Root index 0 includes three copies of the same layout at slots 1 to 3; space1 and space2
        // are mapped to slots 4 and 5, giving six entries.
        includedLayouts.setIncludes(0, new String[]{"radio_style_picture_upon_text_below_layout", "radio_style_picture_upon_text_below_layout", "radio_style_picture_upon_text_below_layout"}, new int[]{1, 2, 3}, new int[]{R.layout.radio_style_picture_upon_text_below_layout, R.layout.radio_style_picture_upon_text_below_layout, R.layout.radio_style_picture_upon_text_below_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.space1, 4);
        viewIdMap.put(R.id.space2, 5);
    }

    public RadioStylePictureBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RadioStylePictureBinding4.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private RadioStylePictureBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six mapped slots feed the views, while 5 is the local observable count, matching the
        // five cases in onFieldChange.
        super(bindingComponent, root, 5, (CoverItemBinding7)bindings[1], (CoverItemBinding7)bindings[2], (CoverItemBinding7)bindings[3], (Space)bindings[4], (Space)bindings[5]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            this.dirtyFlags = 64;
        }
        this.firstInfo.invalidateAll();
        this.secondInfo.invalidateAll();
        this.thirdInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstInfo.hasPendingBindings()) {
            return true;
        }
        if (this.secondInfo.hasPendingBindings()) {
            return true;
        }
        if (this.thirdInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the only one handled; other ids return false.
        if (24 == variableId) {
            this.setData((PictureUponTextBelowGroupViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PictureUponTextBelowGroupViewModel Data) {
        this.data = Data;
        Object localObject1 = this;
        synchronized (localObject1) {
            // Bit 32 matches masks 96, 98 and 100, so a new model refreshes all three children and
            // both margins.
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstInfo.setLifecycleOwner(lifecycleOwner);
        this.secondInfo.setLifecycleOwner(lifecycleOwner);
        this.thirdInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 and 2 correspond to updateRegistration slots 1 (pageIndex) and 2 (itemCount)
        // below, while the other cases handle the child bindings; fieldId 0 means the whole object
        // changed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFirstInfo((CoverItemBinding7)object, fieldId);
            }
            case 1: {
                return this.onChangeBottomValue((ObservableInt)object, fieldId);
            }
            case 2: {
                return this.onChangeTopValue((ObservableInt)object, fieldId);
            }
            case 3: {
                return this.onChangeSecondInfo((CoverItemBinding7)object, fieldId);
            }
            case 4: {
                return this.onChangeThirdInfo((CoverItemBinding7)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFirstInfo(CoverItemBinding7 firstInfo, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomValue(ObservableInt DataBottomValue, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopValue(ObservableInt DataTopValue, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondInfo(CoverItemBinding7 secondInfo, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdInfo(CoverItemBinding7 thirdInfo, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Object object = this;
        synchronized (object) {
            // Copy-and-clear under the lock, then work unlocked: a change during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StylePictureUponTextBelowViewModel secondVM = null;
        StylePictureUponTextBelowViewModel firstVM = null;
        ObservableInt DataBottomValue = null;
        int topValueGet = 0;
        int bottomValueGet = 0;
        StylePictureUponTextBelowViewModel thirdVM = null;
        PictureUponTextBelowGroupViewModel data = this.data;
        // 102 is 2|4|32|64. Example: itemCount changes, so dirtyFlags is 4; 102&4 and 100&4 are
        // nonzero while 96&4 and 98&4 are zero, so only itemCount is reread and only the top
        // margin is rebound.
        if ((102 & dirtyFlags) != 0) {
            // Items are read only when the model itself changed; with data null all three stay
            // null and the children are given null models.
            if ((dirtyFlags & 96) != 0 && data != null) {
                secondVM = data.getSecondItem();
                firstVM = data.getFirstItem();
                thirdVM = data.getThirdItem();
            }
            if ((dirtyFlags & 98) != 0) {
                if (data != null) {
                    DataBottomValue = data.pageIndex;
                }
                // Re-registering slot 1 follows the current model's pageIndex and releases the old
                // one; when data is null the bottom margin gets 0.
                this.updateRegistration(1, DataBottomValue);
                if (DataBottomValue != null) {
                    bottomValueGet = DataBottomValue.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableInt DataTopValue = data != null ? data.itemCount : null;
                // Slot 2 works the same way for itemCount; a null data or field leaves topValueGet
                // at 0.
                this.updateRegistration(2, DataTopValue);
                if (DataTopValue != null) {
                    topValueGet = DataTopValue.get();
                }
            }
        } else {
            thirdVM = null;
            bottomValueGet = 0;
        }
        // Children are reassigned only on setData or invalidateAll, not when an observable int
        // changes.
        if ((96 & dirtyFlags) != 0) {
            this.firstInfo.setViewModel(firstVM);
            this.secondInfo.setViewModel(secondVM);
            this.thirdInfo.setViewModel(thirdVM);
        }
        if ((100 & dirtyFlags) != 0) {
            ViewBindings.bindMarginTop(this.rootLayout, topValueGet);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewBindings.bindMarginBottom(this.rootLayout, bottomValueGet);
        }
        // Child bindings execute in this same pass, after receiving their models.
        RadioStylePictureBinding4.executeBindingsOn(this.firstInfo);
        RadioStylePictureBinding4.executeBindingsOn(this.secondInfo);
        RadioStylePictureBinding4.executeBindingsOn(this.thirdInfo);
    }
}
