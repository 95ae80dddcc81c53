/*
 * Binds the subscribe settings layout, which contains one included choose-limit layout, by passing
 * its ShareLevelViewModel straight to the included binding. The class observes no fields itself:
 * setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings forwards the
 * view model when either bit is set, then runs the included binding's own pending work.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioSettingSubscribeBinding extends RadioSettingSubscribeBaseBinding {

    /**
     * Five mapped slots: index 0 is the root, index 1 the included layout, and 2 to 4 the views
     * found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include sits under root index 0, and its binding fills slot 1 of the mapped array.
        sIncludes.setIncludes(0
                , new String[]{"radio_setting_subscribe_choose_limit"}
                , new int[]{1}
                , new int[]{R.layout.radio_setting_subscribe_choose_limit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_auto_download_layout, 2);
        sViewsWithIds.put(R.id.setting_auto_subscribe, 3);
        sViewsWithIds.put(R.id.setting_auto_subscribe_button, 4);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final RadioSettingSubscribeChooseLimitBinding mIncludedBinding;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout2;

    public RadioSettingSubscribeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioSettingSubscribeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        // setContainedBinding attaches the included binding to this one, so its rebind requests
        // are scheduled through this binding.
        mIncludedBinding = (RadioSettingSubscribeChooseLimitBinding) bindings[1];
        setContainedBinding(mIncludedBinding);
        this.mRootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the include too, so a full refresh also rewrites the included views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mIncludedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also counts as pending while the included binding has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout uses variable id 24 for viewModel, the same id used by
        // RadioSettingStorageBinding.
        if (24 == variableId) {
            setViewModel((ShareLevelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings pass hand this view model, even null, to the included
     * binding.
     */
    @Override
    public void setViewModel(@Nullable ShareLevelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable slots are registered here, so no field change ever needs handling.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareLevelViewModel viewModel = mViewModel;
        // 0x3 covers both bits, so either a fresh view model or a full invalidation reaches the
        // include.
        if ((dirtyFlags & 0x3L) != 0) {
            mIncludedBinding.setViewModel(viewModel);
        }
        // Runs on every pass, even with no bit set, letting the included binding apply changes it
        // recorded from its own observables.
        executeBindingsOn(mIncludedBinding);
    }
}
