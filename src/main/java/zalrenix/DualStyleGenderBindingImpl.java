/*
 * Binds a StyleTwoGenderViewModel to a LinearLayout that includes the same cover-text layout
 * twice, one include per style. Setters and observable callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of the bits and clears them, then
 * rereads only the view-model members whose bits are set. It passes the two style models to the
 * includes and turns two observable ints into top and bottom margins on the container. Last, it
 * runs the includes' own pending bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class DualStyleGenderBindingImpl extends DualStyleGenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"radio_style_gender_layout", "radio_style_gender_layout"}
                , new int[]{1, 2}
                , new int[]{R.layout.radio_style_gender_layout, R.layout.radio_style_gender_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout container;
    /**
     * Bits 0x1 and 0x2 belong to the observables registered as local fields 0 and 1, and 0x4 and
     * 0x8 to local fields 2 and 3. Bit 0x10 is the view model and 0x20 is invalidate-all. The
     * field starts at -1, but the constructor's invalidateAll replaces it with 0x20. It is read
     * and written only under synchronized(this).
     */
    private long dirtyFlags = -1;

    public DualStyleGenderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the root: slot 0 is the container, and slots 1 and 2
        // are the include bindings.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3,
                sIncludes,
                sViewsWithIds));
    }

    private DualStyleGenderBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four cases that onFieldChange handles.
        super(dataBindingComponent, root, 4
                , (CoverTextBinding) bindings[1]
                , (CoverTextBinding) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Schedules a full first bind so the views reflect the initial, null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 lies inside every mask that executeBindings tests (0x33, 0x30, 0x31, 0x32),
            // so the next pass recomputes everything. The includes keep their own flags, so they
            // are invalidated separately.
            dirtyFlags = 0x20L;
        }
        maleStyleInclude.invalidateAll();
        femaleStyleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either include also counts, because executeBindings runs the
            // includes as part of this binding's pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (maleStyleInclude.hasPendingBindings()) {
            return true;
        }
        if (femaleStyleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false so the caller knows it was
        // ignored, and a value of the wrong type fails the cast with ClassCastException.
        if (24 == variableId) {
            setViewModel((StyleTwoGenderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StyleTwoGenderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass reread both style models and re-register both
            // observable ints from the new view model. The new model may be null.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        maleStyleInclude.setLifecycleOwner(lifecycleOwner);
        femaleStyleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change in a registered observable to its dirty bit. Returning true tells the base
        // class that a rebind is needed, and unknown local field ids return false.
        switch (localFieldId) {
            case 0:
                return onPageIndexChanged((ObservableInt) object, fieldId);
            case 1:
                return onPageCountChanged((ObservableInt) object, fieldId);
            case 2:
                return onMaleStyleChanged((CoverTextBinding) object, fieldId);
            case 3:
                return onFemaleStyleChanged((CoverTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onPageIndexChanged(ObservableInt observableInt, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the binding dirty. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPageCountChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaleStyleChanged(CoverTextBinding coverTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFemaleStyleChanged(CoverTextBinding coverTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenderStyleVM maleStyle = null;
        int pageCountGet = 0;
        GenderStyleVM femaleStyle = null;
        StyleTwoGenderViewModel viewModel = this.viewModel;
        ObservableInt pageCount = null;
        ObservableInt pageIndex = null;
        int pageIndexGet = 0;

        // Example: after the observable at local field 1 (firstSelected) fires, only 0x2 is set.
        // Masks 0x33 and 0x32 match but 0x30 and 0x31 do not, so only firstSelected is reread and
        // only the top margin changes.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    maleStyle = viewModel.maleStyle;
                    femaleStyle = viewModel.femaleStyle;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    pageCount = viewModel.secondSelected;
                }
                // updateRegistration moves the listener for local field 0 onto the current
                // observable and drops the one from the previous view model. A null value only
                // unregisters. Later changes come back through onFieldChange case 0 as bit 0x1.
                updateRegistration(0, pageCount);

                // A null view model or observable leaves the value at 0, so the bottom margin is
                // set to 0.
                if (pageCount != null) {
                    pageCountGet = pageCount.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    pageIndex = viewModel.firstSelected;
                }
                updateRegistration(1, pageIndex);

                if (pageIndex != null) {
                    pageIndexGet = pageIndex.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only for a new view model or a full invalidation. With a null view model, both
            // includes receive null.
            this.maleStyleInclude.setViewModel(maleStyle);
            this.femaleStyleInclude.setViewModel(femaleStyle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The top margin comes from firstSelected and the bottom margin from secondSelected.
            ViewBindings.bindMarginTop(this.container, pageIndexGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindings.bindMarginBottom(this.container, pageCountGet);
        }
        // The includes run after their view models are set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(this.maleStyleInclude);
        executeBindingsOn(this.femaleStyleInclude);
    }
}
