package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.BR;
import com.tencent.radio.R;

/**
 * A row of three picture-upon-gold-bean items, each an included radio_style_pic_upon_goldbean_below.
 */
public class RadioStyleThreeUponPicBelowGoldbeanBinding extends PlayerItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"radio_style_pic_upon_goldbean_below", "radio_style_pic_upon_goldbean_below", "radio_style_pic_upon_goldbean_below"},
                new int[] {1, 2, 3},
                new int[] {R.layout.radio_style_pic_upon_goldbean_below, R.layout.radio_style_pic_upon_goldbean_below, R.layout.radio_style_pic_upon_goldbean_below});
    }

    @NonNull
    private final LinearLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioStyleThreeUponPicBelowGoldbeanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioStyleThreeUponPicBelowGoldbeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ActionButtonBinding2) bindings[1], (ActionButtonBinding2) bindings[2],
                (ActionButtonBinding2) bindings[3], (Space) bindings[4], (Space) bindings[5]);
        setContainedBinding(this.coverButton);
        setContainedBinding(this.shareButton);
        setContainedBinding(this.moreButton);
        this.topSpacer.setTag(null);
        this.bottomSpacer.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        coverButton.invalidateAll();
        shareButton.invalidateAll();
        moreButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (coverButton.hasPendingBindings()) {
            return true;
        }
        if (shareButton.hasPendingBindings()) {
            return true;
        }
        if (moreButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setDetail(@Nullable ThreeUponPicBelowGoldBeanInRowVM detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        coverButton.setLifecycleOwner(lifecycleOwner);
        shareButton.setLifecycleOwner(lifecycleOwner);
        moreButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(coverButton);
        executeBindingsOn(shareButton);
        executeBindingsOn(moreButton);
    }
}
