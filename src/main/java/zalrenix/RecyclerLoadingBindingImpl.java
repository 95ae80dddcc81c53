/*
 * Binds an AsmrPageViewModel to a frame holding a pull-to-refresh list and a loading view.
 * dirtyFlags marks what changed: 0x1 isLoading, 0x2 view model replaced, 0x4 full invalidation.
 * setViewModel and the isLoading observable set these bits. executeBindings turns them into an
 * adapter update, a loading toggle and, on full invalidation only, disabling pull-to-refresh.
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

public class RecyclerLoadingBindingImpl extends RecyclerLoadingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout frameLayout;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public RecyclerLoadingBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                RecyclerLoadingBindingImpl.includedLayouts, RecyclerLoadingBindingImpl.viewsWithIds));
    }

    private RecyclerLoadingBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] array) {
        // Array slots are 0 root FrameLayout, 1 list and 2 loading view. The 1 is the single
        // observable slot, which is used for isLoading.
        super(bindingComponent, root, 1, (FrameLoading) array[2],
                (RadioPullToRefreshRecycleView) array[1]);
        this.dirtyFlags = -1L;
        this.loading.setTag((Object) null);
        (this.frameLayout = (FrameLayout) array[0]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough because every mask in executeBindings includes it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    // 24 is the binding variable id of the view model
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (24 == n) {
            this.setViewModel((AsmrPageViewModel) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void setViewModel(@Nullable final AsmrPageViewModel viewModel) {
        // The field is assigned before 0x2 is set, so the rebind reads the new view model's
        // adapter and re-registers its isLoading.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onChangeLoadingState = false;
        switch (n) {
            default: {
                return onChangeLoadingState;
            }
            case 0: {
                onChangeLoadingState = this.onChangeLoadingState((ObservableBoolean) o, n2);
                return onChangeLoadingState;
            }
        }
    }

    private boolean onChangeLoadingState(final ObservableBoolean observableBoolean, final int n) {
        boolean property_CHANGED = false;
        // Only property id 0, which ObservableBoolean sends on set, marks the bit. Other ids
        // return false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                property_CHANGED = true;
            }
        }
        return property_CHANGED;
    }

    @Override
    public void executeBindings() {
        ObservableBoolean isLoading = null;
        AsmrBackgroundRadioAdapter dataModel = null;
        boolean get = false;
        long dirtyFlags;
        // The bits are taken and cleared together under the lock, so a change during this pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AsmrPageViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The adapter is read only when the view model changed or everything is invalid. For
            // example, if only isLoading flips (bit 0x1), dataModel stays null, but setAdapter is
            // also guarded by 0x6, so the current adapter is kept.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                dataModel = viewModel.dataModel;
            } else {
                dataModel = null;
            }
            // isLoading is re-read and re-registered on any dirty bit, so a new view model's field
            // replaces the old registration. With no view model, slot 0 is cleared and
            // bindShowLoading receives false.
            if (viewModel != null) {
                isLoading = viewModel.isLoading;
            }
            this.updateRegistration(0, isLoading);
            if (isLoading != null) {
                get = isLoading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            FrameLoadingBindings.bindShowLoading(this.loading, get);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.recyclerView.setAdapter(dataModel);
        }
        // Pull-to-refresh is turned off only on full invalidation, meaning the first bind or an
        // explicit invalidateAll, and not on view-model changes.
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.recyclerView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
    }
}
