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
 * Two small pictures in a row; the group view model shows or hides each side.
 */
public class RadioStyleTwoInRowIssueSmallPictureLayoutBinding extends IssueSmallPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"radio_style_issue_small_picture_layout", "radio_style_issue_small_picture_layout"},
                new int[] {1, 2},
                new int[] {R.layout.radio_style_issue_small_picture_layout, R.layout.radio_style_issue_small_picture_layout});
    }

    @NonNull
    private final LinearLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioStyleTwoInRowIssueSmallPictureLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioStyleTwoInRowIssueSmallPictureLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (CoverItemBinding5) bindings[1], (CoverItemBinding5) bindings[2]);
        setContainedBinding(this.leftItem);
        setContainedBinding(this.rightItem);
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
        leftItem.invalidateAll();
        rightItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftItem.hasPendingBindings()) {
            return true;
        }
        if (rightItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((IssueSmallPictureGroupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable IssueSmallPictureGroupViewModel item) {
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
        leftItem.setLifecycleOwner(lifecycleOwner);
        rightItem.setLifecycleOwner(lifecycleOwner);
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
        final IssueSmallPictureGroupViewModel item = this.item;
        boolean value0 = false;
        if (item != null) {
            updateRegistration(0, item.visible);
            updateRegistration(1, item.leftVisibility);
            updateRegistration(2, item.rightVisibility);
            value0 = item.visible.get();
        }
        this.rootView.setVisibility(value0 ? View.VISIBLE : View.GONE);
        this.leftItem.getRoot().setVisibility(item == null ? View.VISIBLE : item.leftVisibility.get());
        this.rightItem.getRoot().setVisibility(item == null ? View.VISIBLE : item.rightVisibility.get());
        executeBindingsOn(leftItem);
        executeBindingsOn(rightItem);
    }
}
