/*
 * Binds a PlayerMultiPanelViewModel to a row of player controls: a timer text and icon, a speed
 * text and icon, a collect icon and a play-mode icon. setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind; executeBindings then reads seven observables from the view
 * model, registers them as local fields 0 to 6, and updates only the views whose mask matches the
 * pending bits. A later change to any of those observables returns through onFieldChange, sets its
 * bit and schedules another pass. Four reusable listener classes forward view clicks to the view
 * model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class PlayerMidControlsBinding extends MiniGameBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With no id map, every view is located by its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * These four listener fields are created lazily in executeBindings and then reused, with only
     * their view model swapped through withItem.
     */
    private OptionClickListener optionClickListener;

    private TimeClickListener timeClickListener;

    private SpeedClickListener speedClickListener;

    private CollectClickListener collectClickListener;

    /**
     * Bits 0x1 to 0x40 mark a change in observable 0 to 6, 0x80 a new view model and 0x100 a full
     * rebind; the -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PlayerMidControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 are the six child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private PlayerMidControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The local field count of 7 matches the seven observables registered in executeBindings;
        // the six child views go to the base class, which exposes them as fields.
        super(bindingComponent, root, 7, (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];

        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryImage.setTag(null);
        this.quaternaryImage.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is included in every mask tested in executeBindings, so a full pass re-reads
            // all observables and reattaches all listeners.
            dirtyFlags = 0x100L;
        }

        // requestRebind schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasAnyBindingsQueued = false;
            hasAnyBindingsQueued |= dirtyFlags != 0;
            return hasAnyBindingsQueued;
        }
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id routed to the view model; other ids are not handled and
        // return false.
        if (24 == variableId) {
            setViewModel((PlayerMultiPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerMultiPanelViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask as well, so switching view models refreshes every view and
            // rebinds the listeners to the new model.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 speed-changed flag, 1 timer text, 2
        // timer-on flag, 3 speed text, 4 show-mode flag, 5 collected flag, 6 play-mode icon.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedSetted((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeTimeSetted((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTime((ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCollected((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeedSetted(ObservableBoolean ViewModelSpeedSetted, int fieldId) {
        // Only fieldId 0, the whole value changing, marks the field dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeSetted(ObservableBoolean ViewModelTimeSetted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<CharSequence> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollected(ObservableBoolean ViewModelCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the pending flags under the lock; bits set by callbacks during this
            // pass start the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean ViewModelSpeedSetted = null;
        int ViewModelSpeedSettedViewVisibilityGone = 0;
        int viewModelFlagViewVisibilityGone = 0;
        Drawable viewModelIconGetValue = null;
        CharSequence ViewModelTimeGet = null;
        OptionClickListener viewModelClickCollectShareTextizationOperationComButtonsAndroidViewViewOnClickListener = null;
        TimeClickListener viewModelTimeClick = null;
        SpeedClickListener viewModelClickCollectShareTextizationOperationComButtonsOnClickAndroidViewViewOnClickListener = null;
        ObservableField<CharSequence> viewModelSpeed = null;
        CharSequence ViewModelTimeSettedViewModelSpeedTextGet = null;
        ObservableBoolean ViewModelFlag = null;
        ObservableField<Drawable> viewModelIcon = null;
        Drawable ViewModelTimeSettedViewModelIcon1 = null;
        ObservableBoolean ViewModelTimeSetted = null;
        int ViewModelTimeSettedViewGoneViewVisibilityGone = 0;
        ObservableField<CharSequence> ViewModelTime = null;
        Drawable ViewModelSpeedSettedViewModelSpeedSettedAndroidDrawableIcPlayerMidSpeedSetted = null;
        Drawable viewModelIsCollectedPrimaryImageAndroidDrawableIcPlayerMidCollected = null;
        String viewModelIsCollectedPrimaryImageAndroidStringUnCollectionOperationViewModelIsCollectedPrimaryImageAndroidStringCollectionOperation = null;
        ObservableBoolean ViewModelIsCollected = null;
        CollectClickListener viewModelClickCollectShareTextizationOperationComButtonsOnClickJavaLangObjectAndroidViewViewOnClickListener = null;
        PlayerMultiPanelViewModel viewModel = this.viewModel;
        // 0x1ff covers every input bit, so the value-reading block is skipped when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // 0x181 means full rebind, new view model or a speed-changed notification; a null
                // view model leaves the observable null, which unregisters slot 0.
                ViewModelSpeedSetted = ((viewModel != null) ? viewModel.getSpeedChanged() : null);
                updateRegistration(0, ViewModelSpeedSetted);
                boolean ViewModelSpeedSettedGet = false;
                // A missing model or observable reads as false.
                ViewModelSpeedSettedGet = ((ViewModelSpeedSetted != null) ? ViewModelSpeedSetted.get() : false);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (ViewModelSpeedSettedGet) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // One boolean picks both the speed icon variant and whether the speed text is
                // shown; with no view model it is false, which gives the plain icon.
                ViewModelSpeedSettedViewModelSpeedSettedAndroidDrawableIcPlayerMidSpeedSetted = (ViewModelSpeedSettedGet) ? (getDrawableFromResource(this.secondaryImage, R.drawable.ic_player_mid_speed_setted)) : (getDrawableFromResource(this.secondaryImage, R.drawable.ic_player_mid_speed));
                ViewModelSpeedSettedViewVisibilityGone = BindingUtils.booleanToVisibility(ViewModelSpeedSettedGet);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // With a null view model the listener locals stay null, so the click listeners of
                // the four images are cleared below.
                if (viewModel != null) {
                    // listeners are created once and rebound to the current view model
                    if (optionClickListener == null) {
                        optionClickListener = new OptionClickListener();
                    }
                    // withItem stores the model and returns the same instance, so each view's
                    // listener object survives across rebinds.
                    viewModelClickCollectShareTextizationOperationComButtonsAndroidViewViewOnClickListener = optionClickListener.withItem(viewModel);
                    if (timeClickListener == null) {
                        timeClickListener = new TimeClickListener();
                    }
                    viewModelTimeClick = timeClickListener.withItem(viewModel);
                    if (speedClickListener == null) {
                        speedClickListener = new SpeedClickListener();
                    }
                    viewModelClickCollectShareTextizationOperationComButtonsOnClickAndroidViewViewOnClickListener = speedClickListener.withItem(viewModel);
                    if (collectClickListener == null) {
                        collectClickListener = new CollectClickListener();
                    }
                    viewModelClickCollectShareTextizationOperationComButtonsOnClickJavaLangObjectAndroidViewViewOnClickListener = collectClickListener.withItem(viewModel);
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // Slot 1 observes the timer text that primaryText shows.
                ViewModelTime = ((viewModel != null) ? viewModel.getTimerText() : null);
                updateRegistration(1, ViewModelTime);
                ViewModelTimeGet = ((ViewModelTime != null) ? ViewModelTime.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ViewModelTimeSetted = ((viewModel != null) ? viewModel.getTimerOn() : null);
                updateRegistration(2, ViewModelTimeSetted);
                boolean ViewModelTimeSettedGet = false;
                ViewModelTimeSettedGet = ((ViewModelTimeSetted != null) ? ViewModelTimeSetted.get() : false);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (ViewModelTimeSettedGet) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The timer-on flag chooses the timer icon variant on tertiaryImage and the
                // visibility of primaryText.
                ViewModelTimeSettedViewModelIcon1 = (ViewModelTimeSettedGet) ? (getDrawableFromResource(this.tertiaryImage, R.drawable.ic_player_mid_time_setted)) : (getDrawableFromResource(this.tertiaryImage, R.drawable.ic_player_mid_time));
                ViewModelTimeSettedViewGoneViewVisibilityGone = BindingUtils.booleanToVisibility(ViewModelTimeSettedGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                viewModelSpeed = ((viewModel != null) ? viewModel.getSpeedText() : null);
                updateRegistration(3, viewModelSpeed);
                // Slot 3 is the speed text shown in secondaryText.
                ViewModelTimeSettedViewModelSpeedTextGet = ((viewModelSpeed != null) ? viewModelSpeed.get() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // Show mode controls the visibility of both primaryImage and secondaryImage.
                ViewModelFlag = ((viewModel != null) ? viewModel.getShowMode() : null);
                updateRegistration(4, ViewModelFlag);
                boolean viewModelFlagGet = false;
                viewModelFlagGet = ((ViewModelFlag != null) ? ViewModelFlag.get() : false);
                viewModelFlagViewVisibilityGone = BindingUtils.booleanToVisibility(viewModelFlagGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ViewModelIsCollected = ((viewModel != null) ? viewModel.getCollected() : null);
                updateRegistration(5, ViewModelIsCollected);
                boolean ViewModelIsCollectedGet = false;
                ViewModelIsCollectedGet = ((ViewModelIsCollected != null) ? ViewModelIsCollected.get() : false);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (ViewModelIsCollectedGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The collected state picks both the collect icon and the content description; for
                // example, true gives the collected drawable and the un_collection_operation
                // string.
                viewModelIsCollectedPrimaryImageAndroidDrawableIcPlayerMidCollected = (ViewModelIsCollectedGet) ? (getDrawableFromResource(this.primaryImage, R.drawable.ic_player_mid_collected)) : (getDrawableFromResource(this.primaryImage, R.drawable.ic_player_mid_collect));
                viewModelIsCollectedPrimaryImageAndroidStringUnCollectionOperationViewModelIsCollectedPrimaryImageAndroidStringCollectionOperation = ((ViewModelIsCollectedGet) ? (this.primaryImage.getResources().getString(R.string.un_collection_operation)) : (this.primaryImage.getResources().getString(R.string.collection_operation)));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // The play-mode icon is read as a Drawable and used as the background of
                // quaternaryImage.
                viewModelIcon = ((viewModel != null) ? viewModel.getPlayModeIcon() : null);
                updateRegistration(6, viewModelIcon);
                viewModelIconGetValue = ((viewModelIcon != null) ? viewModelIcon.get() : null);
            }
        }
        // Each view update tests the same mask as the read that produced its value, so a change to
        // one observable touches only its own views.
        if ((dirtyFlags & 0x184L) != 0) {
            this.primaryText.setVisibility(ViewModelTimeSettedViewGoneViewVisibilityGone);
            ViewBindingAdapter.setBackground(this.tertiaryImage, ViewModelTimeSettedViewModelIcon1);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, ViewModelTimeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.primaryImage.setVisibility(viewModelFlagViewVisibilityGone);
            this.secondaryImage.setVisibility(viewModelFlagViewVisibilityGone);
        }
        // Click mapping: primaryImage calls collectShowOrCancel, secondaryImage onSpeedClick,
        // tertiaryImage onTimerClick and quaternaryImage onShareClick on the view model.
        if ((dirtyFlags & 0x180L) != 0) {
            this.primaryImage.setOnClickListener(viewModelTimeClick);
            this.secondaryImage.setOnClickListener(viewModelClickCollectShareTextizationOperationComButtonsAndroidViewViewOnClickListener);
            this.tertiaryImage.setOnClickListener(viewModelClickCollectShareTextizationOperationComButtonsOnClickAndroidViewViewOnClickListener);
            this.quaternaryImage.setOnClickListener(viewModelClickCollectShareTextizationOperationComButtonsOnClickJavaLangObjectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The collect icon is set as the view's background, not as its image source.
            ViewBindingAdapter.setBackground(this.primaryImage, viewModelIsCollectedPrimaryImageAndroidDrawableIcPlayerMidCollected);
            // setContentDescription exists from API level 4, so the call is guarded by the build
            // version.
            if (getBuildSdkInt() >= 4) {
                this.primaryImage.setContentDescription(viewModelIsCollectedPrimaryImageAndroidStringUnCollectionOperationViewModelIsCollectedPrimaryImageAndroidStringCollectionOperation);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapter.setBackground(this.secondaryImage, ViewModelSpeedSettedViewModelSpeedSettedAndroidDrawableIcPlayerMidSpeedSetted);
            this.secondaryText.setVisibility(ViewModelSpeedSettedViewVisibilityGone);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // secondaryText shows the speed text; its visibility comes from the speed-changed flag
            // set above.
            TextViewBindingAdapter.setText(this.secondaryText, ViewModelTimeSettedViewModelSpeedTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A null icon clears the background of quaternaryImage.
            ViewBindingAdapter.setBackground(this.quaternaryImage, viewModelIconGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OptionClickListener implements View.OnClickListener{
        private PlayerMultiPanelViewModel item;

        /**
         * Returns null for a null model so that the view gets no listener; otherwise it returns
         * this instance.
         */
        public OptionClickListener withItem(PlayerMultiPanelViewModel value) {
            this.item = value;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg_0) {
            // Forwards to onSpeedClick; item is non-null here because withItem is only called with
            // a non-null model in executeBindings.
            this.item.onSpeedClick(callbackArg_0);
        }
    }
    public static class TimeClickListener implements View.OnClickListener{
        private PlayerMultiPanelViewModel item;

        public TimeClickListener withItem(PlayerMultiPanelViewModel value) {
            this.item = value;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg_0) {
            // Forwards to collectShowOrCancel; this listener is set on primaryImage.
            this.item.collectShowOrCancel(callbackArg_0);
        }
    }
    public static class SpeedClickListener implements View.OnClickListener{
        private PlayerMultiPanelViewModel item;

        public SpeedClickListener withItem(PlayerMultiPanelViewModel value) {
            this.item = value;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg_0) {
            // Forwards to onTimerClick; this listener is set on tertiaryImage.
            this.item.onTimerClick(callbackArg_0);
        }
    }
    public static class CollectClickListener implements View.OnClickListener{
        private PlayerMultiPanelViewModel item;

        public CollectClickListener withItem(PlayerMultiPanelViewModel value) {
            this.item = value;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg_0) {
            // Forwards to onShareClick; this listener is set on quaternaryImage.
            this.item.onShareClick(callbackArg_0);
        }
    }
}
