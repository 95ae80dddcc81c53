/*
 * Binds a ChannelTabFragmentPresenter to a loading indicator and a pull-to-refresh list inside a
 * FrameLayout. Setting the presenter, or a change in its loading ObservableBoolean, sets a bit in
 * dirtyFlags; b() later takes and clears those bits under the same lock and applies only the
 * bindings whose bits are set. The indicator follows loading.get(), the adapter comes from the
 * presenter, and the refresh mode is disabled only on a full rebind.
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

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class FrameListImplBinding extends FrameListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // 0x1 for the loading flag, 0x2 for the view model, 0x4 for a full rebind
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    
    public FrameListImplBinding(@Nullable final DataBindingComponent db, @NonNull final View view) {
        // The returned array is read at slots 0 to 2: root layout, list view, then loading view.
        this(db, view, a(db, view, 3, FrameListImplBinding.includedLayouts, FrameListImplBinding.viewsWithIds));
    }
    
    private FrameListImplBinding(final DataBindingComponent db, final View view, final Object[] array) {
        // The local field count of 1 matches the single observed-field case, index 0, in a(int,
        // Object, int).
        super(db, view, 1, (FrameLoading)array[2], (RadioPullToRefreshRecycleView)array[1]);
        // Every bit stays set until the invalidateAll call at the end narrows the value to the
        // full-rebind bit 0x4.
        this.dirtyFlags = -1L;
        this.loadingView.setTag(null);
        this.rootLayout = (FrameLayout)array[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.a(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.c();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 24 is accepted; any other id returns false without touching the
        // binding.
        if (24 == n) {
            this.setViewModel((ChannelTabFragmentPresenter)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final ChannelTabFragmentPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next b() re-read the loading flag and the adapter, but not reapply
            // the disabled refresh mode, which needs 0x4.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        super.c();
    }
    
    @Override
    public boolean a(final int n, final Object o, final int n2) {
        boolean b;
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 0: {
                b = this.onLoadingChanged((ObservableBoolean)o, n2);
                break;
            }
        }
        return b;
    }
    
    private boolean onLoadingChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    @Override
    public void b() {
        ObservableBoolean loading = null;
        BaseTabRecyclerAdapter adapter = null;
        boolean showLoading = false;
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // binding sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChannelTabFragmentPresenter viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                adapter = viewModel.adapter;
            }
            else {
                adapter = null;
            }
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            // Uses index 0, the same index the three-argument a routes to onLoadingChanged; with
            // no presenter a null field is passed and showLoading stays false.
            this.a(0, loading);
            if (loading != null) {
                showLoading = loading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, showLoading);
        }
        // Example: a loading change alone sets 0x1, and 0x1 & 0x6 is 0, so the adapter is left as
        // it is while only the indicator is updated.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.listView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.listView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
    }
    
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
