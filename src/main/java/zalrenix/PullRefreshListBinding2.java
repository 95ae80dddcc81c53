/*
 * Binds a LyricViewModel to a pull-to-refresh list inside a FrameLayout root. The list takes its
 * adapter from the model, its vertical scroll bar follows the model's observable isLoading flag,
 * and its pull mode is set to disabled. setModel and isLoading changes set dirty bits and request
 * a rebind. executeBindings reads and clears the bits under the lock, re-registers isLoading in
 * slot 0 and applies only the bindings whose masks match. Bit 1 is isLoading, bit 2 the model and
 * bit 4 a full rebind.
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

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class PullRefreshListBinding2 extends RefreshListBinding4
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public PullRefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private PullRefreshListBinding2(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // One observable slot for isLoading; the list at index 1 of the mapped views is handed to
        // the base class.
        super(bindingComponent, view, 1, (RadioPullToRefreshListView)boundViews[1]);
        this.rootLayout = ((FrameLayout)boundViews[0]);
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 on its own matches all three masks, so the first pass sets the mode, the adapter
            // and the scroll bar.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        if (24 == variableId) {
            // Id 24 is routed to setModel; any other id returns false and changes nothing.
            setModel((LyricViewModel)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setModel(@Nullable LyricViewModel model)
    {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId) {
        case 0:
            return onChangeEnabled((ObservableBoolean)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId)
    {
        // Only a whole-value change (fieldId 0, as reported by ObservableBoolean.set) sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        HeaderFooterAdapter<LyricAdapter> adapter = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LyricViewModel model = this.model;
        boolean enabled;
        if ((flags & 0x7L) != 0L) {
            ObservableBoolean enabledField;
            if (model != null) {
                enabledField = model.isLoading;
            } else {
                enabledField = null;
            }
            updateRegistration(0, enabledField);
            // A missing model or field counts as false.
            enabled = enabledField != null ? enabledField.get() : false;
            if ((flags & 0x6L) != 0L && model != null) {
                adapter = model.adapter;
            }
        } else {
            enabled = false;
        }
        // The mode is a constant, so it is applied only on a full rebind; a new model or a loading
        // change does not apply it again.
        if ((flags & 0x4L) != 0L)
        {
            RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
        }
        // Mask 6 means a new model or a full rebind; a null model passes a null adapter.
        if ((flags & 0x6L) != 0L)
        {
            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, adapter);
        }
        // Example: isLoading becomes true, so flags is 1. Both 1 & 4 and 1 & 6 are 0, so only this
        // call runs, with true.
        if ((flags & 0x7L) != 0L)
        {
            RadioPullToRefreshListViewBindings.bindVerticalScrollBarEnabled(this.listView, enabled);
        }
    }
}
