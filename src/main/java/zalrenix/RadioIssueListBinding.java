/*
 * Binds an IssuePageViewModel's loading flag to the loading view using three dirty bits. setItem
 * and the loading handler set bits and request a rebind. executeBindings copies and clears the
 * bits, re-registers the loading observable and shows or hides loading. The list view is only
 * located by id and gets no bound values here.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class RadioIssueListBinding extends RadioIssueListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;

    // Bit 0x1: loading flag, 0x2: bound item, 0x4: first full bind.
    private long mDirtyFlags;

    /**
     * Three slots: 0 the root FrameLayout, 1 the loading view, and 2 the list found by id.
     */
    public RadioIssueListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, RadioIssueListBinding.sIncludes, RadioIssueListBinding.sViewsWithIds));
    }

    private RadioIssueListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A single observable slot, for the loading flag.
        super(bindingComponent, root, 1, (FrameLoading) bindings[1], (RadioPullToRefreshListView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.loadingView.setTag((Object) null);
        (this.rootLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only the full-bind bit 0x4, which falls inside the 0x7 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    /**
     * True while any of the three bits is set.
     */
    @Override
    public boolean hasPendingBindings() {
        final boolean b = false;
        synchronized (this) {
            boolean b2 = b;
            if (this.mDirtyFlags != 0) {
                b2 = true;
            }
            return b2;
        }
    }

    /**
     * Only variable id 24 is handled; any other id returns false.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((IssuePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass fetch the loading flag from the new item.
     */
    @Override
    public void setItem(@Nullable final IssuePageViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; any other id returns false.
     */
    private boolean onChangeLoading(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final IssuePageViewModel item = this.item;
        boolean b = false;
        ObservableBoolean loading = null;
        // All three bits share mask 0x7, so a new item, a loading change or a full bind each
        // re-read the flag. Registration runs even with a null item, which drops the previous
        // item's observable; the flag then defaults to false.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (item != null) {
                loading = item.getLoading();
            }
            updateRegistration(0, loading);
            if (loading != null) {
                b = loading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, b);
        }
    }

    static {
        // There are no includes; the list view is found by its id and placed in slot 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        RadioIssueListBinding.sViewsWithIds.put(R.id.radio_issue_list, 2);
    }
}
