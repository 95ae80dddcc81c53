/*
 * Binds a PlayerPanelController to a frame layout holding three view stubs: a cover content panel,
 * a large ad panel and a mini game panel. For each stub it reads an item from the controller and
 * that item's ObservableBoolean, which sets the stub's visibility while the stub is still
 * uninflated. Once a stub is inflated, the items go to its child binding as variables 24 and 35
 * instead. A new controller or a change in an observed boolean ORs a bit into mDirtyFlags;
 * executeBindings takes and clears the bits, re-reads just the flagged inputs, then runs every
 * inflated child binding.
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

public class PlayerMiniGameContainerBindingImpl extends PlayerMiniGameContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    @NonNull
    private final FrameLayout rootLayout;
    // bit 0: large adv panel visibility, 1: mini game panel visibility, 2: cover content visibility,
    // 3: view model, 4: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array from mapBindings, where 0 is the root; the count of 4 in
        // the constructor must stay one above the highest slot, and the constructor maps slot 2 to
        // the cover content stub, 1 to the large ad stub and 3 to the mini game stub.
        sViewIds.put(R.id.stub_large_adv_panel, 1);
        sViewIds.put(R.id.stub_cover_content, 2);
        sViewIds.put(R.id.stub_mini_game_panel, 3);
    }

    public PlayerMiniGameContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewIds));
    }

    private PlayerMiniGameContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the observables registered as slots 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3, new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[1]), new ViewStubProxy((ViewStub) bindings[3]));
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking each proxy back to this binding lets it build its child binding with this
        // binding's component when the stub inflates.
        this.coverContentStub.setContainingBinding(this);
        this.largeAdvPanelStub.setContainingBinding(this);
        this.miniGamePanelStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask in executeBindings contains it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the only one accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((PlayerPanelController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerPanelController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in masks 24, 25, 26 and 28, so a new controller re-reads every item and
            // observable and re-sends the child variables.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the updateRegistration slots: 0 is the header item's visibility, 1
        // the game center item's visibility and 2 the side item's pressed state.
        switch (localFieldId) {
            case 0:
                return onLargeAdvPanelVisibilityChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onMiniGamePanelVisibilityChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCoverContentVisibilityChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLargeAdvPanelVisibilityChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 sets the bit; other ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMiniGamePanelVisibilityChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCoverContentVisibilityChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean booleanGet = false;
        int videoCallViewVisibility = 0;
        int largeAdvPanelStubImgVisibility = 0;
        int miniGamePanelStubImgVisibility = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MiniGameEntryPresenter miniGamePanelStubPresenter = null;
        ItemAnimationHelper headerItem = null;
        PlayerPageViewModel seekItem = null;
        GdtAdViewModel shareItem = null;
        ItemPressAnimator sideItem = null;
        PlayerPanelController viewModel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            // Mask 28 covers bit 4 plus the view model and all bits; the cover content stub's
            // visibility comes from the side item's pressed state, with null at any step treated
            // as false.
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    sideItem = viewModel.getSideItem();
                }
                ObservableBoolean coverContentStubVideoCallViewVisible = null;
                if (sideItem != null) {
                    coverContentStubVideoCallViewVisible = sideItem.getPressed();
                }
                // Registering null drops the listener on whatever observable this slot held
                // before.
                updateRegistration(2, coverContentStubVideoCallViewVisible);
                if (coverContentStubVideoCallViewVisible != null) {
                    booleanGet = coverContentStubVideoCallViewVisible.get();
                }
                videoCallViewVisibility = BindingUtils.booleanToVisibility(booleanGet);
            }
            // The share and seek items are read only here, and bits 8 and 16 also fall inside
            // masks 25, 26 and 28, so whenever the 24 block below runs, the side, header and game
            // center items have been read too.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                shareItem = viewModel.getShareItem();
                seekItem = viewModel.getSeekItem();
            }
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    headerItem = viewModel.getHeaderItem();
                }
                ObservableBoolean largeAdvPanelStubVideoCallViewVisible = null;
                if (headerItem != null) {
                    largeAdvPanelStubVideoCallViewVisible = headerItem.getVisible();
                }
                updateRegistration(0, largeAdvPanelStubVideoCallViewVisible);
                if (largeAdvPanelStubVideoCallViewVisible != null) {
                    booleanGet = largeAdvPanelStubVideoCallViewVisible.get();
                } else {
                    booleanGet = false;
                }
                largeAdvPanelStubImgVisibility = BindingUtils.booleanToVisibility(booleanGet);
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    miniGamePanelStubPresenter = viewModel.getGameCenterItem();
                }
                ObservableBoolean miniGamePanelStubVideoCallViewVisible = null;
                if (miniGamePanelStubPresenter != null) {
                    miniGamePanelStubVideoCallViewVisible = miniGamePanelStubPresenter.getVisible();
                }
                updateRegistration(1, miniGamePanelStubVideoCallViewVisible);
                if (miniGamePanelStubVideoCallViewVisible != null) {
                    booleanGet = miniGamePanelStubVideoCallViewVisible.get();
                } else {
                    booleanGet = false;
                }
                miniGamePanelStubImgVisibility = BindingUtils.booleanToVisibility(booleanGet);
            }
        }
        // Visibility goes to the ViewStub only before inflation; after inflation the proxy no
        // longer holds a stub, and the child binding receives the items instead.
        if ((28 & dirtyFlags) != 0 && !this.coverContentStub.isInflated()) {
            this.coverContentStub.getViewStub().setVisibility(videoCallViewVisibility);
        }
        if ((24 & dirtyFlags) != 0) {
            if (this.coverContentStub.isInflated()) {
                // Each child binding's own setVariable decides whether ids 24 and 35 mean anything
                // to it.
                this.coverContentStub.getBinding().setVariable(24, seekItem);
            }
            if (this.coverContentStub.isInflated()) {
                this.coverContentStub.getBinding().setVariable(35, sideItem);
            }
            if (this.largeAdvPanelStub.isInflated()) {
                this.largeAdvPanelStub.getBinding().setVariable(24, shareItem);
            }
            if (this.largeAdvPanelStub.isInflated()) {
                this.largeAdvPanelStub.getBinding().setVariable(35, headerItem);
            }
            if (this.miniGamePanelStub.isInflated()) {
                this.miniGamePanelStub.getBinding().setVariable(24, miniGamePanelStubPresenter);
            }
        }
        if ((25 & dirtyFlags) != 0 && !this.largeAdvPanelStub.isInflated()) {
            this.largeAdvPanelStub.getViewStub().setVisibility(largeAdvPanelStubImgVisibility);
        }
        if ((26 & dirtyFlags) != 0 && !this.miniGamePanelStub.isInflated()) {
            this.miniGamePanelStub.getViewStub().setVisibility(miniGamePanelStubImgVisibility);
        }
        // Each inflated child binding is executed in the same pass as the parent, whichever flags
        // were set.
        if (this.coverContentStub.getBinding() != null) {
            executeBindingsOn(this.coverContentStub.getBinding());
        }
        if (this.largeAdvPanelStub.getBinding() != null) {
            executeBindingsOn(this.largeAdvPanelStub.getBinding());
        }
        if (this.miniGamePanelStub.getBinding() != null) {
            executeBindingsOn(this.miniGamePanelStub.getBinding());
        }
    }
}
