/*
 * Binds a pay-reward unlock hint layout to a PayRewardViewModel through Android data binding. Each
 * observable the model exposes is registered in a numbered slot, and a change to it sets one bit
 * in dirtyFlags. setData and invalidateAll mark the whole model dirty and request a rebind.
 * executeBindings then reads only the values behind the set bits, combines them into visibility
 * conditions, and writes text, visibility, alpha, width and click listeners to the views. The
 * included countdown layout is a contained binding that gets the lifecycle owner, invalidation and
 * the countdown tip, and it is executed at the end of each pass.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class PayRewardUnlockHintBinding extends PayLayoutBinding
{
    /**
     * There are 18 binding slots. The container in slot 8 includes the countdown layout, and that
     * layout's binding is placed in slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static
    {
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(8, new String[]{"radio_count_down_layout"},
                new int[]{16},
                new int[]{R.layout.radio_count_down_layout});
        // The view with id reward_state_unlock_hint is found by id and placed in slot 17, which
        // goes to the superclass constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.reward_state_unlock_hint, 17);
    }

    /**
     * The three listener fields stay null until the first pass that has a model. After that the
     * same instances are re-pointed at each new model instead of being replaced.
     */
    private ActionClickListener actionClickListener;
    @NonNull
    private final RelativeLayout bottomContainer;
    @NonNull
    private final RelativeLayout hintContainer;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView hintTextAlt;
    @Nullable
    private final RadioCountDownBinding countDownBinding;
    @NonNull
    private final FrameLayout countDownContainer;
    /**
     * Each bit marks one input that needs rebinding. Writers OR bits in while holding this
     * object's lock, and executeBindings swaps the value to zero under the same lock.
     */
    private long dirtyFlags;
    private SecondaryClickListener secondaryClickListener;
    @NonNull
    private final ImageView payIconView;
    @NonNull
    private final View rewardDividerView;
    @NonNull
    private final RelativeLayout unlockContainer;
    @NonNull
    private final TextView unlockPriceText;
    private TertiaryClickListener tertiaryClickListener;

    public PayRewardUnlockHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings walks root and fills an 18-slot array with views, using the layout tags, the
        // included layout and viewIdMap. The private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    private PayRewardUnlockHintBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings)
    {
        // The 14 is the number of observable slots. It matches registration ids 0 to 13 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 14, (Button) bindings[15], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[14], (LinearLayout) bindings[10],
                (TextView) bindings[7], (TextView) bindings[17], (LinearLayout) bindings[8]);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, narrows it
        // to the initial-bind bit.
        this.dirtyFlags = -1;
        // The views' tags were used by mapBindings to find them. Setting them to null leaves the
        // tags free once the mapping is done.
        this.actionButton.setTag(null);
        this.priceView.setTag(null);
        this.infoView.setTag(null);
        this.linkView.setTag(null);
        this.extraLayout.setTag(null);
        this.labelView.setTag(null);
        this.unlockContainer = (RelativeLayout) bindings[0];
        this.unlockContainer.setTag(null);
        this.hintContainer = (RelativeLayout) bindings[1];
        this.hintContainer.setTag(null);
        this.unlockPriceText = (TextView) bindings[11];
        this.unlockPriceText.setTag(null);
        this.countDownContainer = (FrameLayout) bindings[12];
        this.countDownContainer.setTag(null);
        this.payIconView = (ImageView) bindings[13];
        this.payIconView.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.bottomContainer = (RelativeLayout) bindings[5];
        this.bottomContainer.setTag(null);
        this.hintTextAlt = (TextView) bindings[6];
        this.hintTextAlt.setTag(null);
        this.countDownBinding = (RadioCountDownBinding) bindings[16];
        // The included countdown binding keeps its own dirty flags, so it is registered as
        // contained for the lifecycle, invalidation and execution calls below to reach it.
        setContainedBinding(this.countDownBinding);
        this.rewardDividerView = (View) bindings[9];
        this.rewardDividerView.setTag(null);
        this.countDownLayout.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // This assigns rather than ORs. It leaves only bit 15 (32768), the initial-bind bit,
            // and every field mask in executeBindings includes that bit, so the next pass rebinds
            // everything.
            this.dirtyFlags = 32768L;
        }
        // The child's flags are separate from this object's, so it has to be invalidated on its
        // own to redraw with the parent.
        this.countDownBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // If this binding has no dirty bits, the answer depends on whether the included
            // countdown binding still has work pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.countDownBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id setData announces. Any other id returns
        // false and leaves the binding unchanged.
        if (24 == variableId) {
            setData((PayRewardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PayRewardViewModel data)
    {
        // The model is stored before bit 14 (16384) is set, so the pass that follows reads the new
        // model. That pass re-registers every observable slot against it and reads each value
        // again.
        this.viewModel = data;
        synchronized (this)
        {
            this.dirtyFlags |= 16384L;
        }
        // Announces property 24 to observers of this binding, then schedules the pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes under the same lifecycle as this one.
        this.countDownBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId)
    {
        boolean result;
        // variableId is the slot that executeBindings gave the observable through
        // updateRegistration, and each handler sets bit 1 << slot. For example, slot 5 holds the
        // model's priceText, reaches onDescriptionChanged and sets 32, which is the bit that
        // priceView's update checks. Unknown slots return false.
        switch (variableId)
        {
        default:
            result = false;
            break;
        case 0:
            result = onTitleChanged((ObservableField<String>) object, fieldId);
            break;
        case 1:
            result = onVisibleChanged((ObservableBoolean) object,
                    fieldId);
            break;
        case 2:
            result = onSubtitleChanged((ObservableField<String>) object, fieldId);
            break;
        case 3:
            result = onEnabledChanged((ObservableBoolean) object,
                    fieldId);
            break;
        case 4:
            result = onPriceChanged((ObservableField<String>) object, fieldId);
            break;
        case 5:
            result = onDescriptionChanged((ObservableField<String>) object, fieldId);
            break;
        case 6:
            result = onButtonTextChanged((ObservableField<String>) object,
                    fieldId);
            break;
        case 7:
            result = onSelectedChanged((ObservableBoolean) object,
                    fieldId);
            break;
        case 8:
            result = onHintChanged((ObservableField<CharSequence>) object,
                    fieldId);
            break;
        case 9:
            result = onAlphaChanged((ObservableFloat) object,
                    fieldId);
            break;
        case 10:
            result = onCountDownChanged((ObservableField<String>) object, fieldId);
            break;
        case 11:
            result = onPaidChanged((ObservableBoolean) object,
                    fieldId);
            break;
        case 12:
            result = onUnlockedChanged((ObservableBoolean) object,
                    fieldId);
            break;
        case 13:
            result = onLabelChanged((ObservableField<String>) object, fieldId);
            break;
        }
        return result;
    }

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId)
    {
        // Field id 0 is the id ObservableField and ObservableBoolean use when the whole value
        // changes, and any other id is ignored. The remaining handlers follow the same pattern,
        // each with its own slot's bit.
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPriceChanged(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonTextChanged(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<CharSequence> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onAlphaChanged(ObservableFloat observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountDownChanged(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onPaidChanged(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onUnlockedChanged(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<String> observable, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this)
            {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits 0-13 track the observable fields, bit 14 the view model and bit 15 the
    // initial bind; the higher bits carry conditions derived during this pass.
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and triggers another pass instead of being cleared unseen.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These locals keep their defaults when their block is skipped. This is harmless because
        // each view write below checks the same mask that guards the value it uses.
        ActionClickListener actionClickListener = null;
        SecondaryClickListener secondaryClickListener = null;
        TertiaryClickListener tertiaryClickListener = null;
        int unlockedVisibility = 0;
        float alpha = 0.0F;
        boolean actionEnabled = false;
        boolean hintEmpty = false;
        int actionWidth = 0;
        int countDownVisibility = 0;
        CountdownTipViewModel countDownTip = null;
        String infoText = null;
        String linkText = null;
        String unlockHint = null;
        String priceText = null;
        String actionText = null;
        int lockedVisibility = 0;
        String labelText = null;
        int rootVisibility = 0;
        String originalPrice = null;
        PayRewardViewModel viewModel = this.viewModel;
        int countDownLayoutVisibility = 0;
        CharSequence countDownText = null;
        boolean countDownShown = false;
        boolean unlocked = false;
        ObservableBoolean unlockedObservable = null;
        boolean locked = false;
        ObservableField<CharSequence> countDownTextObservable = null;
        ObservableBoolean countDownShownObservable = null;

        // 65535 covers bits 0 to 15, which are the model, initial and observable bits. The higher
        // bits are only set inside this block, so none of them can be set yet.
        if ((65535L & dirtyFlags) != 0) {
            // Listeners are bound only when the model or initial bit is set. With a null model
            // they stay null, so the setOnClickListener calls below remove the click handlers.
            if ((49152L & dirtyFlags) != 0 && viewModel != null) {
                ActionClickListener actionListener;
                if (this.actionClickListener == null) {
                    actionListener = new ActionClickListener();
                    this.actionClickListener = actionListener;
                } else {
                    actionListener = this.actionClickListener;
                }
                actionClickListener = actionListener.setViewModel(viewModel);
                SecondaryClickListener secondaryListener;
                if (this.secondaryClickListener == null) {
                    secondaryListener = new SecondaryClickListener();
                    this.secondaryClickListener = secondaryListener;
                } else {
                    secondaryListener = this.secondaryClickListener;
                }
                secondaryClickListener = secondaryListener.setViewModel(viewModel);
                TertiaryClickListener tertiaryListener;
                if (this.tertiaryClickListener == null) {
                    tertiaryListener = new TertiaryClickListener();
                    this.tertiaryClickListener = tertiaryListener;
                } else {
                    tertiaryListener = this.tertiaryClickListener;
                }
                tertiaryClickListener = tertiaryListener.setViewModel(viewModel);
            }
            // Each block here re-registers its slot against the current model's observable, which
            // unregisters it when the model is null, and reads the value. A block runs if its own
            // bit or the model or initial bit (49152) is set. 49153 adds bit 0, the model's
            // originPriceText.
            if ((49153L & dirtyFlags) != 0) {
                ObservableField<String> originalPriceObservable = viewModel != null ? viewModel.originPriceText : null;
                updateRegistration(0, originalPriceObservable);
                if (originalPriceObservable != null) {
                    originalPrice = originalPriceObservable.get();
                }
            }
            if ((49156L & dirtyFlags) != 0) {
                ObservableField<String> linkObservable = viewModel != null ? viewModel.hintText : null;
                updateRegistration(2, linkObservable);
                if (linkObservable != null) {
                    linkText = linkObservable.get();
                }
            }
            if ((49160L & dirtyFlags) != 0) {
                ObservableBoolean visibleObservable = viewModel != null ? viewModel.visible : null;
                updateRegistration(3, visibleObservable);
                // A missing model or observable counts as false here.
                rootVisibility = BindingUtils.booleanToVisibility(
                        visibleObservable != null ? visibleObservable.get() : false);
            }
            if ((49168L & dirtyFlags) != 0) {
                ObservableField<String> actionTextObservable = viewModel != null ? viewModel.titleText : null;
                updateRegistration(4, actionTextObservable);
                if (actionTextObservable != null) {
                    actionText = actionTextObservable.get();
                }
            }
            // 49408 adds bit 8. The vipPanel's display text is watched in slot 8, and the
            // countdown layout's visibility comes from emptyToGone of that text.
            if ((49408L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    countDownTip = viewModel.vipPanel;
                }
                if (countDownTip != null) {
                    countDownTextObservable = countDownTip.getDisplayText();
                }
                updateRegistration(8, countDownTextObservable);
                if (countDownTextObservable != null) {
                    countDownText = countDownTextObservable.get();
                }
                countDownLayoutVisibility = BindingUtils.emptyToGone(countDownText);
            }
            if ((49184L & dirtyFlags) != 0) {
                ObservableField<String> priceObservable = viewModel != null ? viewModel.priceText : null;
                updateRegistration(5, priceObservable);
                priceText = String.valueOf(priceObservable != null ? priceObservable.get() : null);
            }
            // 53568 adds bits 6 (subtitleText), 8 (display text) and 12 (showTag), which are all
            // the inputs to the hint-centering logic. Whether the hint is empty is recorded as bit
            // 23 (empty) or bit 22 (not empty) for the later stages.
            if ((53568L & dirtyFlags) != 0) {
                ObservableField<String> unlockHintObservable = viewModel != null ? viewModel.subtitleText : null;
                updateRegistration(6, unlockHintObservable);
                if (unlockHintObservable != null) {
                    unlockHint = unlockHintObservable.get();
                }
                hintEmpty = TextUtils.isEmpty(unlockHint);
                if ((53568L & dirtyFlags) != 0) {
                    if (hintEmpty) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
            }
            if ((49280L & dirtyFlags) != 0) {
                countDownShownObservable = viewModel != null ? viewModel.vipPanel.getVisible() : null;
                updateRegistration(7, countDownShownObservable);
                if (countDownShownObservable != null) {
                    countDownShown = countDownShownObservable.get();
                }
                countDownVisibility = BindingUtils.booleanToVisibility(countDownShown);
            }
            if ((49664L & dirtyFlags) != 0) {
                ObservableFloat alphaObservable = viewModel != null ? viewModel.progress : null;
                updateRegistration(9, alphaObservable);
                if (alphaObservable != null) {
                    alpha = alphaObservable.get();
                }
            }
            if ((50176L & dirtyFlags) != 0) {
                ObservableField<String> infoObservable = viewModel != null ? viewModel.statusTip : null;
                updateRegistration(10, infoObservable);
                if (infoObservable != null) {
                    infoText = infoObservable.get();
                }
            }
            if ((51200L & dirtyFlags) != 0) {
                // The paid value disables the action button and sets its width to 70dp instead of
                // 60dp. Bits 21 and 20 record which branch was taken.
                ObservableBoolean paidObservable = viewModel != null ? viewModel.isChecked : null;
                updateRegistration(11, paidObservable);
                boolean paid = paidObservable != null ? paidObservable.get() : false;
                if ((51200L & dirtyFlags) != 0) {
                    if (paid) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                actionEnabled = !paid;
                actionWidth = paid ? DisplayUtils.dpToPx(70.0f) : DisplayUtils
                        .dpToPx(60.0f);
            }
            // 53442 adds bits 1, 6, 7 and 12, so locked (not showTag) is derived again whenever
            // showTag or a value combined with it changes. Each view that depends on locked then
            // gets a branch bit: 17/16 for extraLayout (mask 53312), 25/24 for the action button
            // (53250), and 27/26 for the hint container (53376).
            if ((53442L & dirtyFlags) != 0) {
                unlockedObservable = viewModel != null ? viewModel.showTag : null;
                updateRegistration(12, unlockedObservable);
                if (unlockedObservable != null) {
                    unlocked = unlockedObservable.get();
                }
                if ((53248L & dirtyFlags) != 0) {
                    unlockedVisibility = BindingUtils.booleanToVisibility(unlocked);
                }
                locked = !unlocked;
                if ((53312L & dirtyFlags) != 0) {
                    if (locked) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                if ((53250L & dirtyFlags) != 0) {
                    if (locked) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                if ((53376L & dirtyFlags) != 0) {
                    if (locked) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                if ((53248L & dirtyFlags) != 0) {
                    lockedVisibility = BindingUtils.booleanToVisibility(locked);
                }
            }
            if ((57344L & dirtyFlags) != 0) {
                ObservableField<String> labelObservable = viewModel != null ? viewModel.tagText : null;
                updateRegistration(13, labelObservable);
                if (labelObservable != null) {
                    labelText = labelObservable.get();
                }
            }
        }
        // This second read is needed because the hint block runs on bit 8 alone while the showTag
        // block does not. Example: only the display text changes and subtitleText is empty. Bit 23
        // is set, locked is still false from its default, and it is corrected here from the model
        // before the same branch bits are chosen.
        if ((8388608L & dirtyFlags) != 0) {
            if (viewModel != null) {
                unlockedObservable = viewModel.showTag;
            }
            updateRegistration(12, unlockedObservable);
            locked = unlockedObservable != null ? !unlockedObservable.get() : !unlocked;
            if ((53312L & dirtyFlags) != 0) {
                if (locked) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if ((53250L & dirtyFlags) != 0) {
                if (locked) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }
            if ((53376L & dirtyFlags) != 0) {
                if (locked) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }
        }
        // lockedWithoutHint means locked with an empty hint. It is recorded as bit 19 (true) or
        // bit 18 (false).
        boolean lockedWithoutHint = false;
        if ((53568L & dirtyFlags) != 0) {
            lockedWithoutHint = hintEmpty ? locked : false;
            if ((53568L & dirtyFlags) != 0) {
                if (lockedWithoutHint) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        }
        boolean actionShown = false;
        // isLoading is registered in slot 1 and read only while locked (bit 25). When not locked,
        // the action button's visibility is computed from false, so the value is not needed.
        if ((33554432L & dirtyFlags) != 0) {
            ObservableBoolean actionShownObservable = viewModel != null ? viewModel.isLoading : null;
            updateRegistration(1, actionShownObservable);
            if (actionShownObservable != null) {
                actionShown = actionShownObservable.get();
            }
        }
        boolean countDownEmpty = false;
        // The countdown text is checked for emptiness only when bit 19 is set. In every other case
        // centerHint is false without it.
        if ((524288L & dirtyFlags) != 0) {
            if (viewModel != null) {
                countDownTip = viewModel.vipPanel;
            }
            if (countDownTip != null) {
                countDownTextObservable = countDownTip.getDisplayText();
            }
            updateRegistration(8, countDownTextObservable);
            countDownEmpty = TextUtils.isEmpty(
                    countDownTextObservable != null ? countDownTextObservable.get() : countDownText);
        }
        boolean countDownHidden = false;
        // The countdown panel's visibility is read only while locked (bit 27), because only that
        // case feeds the hint container.
        if ((134217728L & dirtyFlags) != 0) {
            if (viewModel != null) {
                countDownShownObservable = viewModel.vipPanel.getVisible();
            }
            updateRegistration(7, countDownShownObservable);
            countDownHidden = countDownShownObservable != null ? !countDownShownObservable.get() : !countDownShown;
        }
        // extraLayout shows when locked and the hint is not empty. Example: showTag false and
        // subtitleText "x" give locked true and hintEmpty false, so the call gets true.
        int extraVisibility = (53312L & dirtyFlags) != 0
                ? BindingUtils.booleanToVisibility(locked && (131072L & dirtyFlags) != 0 && !hintEmpty) : 0;
        // The hint is centred only when it is locked with an empty hint and the countdown text is
        // also empty.
        boolean centerHint = (53568L & dirtyFlags) != 0 && lockedWithoutHint && countDownEmpty;
        int actionVisibility = (53250L & dirtyFlags) != 0
                ? BindingUtils.booleanToVisibility(locked && actionShown) : 0;
        // The hint container shows when locked and the countdown panel's visible flag is false.
        int hintContainerVisibility = (53376L & dirtyFlags) != 0
                ? BindingUtils.booleanToVisibility(locked && countDownHidden) : 0;
        // View.setAlpha exists only from API 11, so on older builds the progress value is not
        // applied.
        if ((49664L & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.actionButton.setAlpha(alpha);
            this.unlockContainer.setAlpha(alpha);
        }
        if ((51200L & dirtyFlags) != 0) {
            this.actionButton.setEnabled(actionEnabled);
            this.actionButton.setWidth(actionWidth);
        }
        if ((49152L & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
            this.linkView.setOnClickListener(secondaryClickListener);
            this.countDownContainer.setOnClickListener(tertiaryClickListener);
            // The child binding gets the countdown tip in the same pass as the listeners. With a
            // null model both are null.
            this.countDownBinding.setItem(countDownTip);
        }
        if ((49168L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((53250L & dirtyFlags) != 0) {
            this.actionButton.setVisibility(actionVisibility);
        }
        if ((49184L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        if ((50176L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.infoView, infoText);
        }
        if ((49156L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.linkView, linkText);
        }
        if ((53312L & dirtyFlags) != 0) {
            this.extraLayout.setVisibility(extraVisibility);
        }
        if ((57344L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((53248L & dirtyFlags) != 0) {
            // labelView and the divider follow showTag, while hintTextAlt uses the opposite
            // visibility.
            this.labelView.setVisibility(unlockedVisibility);
            this.hintTextAlt.setVisibility(lockedVisibility);
            this.rewardDividerView.setVisibility(unlockedVisibility);
        }
        if ((49160L & dirtyFlags) != 0) {
            this.unlockContainer.setVisibility(rootVisibility);
        }
        if ((53376L & dirtyFlags) != 0) {
            this.hintContainer.setVisibility(hintContainerVisibility);
        }
        if ((53568L & dirtyFlags) != 0) {
            ViewBindings.bindLayoutCenterVertical(this.hintContainer, centerHint);
        }
        if ((49216L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.unlockPriceText, unlockHint);
        }
        if ((49280L & dirtyFlags) != 0) {
            this.countDownContainer.setVisibility(countDownVisibility);
            this.bottomContainer.setVisibility(countDownVisibility);
        }
        // Only invalidateAll sets bit 15, so the skin drawable and paint flag are applied only on
        // full rebinds, because they do not depend on the model.
        if ((32768L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.payIconView,
                    ThemeUtils.getSkinDrawable(getRoot().getContext(),
                            R.drawable.album_detail_pay_reward_unlock_hint_icon, R.attr.skinT13));
            TextViewBindings.bindPaintFlag(this.hintText, 17);
            TextViewBindings.bindPaintFlag(this.hintTextAlt, 17);
        }
        if ((49153L & dirtyFlags) != 0) {
            // Both hint text views show the same originPriceText, and hintTextAlt's visibility
            // decides where it is visible.
            TextViewBindingAdapter.setText(this.hintText, originalPrice);
            TextViewBindingAdapter.setText(this.hintTextAlt, originalPrice);
        }
        if ((49408L & dirtyFlags) != 0) {
            this.countDownLayout.setVisibility(countDownLayoutVisibility);
        }
        // Runs the child's pending bindings last, after this pass has handed it the current
        // countdown tip.
        executeBindingsOn(this.countDownBinding);
    }

    public static class TertiaryClickListener implements View.OnClickListener
    {
        private PayRewardViewModel viewModel;

        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener and a null model removes the handler.
         */
        public TertiaryClickListener setViewModel(PayRewardViewModel viewModel)
        {
            TertiaryClickListener listener = null;
            this.viewModel = viewModel;
            if (viewModel != null) {
                listener = this;
            }
            return listener;
        }

        @Override
        public void onClick(View view)
        {
            // This listener is attached to the countdown container.
            this.viewModel.onExtraClick(view);
        }
    }

    public static class SecondaryClickListener implements View.OnClickListener
    {
        private PayRewardViewModel viewModel;

        /**
         * Same contract as TertiaryClickListener.setViewModel: it returns null for a null model.
         */
        public SecondaryClickListener setViewModel(PayRewardViewModel viewModel)
        {
            SecondaryClickListener listener = null;
            this.viewModel = viewModel;
            if (viewModel != null) {
                listener = this;
            }
            return listener;
        }

        @Override
        public void onClick(View view)
        {
            // This listener is attached to linkView.
            this.viewModel.onSecondaryClick(view);
        }
    }

    public static class ActionClickListener implements View.OnClickListener
    {
        private PayRewardViewModel viewModel;

        /**
         * Same contract as the other listeners: it returns this only when the model is non-null.
         */
        public ActionClickListener setViewModel(PayRewardViewModel viewModel)
        {
            ActionClickListener listener = null;
            this.viewModel = viewModel;
            if (viewModel != null) {
                listener = this;
            }
            return listener;
        }

        @Override
        public void onClick(View view)
        {
            // This listener is attached to the action button. It is installed only with a non-null
            // model, so the stored model is set whenever a click arrives.
            this.viewModel.onPrimaryClick(view);
        }
    }
}
