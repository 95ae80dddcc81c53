/*
 * Binds an AsmrPanelViewModel to the page. The model's visible flag drives both the loading
 * indicator and the layout's visibility. The model also supplies a click handler for the layout
 * and a child model for the included bottom-bar binding. Dirty bits are 1 for bottom bar, 2 for
 * the loading flag, 4 for the view model and 8 for full invalidate. Invalidation, pending checks
 * and lifecycle owner are all passed down to the included binding.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.asmr.view.AsmrLayout;
import com.tencent.radio.common.widget.FrameLoading;

public class AsmrPageBindingImpl extends AsmrPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four view slots; slot 3 holds the included bottom-bar layout.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"asmr_page_bottom_bar_layout"}, new int[]{3}, new int[]{R.layout.asmr_page_bottom_bar_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    private BottomBarClickListener bottomBarListener;
    private long mDirtyFlags;

    public AsmrPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AsmrPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The array slots are 1 AsmrLayout, 3 bottom-bar binding and 2 FrameLoading. The 2 passed
        // gives observed slots 0 and 1.
        super(dataBindingComponent, view, 2, (AsmrLayout) objArr[1], (AsmrBottomBarBinding) objArr[3], (FrameLoading) objArr[2]);
        // All bits are set until invalidateAll narrows them to 8.
        this.mDirtyFlags = -1;
        this.asmrLayout.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        a(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside both masks 12 and 14, so the next b() runs every branch.
            this.mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so it also rebinds from scratch.
        this.bottomBar.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending for the page.
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (24 != i) {
            return false;
        }
        setViewModel((AsmrPanelViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AsmrPanelViewModel asmrPanelViewModel) {
        this.viewModel = asmrPanelViewModel;
        synchronized (this) {
            // Bit 4 redoes the listener, the child model and the visibility in b().
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the included binding.
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeBottomBar((AsmrBottomBarBinding) obj, i2);
            case 1:
                return onChangeLoading((ObservableBoolean) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeBottomBar(AsmrBottomBarBinding asmrBottomBarBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 1 is outside masks 12 and 14, so by itself it changes no views in b().
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 2 is only in mask 14: the loading state and visibility refresh, but the
                // listener and child model stay.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes made during binding wait for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean showLoading = false;
        BottomBarClickListener bottomBarClickListener = null;
        AsmrPageBottomBarViewModel asmrPageBottomBarViewModel = null;
        int visibility = 0;
        AsmrPanelViewModel asmrPanelViewModel = this.viewModel;
        // 14 is 2|4|8, meaning the loading flag, the model or everything changed.
        if ((dirtyFlags & 14) != 0) {
            // 12 is 4|8, so the listener and child model only change when the model is replaced or
            // all is invalid.
            if ((dirtyFlags & 12) != 0 && asmrPanelViewModel != null) {
                BottomBarClickListener listener;
                // One listener is created lazily and reused; each pass only points it at the
                // current model.
                if (this.bottomBarListener == null) {
                    listener = new BottomBarClickListener();
                    this.bottomBarListener = listener;
                } else {
                    listener = this.bottomBarListener;
                }
                bottomBarClickListener = listener.bindModel(asmrPanelViewModel);
                asmrPageBottomBarViewModel = asmrPanelViewModel.controlViewModel;
            }
            ObservableBoolean observableBoolean;
            if (asmrPanelViewModel != null) {
                observableBoolean = asmrPanelViewModel.visible;
            } else {
                observableBoolean = null;
            }
            // Slot 1 follows the current visible flag, so its changes reach onChangeLoading. Null
            // is passed when there is no model.
            updateRegistration(1, observableBoolean);
            if (observableBoolean != null) {
                showLoading = observableBoolean.get();
            }
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags = showLoading ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // the layout is hidden while loading is shown
            visibility = showLoading ? 4 : 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // With no view model, both calls receive null.
            this.asmrLayout.setOnClickListener(bottomBarClickListener);
            this.bottomBar.setViewModel(asmrPageBottomBarViewModel);
        }
        if ((dirtyFlags & 14) != 0) {
            // The value is 4 (View.INVISIBLE) while loading, so the layout keeps its space,
            // otherwise 0 (View.VISIBLE).
            this.asmrLayout.setVisibility(visibility);
            FrameLoadingBindings.bindShowLoading(this.loadingView, showLoading);
        }
        a(this.bottomBar);
    }

    /**
     * Forwards clicks to whichever view model bindModel last received.
     */
    public static class BottomBarClickListener implements View.OnClickListener {
        private AsmrPanelViewModel viewModel;

        public BottomBarClickListener bindModel(AsmrPanelViewModel asmrPanelViewModel) {
            this.viewModel = asmrPanelViewModel;
            // Returning null for a null model means the view gets no listener rather than one with
            // nothing to call.
            if (asmrPanelViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Only reached through an instance that bindModel returned, which then held a non-null
            // model.
            this.viewModel.onClick(view);
        }
    }
}
