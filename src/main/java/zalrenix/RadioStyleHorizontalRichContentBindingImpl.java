package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.BR;
import com.tencent.radio.R;

/**
 * Three pictures in a row of the recommend tab; each is an included radio_style_picture_upon_text_below_layout.
 */
public class RadioStyleHorizontalRichContentBindingImpl extends HorizontalRichContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"radio_style_picture_upon_text_below_layout", "radio_style_picture_upon_text_below_layout", "radio_style_picture_upon_text_below_layout"},
                new int[] {1, 2, 3},
                new int[] {R.layout.radio_style_picture_upon_text_below_layout, R.layout.radio_style_picture_upon_text_below_layout, R.layout.radio_style_picture_upon_text_below_layout});
    }

    @NonNull
    private final LinearLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioStyleHorizontalRichContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioStyleHorizontalRichContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoverItemBinding7) bindings[1], (CoverItemBinding7) bindings[2],
                (CoverItemBinding7) bindings[3]);
        setContainedBinding(this.includedFirst);
        setContainedBinding(this.includedSecond);
        setContainedBinding(this.includedThird);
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
        includedFirst.invalidateAll();
        includedSecond.invalidateAll();
        includedThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        if (includedSecond.hasPendingBindings()) {
            return true;
        }
        if (includedThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((RecommendTabHorizontalRichContentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RecommendTabHorizontalRichContentViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedFirst.setLifecycleOwner(lifecycleOwner);
        includedSecond.setLifecycleOwner(lifecycleOwner);
        includedThird.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(includedFirst);
        executeBindingsOn(includedSecond);
        executeBindingsOn(includedThird);
    }
}
