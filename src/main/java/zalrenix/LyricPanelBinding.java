/*
 * Binds an ItemPressAnimator (variable 35) and a PlayerPageViewModel (variable 24) to a
 * press-animated frame, a cover image, an included gift-and-button panel binding and three lazily
 * inflated ViewStubs. The setters and eight observable slots set dirty bits. executeBindings takes
 * those bits, reads alpha, scale and the pressed state from the animator, reads the cover URL,
 * visibility flags and child models from the page model, and then writes the views. Stubs that are
 * not yet inflated only get a visibility, while inflated ones receive a model through variable 24.
 * The included panel and any inflated stub bindings run at the end of every pass, and
 * invalidation, pending checks and the lifecycle owner are forwarded to the included panel.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.player.viewmodel.LyricDetailViewModel;

public class LyricPanelBinding extends PlayerLyricsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; the ConstraintLayout in slot 1 includes player_gift_and_btn_panel,
        // whose binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"player_gift_and_btn_panel"}
                , new int[]{6}
                , new int[]{R.layout.player_gift_and_btn_panel});
        // The three stubs are located by id into slots 3 to 5; slot 2 holds the cover image and
        // slot 0 the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_small_ad, 3);
        sViewsWithIds.put(R.id.stub_lyric_panel, 4);
        sViewsWithIds.put(R.id.stub_dan_mu, 5);
    }

    // views
    @NonNull
    private final FrameLayout mPanelFrame;
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Bits: 0x1 press alpha, 0x2 cover URL, 0x4 pressed, 0x8 gift panel, 0x10 small ad visibility,
     * 0x20 DanMu enabled, 0x40 lyric visible, 0x80 press scale, 0x100 animator, 0x200 page model,
     * 0x400 full invalidate. The starting -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LyricPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LyricPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, matching registration ids 0 to 7. Each ViewStub is wrapped in a
        // ViewStubProxy, which holds the stub until it inflates and the child binding after that.
        super(bindingComponent, root, 8
                , (AsyncImageView) bindings[2]
                , (PlayerGiftBaseBinding) bindings[6]
                , new ViewStubProxy((ViewStub) bindings[5])
                , new ViewStubProxy((ViewStub) bindings[4])
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        this.coverImage.setTag(null);
        this.mPanelFrame = (FrameLayout) bindings[0];
        this.mPanelFrame.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        // Linking each proxy to this binding lets a stub that inflates later produce a child
        // binding tied to this one.
        this.smallAdStub.setContainingBinding(this);
        this.lyricPanelStub.setContainingBinding(this);
        this.danMuStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask executeBindings tests, so it alone forces every value to be
            // recomputed; the included panel keeps its own dirty state and is invalidated
            // separately.
            mDirtyFlags = 0x400L;
        }
        giftAndBtnPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel also counts, because that panel is executed as part
        // of this binding's pass.
        if (giftAndBtnPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 goes to the press animator and 24 to the page model; any other id returns false, and
        // an object of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setDanmuViewModel((ItemPressAnimator) variable);
        } else if (24 == variableId) {
            setLyricViewModel((PlayerPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDanmuViewModel(@Nullable ItemPressAnimator danmuViewModel) {
        // Only the dirty bit is set under the lock; the views change when the requested binding
        // pass runs.
        this.danmuViewModel = danmuViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setLyricViewModel(@Nullable PlayerPageViewModel lyricViewModel) {
        this.lyricViewModel = lyricViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included panel is a separate binding, so it is given the same owner here.
        super.setLifecycleOwner(lifecycleOwner);
        giftAndBtnPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 press alpha, 1 cover URL, 2 pressed, 3 gift panel binding, 4 small ad visible,
        // 5 DanMu enabled, 6 lyric visible, 7 press scale. Field id 0 marks the matching bit;
        // other ids return false.
        switch (localFieldId) {
            case 0:
                return onFloatChanged0((ObservableFloat) object, fieldId);
            case 1:
                return onStringChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onBoolean0Changed((ObservableBoolean) object, fieldId);
            case 3:
                return onGiftPanelChanged((PlayerGiftBaseBinding) object, fieldId);
            case 4:
                return onBoolean1Changed((ObservableBoolean) object, fieldId);
            case 5:
                return onBoolean2Changed((ObservableBoolean) object, fieldId);
            case 6:
                return onBoolean3Changed((ObservableBoolean) object, fieldId);
            case 7:
                return onFloatChanged1((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onFloatChanged0(ObservableFloat Float0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringChanged(ObservableField<String> String, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoolean0Changed(ObservableBoolean Boolean0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftPanelChanged(PlayerGiftBaseBinding GiftPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoolean1Changed(ObservableBoolean Boolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoolean2Changed(ObservableBoolean Boolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoolean3Changed(ObservableBoolean Boolean3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFloatChanged1(ObservableFloat Float1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving during the pass trigger
            // another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With no animator, alpha and scale stay 0.0F and are still written when their bits are
        // dirty, so the frame gets alpha 0 and scale 0.
        float scale = 0.0F;
        DanMuViewModel danMuModel = null;
        ObservableFloat alphaObservable = null;
        float alpha = 0.0F;
        int panelVisibility = 0;
        ItemPressAnimator danmuViewModel = this.danmuViewModel;
        PlayerPageViewModel lyricViewModel = this.lyricViewModel;

        // 0x585 groups every bit that feeds the animator values: the animator variable,
        // invalidate, and the alpha, pressed and scale observables.
        if ((dirtyFlags & 0x585L) != 0L) {
            if ((dirtyFlags & 0x501L) != 0L) {
                if (danmuViewModel != null) {
                    alphaObservable = danmuViewModel.getPressAlpha();
                }
                // Slot 0 now follows the current animator's alpha observable, so a later change
                // lands in onFloatChanged0.
                updateRegistration(0, alphaObservable);
                if (alphaObservable != null) {
                    alpha = alphaObservable.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0L) {
                ObservableBoolean visible = danmuViewModel != null ? danmuViewModel.getPressed() : null;
                updateRegistration(2, visible);
                panelVisibility = BindingUtils.booleanToVisibility(visible != null ? visible.get() : false);
            } else {
                panelVisibility = 0;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                ObservableFloat scaleObservable = danmuViewModel != null ? danmuViewModel.getPressScale() : null;
                updateRegistration(7, scaleObservable);
                if (scaleObservable != null) {
                    scale = scaleObservable.get();
                }
            }
        }

        String coverUrl;
        NativeAdVM smallAdModel;
        int smallAdVisibility;
        LyricDetailViewModel lyricDetailModel;
        int lyricVisibility;
        PlayerCoverViewModel coverModel;
        int danMuVisibility;
        // 0x672 means the page model, invalidate, or one of its four observables changed.
        if ((dirtyFlags & 0x672L) != 0L) {
            if ((dirtyFlags & 0x620L) != 0L) {
                if (lyricViewModel != null) {
                    danMuModel = lyricViewModel.getDanMuViewModel();
                }
                // A missing page model or DanMu model gives a null observable, which reads as
                // false.
                ObservableBoolean danMuShown = danMuModel != null ? danMuModel.getEnabled() : null;
                updateRegistration(5, danMuShown);
                danMuVisibility = BindingUtils.booleanToVisibility(
                        danMuShown != null ? danMuShown.get() : false);
            } else {
                danMuVisibility = 0;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<String> coverUrlField = lyricViewModel != null ? lyricViewModel.getCoverUrl() : null;
                updateRegistration(1, coverUrlField);
                coverUrl = coverUrlField != null ? coverUrlField.get() : null;
            } else {
                coverUrl = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                smallAdModel = lyricViewModel != null ? lyricViewModel.getLyricAnimViewModel() : null;
                ObservableBoolean adShown = smallAdModel != null ? smallAdModel.getVisible() : null;
                updateRegistration(4, adShown);
                smallAdVisibility = BindingUtils.booleanToVisibility(
                        adShown != null ? adShown.get() : false);
            } else {
                smallAdModel = null;
                smallAdVisibility = 0;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                lyricDetailModel = lyricViewModel != null ? lyricViewModel.getLyricViewModel() : null;
                ObservableBoolean lyricShown = lyricDetailModel != null ? lyricDetailModel.getLyricVisible() : null;
                updateRegistration(6, lyricShown);
                lyricVisibility = BindingUtils.booleanToVisibility(
                        lyricShown != null ? lyricShown.get() : false);
            } else {
                lyricDetailModel = null;
                lyricVisibility = 0;
            }
            // The cover model has no observable of its own, so it is fetched again only when the
            // page model changes or on invalidate.
            if ((dirtyFlags & 0x600L) != 0L && lyricViewModel != null) {
                coverModel = lyricViewModel.getCoverViewModel();
            } else {
                coverModel = null;
            }
        } else {
            danMuVisibility = 0;
            coverModel = null;
            coverUrl = null;
            lyricDetailModel = null;
            smallAdModel = null;
            danMuModel = null;
            lyricVisibility = 0;
            smallAdVisibility = 0;
        }

        if ((dirtyFlags & 0x602L) != 0L) {
            AsyncImageViewBindings.bindImageUrl(coverImage, coverUrl);
        }
        // View.setAlpha and setScaleX/Y exist from API level 11, so older devices skip these
        // calls.
        if ((dirtyFlags & 0x501L) != 0L && getBuildSdkInt() >= 11) {
            mPanelFrame.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x580L) != 0L && getBuildSdkInt() >= 11) {
            mPanelFrame.setScaleX(scale);
            mPanelFrame.setScaleY(scale);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            mPanelFrame.setVisibility(panelVisibility);
        }
        // Any bit in 0x600 also satisfies 0x620, 0x610 and 0x640, so all three child models were
        // freshly read above before being handed on. A stub that is not yet inflated has no
        // binding and gets nothing here.
        if ((dirtyFlags & 0x600L) != 0L) {
            giftAndBtnPanel.setModel(coverModel);
            if (smallAdStub.isInflated()) {
                smallAdStub.getBinding().setVariable(24, danMuModel);
            }
            if (lyricPanelStub.isInflated()) {
                lyricPanelStub.getBinding().setVariable(24, lyricDetailModel);
            }
            if (danMuStub.isInflated()) {
                danMuStub.getBinding().setVariable(24, smallAdModel);
            }
        }
        // Before inflation the visibility goes to the ViewStub itself; setting a ViewStub to
        // VISIBLE or INVISIBLE inflates it, and once inflated these calls are skipped.
        if ((dirtyFlags & 0x620L) != 0L && !smallAdStub.isInflated()) {
            smallAdStub.getViewStub().setVisibility(danMuVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0L && !lyricPanelStub.isInflated()) {
            lyricPanelStub.getViewStub().setVisibility(lyricVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0L && !danMuStub.isInflated()) {
            danMuStub.getViewStub().setVisibility(smallAdVisibility);
        }
        // Child bindings run after this binding has handed them their models, so the included
        // panel and inflated stubs show the new state in the same pass.
        executeBindingsOn(giftAndBtnPanel);
        if (smallAdStub.getBinding() != null) {
            executeBindingsOn(smallAdStub.getBinding());
        }
        if (lyricPanelStub.getBinding() != null) {
            executeBindingsOn(lyricPanelStub.getBinding());
        }
        if (danMuStub.getBinding() != null) {
            executeBindingsOn(danMuStub.getBinding());
        }
    }

}
