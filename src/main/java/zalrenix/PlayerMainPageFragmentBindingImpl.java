/*
 * Binds a PlayerProgressPanel to the player main page. It hands sub-presenters to four included
 * child bindings and to two stub bindings, and drives a seek bubble text view directly. Ten local
 * slots cover the four children and six observables; each change sets one bit of mDirtyFlags,
 * setViewModel sets 0x400 and invalidateAll sets 0x800. executeBindings snapshots the bits and
 * re-reads only the affected values, then writes them to views and children and runs every child's
 * bindings in the same pass. Invalidation, pending checks and lifecycle owners are also passed on
 * to the four included children.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class PlayerMainPageFragmentBindingImpl extends PlayerMainPageFragmentBinding  {

    // Included layouts
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Views with IDs
    @Nullable private static final SparseIntArray sViewsWithIds;

    // View Dirty Flags
    private long mDirtyFlags = -1L;

    static {
        // Nine slots in all. Under the root, slot 0, the four layouts are included at slots 4 to 7
        // in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[] {"player_title_panel", "player_mix_content_panel", "player_multi_panel", "radio_new_player_play_control_panel"}
                , new int[] {4, 5, 6, 7}
                , new int[] {R.layout.player_title_panel, R.layout.player_mix_content_panel, R.layout.player_multi_panel, R.layout.radio_new_player_play_control_panel});
        // Views found by id. Slot 0 (the root) and slot 1 (tipsText) are found by their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_audition_tips, 2);
        sViewsWithIds.put(R.id.stub_tag_bubble_panel, 3);
        sViewsWithIds.put(R.id.space_multi_func_and_play_control, 8);
    }
    @NonNull private final ConstraintLayout rootLayout;

    public PlayerMainPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayerMainPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields, matching the ten cases in onFieldChange. Slots 0, 4, 7 and 8 are child
        // bindings and the rest are observables.
        super(bindingComponent, root, 10
                , (PlayerMiniGameContainerBinding) bindings[5]
                , (MiniGameBaseBinding) bindings[6]
                , (PlayControlPanelBinding) bindings[7]
                , (MarqueeTitleBinding) bindings[4]
                , (TextView) bindings[1]
                , (Space) bindings[8]
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText.setTag(null);
        // Gives each stub proxy this binding as its container for when the stub is inflated.
        this.auditionTipsStub.setContainingBinding(this);
        this.tagBubbleStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x800 on its own is enough, because every mask checked in
                // executeBindings contains it through 0xc00, 0xe00 or 0xe6e.
                mDirtyFlags = 0x800L;
        }
        // The children are invalidated as well, because their dirty bits are kept apart from this
        // binding's bits.
        titlePanel.invalidateAll();
        mixContentPanel.invalidateAll();
        multiPanel.invalidateAll();
        playControlPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any child also counts, so this returns true while any child still
            // has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlePanel.hasPendingBindings()) {
            return true;
        }
        if (mixContentPanel.hasPendingBindings()) {
            return true;
        }
        if (multiPanel.hasPendingBindings()) {
            return true;
        }
        if (playControlPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id that routes to setViewModel; any other id returns false.
        if (24 == variableId) {
            setViewModel((PlayerProgressPanel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerProgressPanel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every mask checked by executeBindings, so a new model causes every value
            // to be re-read and every child's view model to be reassigned.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so that the four children share this binding's lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.titlePanel.setLifecycleOwner(lifecycleOwner);
        this.mixContentPanel.setLifecycleOwner(lifecycleOwner);
        this.multiPanel.setLifecycleOwner(lifecycleOwner);
        this.playControlPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 titlePanel 0x1, 1 getSeekBubbleText 0x2, 2 getSeekBubbleVisible 0x4, 3
        // bottomPresenter.getVisible 0x8, 4 mixContentPanel 0x10, 5 isBroadcast 0x20, 6
        // getCurrentPanel 0x40, 7 multiPanel 0x80, 8 playControlPanel 0x100, 9
        // seekBarPresenter.getTipsVisible 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlePanel((MarqueeTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuditionTipsVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTagBubbleVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMixContentPanel((PlayerMiniGameContainerBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSmallBubble((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelProgressText((ObservableField<ProgressPresenterBase>) object, fieldId);
            case 7 :
                return onChangeMultiPanel((MiniGameBaseBinding) object, fieldId);
            case 8 :
                return onChangePlayControlPanel((PlayControlPanelBinding) object, fieldId);
            case 9 :
                return onChangeViewModelSeekBarPresenterTipsVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlePanel(MarqueeTitleBinding TitlePanel, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets the child bit. Bits 0x1, 0x10, 0x80 and
        // 0x100 lie outside mask 0xe6e, so they cause no re-reads here and lead only to the
        // executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the id that ObservableField.set reports; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuditionTipsVisible(ObservableBoolean ViewModelAuditionTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagBubbleVisible(ObservableBoolean ViewModelTagBubbleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMixContentPanel(PlayerMiniGameContainerBinding MixContentPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallBubble(ObservableBoolean ViewModelSmallBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(ObservableField<ProgressPresenterBase> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiPanel(MiniGameBaseBinding MultiPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayControlPanel(PlayControlPanelBinding PlayControlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarPresenterTipsVisible(ObservableBoolean ViewModelSeekBarPresenterTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTagBubbleVisibleViewVisibilityBooleanToVisibility = 0;
        PlayerProgramInfoVM viewModelInfoPresenter = null;
        ObservableField<String> viewModelSeekBubbleText = null;
        String viewModelSeekBubbleTextGet = null;
        Drawable textViewRadioPlayerUiUtilsGetBubbleBgViewModelIsBroadcastGetTextViewGetContextTextView = null;
        float viewModelIsBroadcastBubbleWidth = 0.0f;
        PlayerPanelController viewModelPanelController = null;
        PlayerMultiPanelViewModel viewModelControlPresenter = null;
        PlayerProgressPanel viewModel = this.viewModel;
        PlayerAuditionTipsViewModel viewModelSeekBarPresenter = null;
        int viewModelSeekBarPresenterTipsVisibleViewVisibilityBooleanToVisibility = 0;
        HotTagVM viewModelBottomPresenter = null;
        int viewModelSeekBubbleVisibleViewVisibilityBooleanToVisibility = 0;
        ProgressPresenterBase viewModelProgressTextGet = null;

        // 0xe6e is the set of bits that feed a value read here: 0x2, 0x4, 0x8, 0x20, 0x40, 0x200,
        // 0x400 and 0x800. The child bits are left out.
        if ((dirtyFlags & 0xe6eL) != 0) {

            if ((dirtyFlags & 0xc00L) != 0) {

                    // These three sub-presenters come from plain getters, so they are refreshed
                    // only when the model is replaced or everything is invalidated.
                    if (viewModel != null) {
                        // read viewModel.infoPresenter
                        viewModelInfoPresenter = viewModel.getInfoPresenter();
                        // read viewModel.panelController
                        viewModelPanelController = viewModel.getPanelController();
                        // read viewModel.controlPresenter
                        viewModelControlPresenter = viewModel.getControlPresenter();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekBubbleText
                        viewModelSeekBubbleText = viewModel.getSeekBubbleText();
                    }
                    // Passing null still clears slot 1, so a replaced or missing observable stops
                    // triggering 0x2.
                    updateRegistration(1, viewModelSeekBubbleText);

                    if (viewModelSeekBubbleText != null) {
                        // read viewModel.seekBubbleText.get()
                        viewModelSeekBubbleTextGet = viewModelSeekBubbleText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableBoolean viewModelSeekBubbleVisible = null;
                    boolean viewModelSeekBubbleVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.seekBubbleVisible
                        viewModelSeekBubbleVisible = viewModel.getSeekBubbleVisible();
                    }
                    updateRegistration(2, viewModelSeekBubbleVisible);

                    if (viewModelSeekBubbleVisible != null) {
                        // read viewModel.seekBubbleVisible.get()
                        viewModelSeekBubbleVisibleGet = viewModelSeekBubbleVisible.get();
                    }
                    // read BindingUtils.booleanToVisibility(viewModel.seekBubbleVisible.get())
                    viewModelSeekBubbleVisibleViewVisibilityBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelSeekBubbleVisibleGet);
            }
            // Example: isBroadcast true picks the skin_player_seek_bar_progress_bubble_bg drawable
            // and the player_seek_bar_progress_bubble_width dimension, while false picks the
            // small_bubble variants. The drawable is resolved from the root's context and the
            // width from tipsText's resources.
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableBoolean viewModelIsBroadcast = null;
                    boolean viewModelIsBroadcastGet = false;

                    if (viewModel != null) {
                        // read viewModel.isBroadcast
                        viewModelIsBroadcast = viewModel.isBroadcast();
                    }
                    // Slot 5 holds isBroadcast. A change sets 0x20 and, through mask 0xc20, redoes
                    // only the bubble background and width, leaving the bubble's text and
                    // visibility alone.
                    updateRegistration(5, viewModelIsBroadcast);

                    if (viewModelIsBroadcast != null) {
                        // read viewModel.isBroadcast.get()
                        viewModelIsBroadcastGet = viewModelIsBroadcast.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelIsBroadcastGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.isBroadcast.get() ? large bubble background : small bubble background
                    textViewRadioPlayerUiUtilsGetBubbleBgViewModelIsBroadcastGetTextViewGetContextTextView = ((viewModelIsBroadcastGet) ? (ThemeUtils.getSkinDrawable(getRoot().getContext(), R.attr.skin_player_seek_bar_progress_bubble_bg)):(ThemeUtils.getSkinDrawable(getRoot().getContext(), R.attr.skin_player_seek_bar_progress_small_bubble_bg)));
                    // read viewModel.isBroadcast.get() ? large bubble width : small bubble width
                    viewModelIsBroadcastBubbleWidth = ((viewModelIsBroadcastGet) ? (this.tipsText.getResources().getDimension(R.dimen.player_seek_bar_progress_bubble_width)) : (this.tipsText.getResources().getDimension(R.dimen.player_seek_bar_progress_small_bubble_width)));
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableField<ProgressPresenterBase> viewModelSeekBubbleTextField = null;

                    // getCurrentPanel supplies the ProgressPresenterBase that is later given to
                    // playControlPanel.
                    if (viewModel != null) {
                        // read viewModel.seekBubbleTextField
                        viewModelSeekBubbleTextField = viewModel.getCurrentPanel();
                    }
                    updateRegistration(6, viewModelSeekBubbleTextField);

                    if (viewModelSeekBubbleTextField != null) {
                        // read viewModel.seekBubbleTextField.get()
                        viewModelProgressTextGet = viewModelSeekBubbleTextField.get();
                    }
            }
            // Mask 0xe00 contains 0xc00, so this block runs whenever the model is replaced or
            // everything is invalidated. That sets viewModelSeekBarPresenter before the 0xc00
            // block below passes it to the audition stub.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableBoolean viewModelSeekBarPresenterTipsVisible = null;
                    boolean viewModelSeekBarPresenterTipsVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.seekBarPresenter
                        viewModelSeekBarPresenter = viewModel.getSeekBarPresenter();
                    }

                    if (viewModelSeekBarPresenter != null) {
                        // read viewModel.seekBarPresenter.tipsVisible
                        viewModelSeekBarPresenterTipsVisible = viewModelSeekBarPresenter.getTipsVisible();
                    }
                    // Registration follows the nested object: if seekBarPresenter is null, slot 9
                    // is cleared.
                    updateRegistration(9, viewModelSeekBarPresenterTipsVisible);

                    if (viewModelSeekBarPresenterTipsVisible != null) {
                        // read viewModel.seekBarPresenter.tipsVisible.get()
                        viewModelSeekBarPresenterTipsVisibleGet = viewModelSeekBarPresenterTipsVisible.get();
                    }
                    // read BindingUtils.booleanToVisibility(viewModel.seekBarPresenter.tipsVisible.get())
                    viewModelSeekBarPresenterTipsVisibleViewVisibilityBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelSeekBarPresenterTipsVisibleGet);
            }
            // Likewise, 0xc08 contains 0xc00, so viewModelBottomPresenter is ready for the tag
            // bubble stub below.
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableBoolean viewModelTagBubbleVisible = null;
                    boolean viewModelTagBubbleVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.bottomPresenter
                        viewModelBottomPresenter = viewModel.getBottomPresenter();
                    }

                    if (viewModelBottomPresenter != null) {
                        // read viewModel.bottomPresenter.visible
                        viewModelTagBubbleVisible = viewModelBottomPresenter.getVisible();
                    }
                    updateRegistration(3, viewModelTagBubbleVisible);

                    if (viewModelTagBubbleVisible != null) {
                        // read viewModel.bottomPresenter.visible.get()
                        viewModelTagBubbleVisibleGet = viewModelTagBubbleVisible.get();
                    }
                    // read BindingUtils.booleanToVisibility(viewModel.bottomPresenter.visible.get())
                    viewModelTagBubbleVisibleViewVisibilityBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelTagBubbleVisibleGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Child view models are reassigned only under 0xc00, that is, for a new model or after
            // invalidateAll.
            this.mixContentPanel.setViewModel(viewModelPanelController);
            this.multiPanel.setViewModel(viewModelControlPresenter);
            this.titlePanel.setViewModel(viewModelInfoPresenter);
            // A stub that is not yet inflated has no binding, so its presenter is skipped; its
            // visibility is set on the ViewStub further down instead.
            if (this.auditionTipsStub.isInflated()) this.auditionTipsStub.getBinding().setVariable(24, viewModelSeekBarPresenter);
            if (this.tagBubbleStub.isInflated()) this.tagBubbleStub.getBinding().setVariable(24, viewModelBottomPresenter);
        }
        // playControlPanel is cast to PlayerControlBinding4 to reach a setViewModel that takes the
        // getCurrentPanel value. This relies on the included layout's binding being that class.
        if ((dirtyFlags & 0xc40L) != 0) {
            ((PlayerControlBinding4) this.playControlPanel).setViewModel(viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Width and background are set under the same bit, so the bubble's size always matches
            // its background.
            ViewBindings.bindWidth(this.tipsText, viewModelIsBroadcastBubbleWidth);
            ViewBindingAdapter.setBackground(this.tipsText, textViewRadioPlayerUiUtilsGetBubbleBgViewModelIsBroadcastGetTextViewGetContextTextView);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.tipsText, viewModelSeekBubbleTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.tipsText.setVisibility(viewModelSeekBubbleVisibleViewVisibilityBooleanToVisibility);
        }
        // Only a stub that is not yet inflated gets its visibility set here. Once inflated, the
        // ViewStub is no longer in the hierarchy and its binding receives the presenter instead.
        if ((dirtyFlags & 0xe00L) != 0 && !this.auditionTipsStub.isInflated()) {
            this.auditionTipsStub.getViewStub().setVisibility(viewModelSeekBarPresenterTipsVisibleViewVisibilityBooleanToVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0 && !this.tagBubbleStub.isInflated()) {
            this.tagBubbleStub.getViewStub().setVisibility(viewModelTagBubbleVisibleViewVisibilityBooleanToVisibility);
        }
        // The children run after this binding's own writes, so view models assigned above are
        // applied in this same pass.
        executeBindingsOn(this.titlePanel);
        executeBindingsOn(this.mixContentPanel);
        executeBindingsOn(this.multiPanel);
        executeBindingsOn(this.playControlPanel);
        // Stub bindings exist only after inflation, hence the null checks.
        if (this.auditionTipsStub.getBinding() != null) executeBindingsOn(this.auditionTipsStub.getBinding());
        if (this.tagBubbleStub.getBinding() != null) executeBindingsOn(this.tagBubbleStub.getBinding());
    }
}
