/*
 * Binds a PlayerCoverViewModel to a FrameLayout that holds two ViewStubs, one for cover content
 * and one for a large ad panel, each wrapped in a ViewStubProxy. Before a stub is inflated, this
 * binding only sets its visibility from an ObservableBoolean. After inflation it pushes values
 * into the stub's own binding through setVariable and then runs that binding's pending updates.
 * Dirty bits are 0x1 for the panel state's visible flag, 0x2 for the comment animator's visible
 * flag, 0x4 for the model and 0x8 for full invalidation.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.radio.R;

public class PlayerStubBinding extends StubBindingBase
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout stubContainer;
    /**
     * Starts fully dirty; the constructor's invalidateAll narrows it to 0x8, which every mask in
     * executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.stub_large_adv_panel, 1);
        PlayerStubBinding.sViewsWithIds.put(R.id.stub_cover_content, 2);
    }

    public PlayerStubBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, PlayerStubBinding.sIncludes, PlayerStubBinding.sViewsWithIds));
    }

    private PlayerStubBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 2 (cover content) and slot 1 (ad panel) are wrapped in that order for the
        // superclass constructor; 2 is the number of observable fields this binding registers.
        super(dataBindingComponent, view, 2, new ViewStubProxy((ViewStub)array[2]), new ViewStubProxy((ViewStub)array[1]));
        this.stubContainer = (FrameLayout)array[0];
        this.stubContainer.setTag(null);
        // Each proxy is given its containing binding before any stub can be inflated.
        this.stubCoverContent.setContainingBinding(this);
        this.stubLargeAdvPanel.setContainingBinding(this);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Id 39 carries the PlayerCoverViewModel; any other id is rejected with false.
        if (39 == n) {
            this.setViewModel((PlayerCoverViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(@Nullable final PlayerCoverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in all three masks, so a new model refreshes both stubs' visibility and the
            // variables passed to them.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field id 0 is the panel state's visible flag and 1 is the comment animator's, matching
        // the updateRegistration calls in executeBindings.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLargeAdvVisible((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onChangeCoverVisible((ObservableBoolean)o, n2);
            }
        }
    }

    private boolean onChangeLargeAdvVisible(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCoverVisible(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerCommentAnimator commentAnimator = null;
        int coverVisibility = 0;
        CoverPanelInfo coverPanelInfo = null;
        ObservableBoolean coverVisible = null;
        final PlayerCoverViewModel viewModel = this.viewModel;
        int largeAdvVisibility;
        CoverContentViewModel coverContentViewModel;
        CoverPanelState coverPanelState;
        if ((mDirtyFlags & 0xFL) != 0L) {
            // 0xE means invalidation, a model change or a cover visibility change. The flag is
            // reached through the model's comment animator, so a different animator object is only
            // picked up when the model is set again or everything is invalidated.
            if ((mDirtyFlags & 0xEL) != 0L) {
                if (viewModel != null) {
                    commentAnimator = viewModel.getCommentAnimator();
                }
                if (commentAnimator != null) {
                    coverVisible = commentAnimator.getVisible();
                }
                this.updateRegistration(1, coverVisible);
                coverVisibility = BindingConverters.toVisibility(coverVisible != null ? coverVisible.get() : false);
            }
            // 0xC is a subset of both 0xE and 0xD, so whenever this block runs, commentAnimator
            // has already been read and coverPanelState is read next, and both are current when
            // pushed to the stubs.
            if ((mDirtyFlags & 0xCL) != 0L && viewModel != null) {
                coverPanelInfo = viewModel.getCoverPanelInfo();
                coverContentViewModel = viewModel.getCoverContentViewModel();
            }
            else {
                coverContentViewModel = null;
            }
            // 0xD means invalidation, a model change or a panel state visibility change. Example:
            // only that flag changes, so flags = 0x1; 0xD & 0x1 is nonzero, but 0xE & 0x1 and 0xC
            // & 0x1 are zero, so only the ad stub's visibility is touched.
            if ((mDirtyFlags & 0xDL) != 0L) {
                if (viewModel != null) {
                    coverPanelState = viewModel.getCoverPanelState();
                }
                else {
                    coverPanelState = null;
                }
                ObservableBoolean largeAdvVisible;
                if (coverPanelState != null) {
                    largeAdvVisible = coverPanelState.getVisible();
                }
                else {
                    largeAdvVisible = null;
                }
                this.updateRegistration(0, largeAdvVisible);
                largeAdvVisibility = BindingConverters.toVisibility(largeAdvVisible != null ? largeAdvVisible.get() : false);
            }
            else {
                largeAdvVisibility = 0;
                coverPanelState = null;
            }
        }
        else {
            coverContentViewModel = null;
            largeAdvVisibility = 0;
            coverPanelState = null;
        }
        // Visibility goes to the raw ViewStub only while it is uninflated; setting a ViewStub to
        // VISIBLE or INVISIBLE inflates it, after which this binding no longer writes that stub's
        // visibility.
        if ((0xEL & mDirtyFlags) != 0L && !this.stubCoverContent.isInflated()) {
            this.stubCoverContent.getViewStub().setVisibility(coverVisibility);
        }
        if ((0xCL & mDirtyFlags) != 0L) {
            // Variables 39 and 15 go only to a stub whose binding exists; before inflation this
            // class does not keep these values for the stub.
            if (this.stubCoverContent.isInflated()) {
                this.stubCoverContent.getBinding().setVariable(39, coverContentViewModel);
            }
            if (this.stubCoverContent.isInflated()) {
                this.stubCoverContent.getBinding().setVariable(15, commentAnimator);
            }
            if (this.stubLargeAdvPanel.isInflated()) {
                this.stubLargeAdvPanel.getBinding().setVariable(39, coverPanelInfo);
            }
            if (this.stubLargeAdvPanel.isInflated()) {
                this.stubLargeAdvPanel.getBinding().setVariable(15, coverPanelState);
            }
        }
        if ((0xDL & mDirtyFlags) != 0L && !this.stubLargeAdvPanel.isInflated()) {
            this.stubLargeAdvPanel.getViewStub().setVisibility(largeAdvVisibility);
        }
        // Each inflated child binding is flushed on every pass, even when none of this binding's
        // own masks matched.
        if (this.stubCoverContent.getBinding() != null) {
            executeBindingsOn(this.stubCoverContent.getBinding());
        }
        if (this.stubLargeAdvPanel.getBinding() != null) {
            executeBindingsOn(this.stubLargeAdvPanel.getBinding());
        }
    }
}
