/*
 * Binds a whole-purchase dialog layout to a BuyWholePurchaseViewModel: the root and price layouts,
 * ad image, texts and eight included sub-bindings. Observable fields of the model are registered
 * under local slots, and each change sets one bit in dirtyFlags; setViewModel and invalidateAll
 * set the higher bits 256 and 512. executeBindings snapshots and clears those bits, rereads only
 * the fields whose bits are set, updates the matching views and then runs every included binding.
 * Three click listener classes are each created once and re-pointed at the current model on every
 * model refresh.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioBuyWholePurchaseDialogBinding extends BuyWholePurchaseDialogBinding
{
    /**
     * Sized 15 to match the entry count passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray SPARSE_INDICES = null;

    static {
        // Index 2 (priceLayout) holds seven includes placed in binding slots 7 and 9 to 14, and
        // index 3 holds the one in slot 8; the constructor casts bindings[7] to bindings[14] by
        // exactly these slots.
        INCLUDES.setIncludes(2,
                new String[]{"radio_buy_item_view_title_bar", "radio_buy_item_list_child", "radio_buy_item_list_child",
                "radio_qq_memeber_discount_view", "radio_buy_item_list_child", "radio_qq_member_pay_guide_layout",
                "radio_buy_item_bottom_purchase_panel"},
                new int[]{7, 9, 10, 11, 12, 13, 14},
                new int[]{R.layout.radio_buy_item_view_title_bar, R.layout.radio_buy_item_list_child,
                R.layout.radio_buy_item_list_child, R.layout.radio_qq_memeber_discount_view,
                R.layout.radio_buy_item_list_child, R.layout.radio_qq_member_pay_guide_layout,
                R.layout.radio_buy_item_bottom_purchase_panel});
        INCLUDES.setIncludes(3,
                new String[]{"radio_count_down_layout"},
                new int[]{8},
                new int[]{R.layout.radio_count_down_layout});
    }

    @Nullable
    private final ArrowItemBinding albumItemBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ArrowItemBinding showCountBinding;
    @Nullable
    private final BindableItemBinding giftBinding;
    @Nullable
    private final ArrowItemBinding couponBinding;
    @Nullable
    private final CountDownContainerBinding qqGuideBinding;
    @Nullable
    private final BottomPanelBinding bottomPanelBinding;
    @NonNull
    private final LinearLayout priceLayout;

    @Nullable
    private final AbstractTitleBinding countdownBinding;
    /**
     * Listener instances are created lazily in executeBindings and then kept, with only their
     * model reassigned on later passes.
     */
    private AdClickListener adClickListener;
    private MemberClickListener memberClickListener;
    private DismissClickListener dismissClickListener;
    /**
     * Bits 1 to 128 mark observable slots 0 to 7, 256 a new model and 512 a full invalidation; the
     * initial -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private RadioBuyWholePurchaseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount 8 matches the eight slots handled in onFieldChange; indexes 0 to 6 of
        // bindings are plain views and 7 to 14 are include bindings.
        super(bindingComponent, root, 8, (BuyItemTitleBarBinding) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (LinearLayout) bindings[3]);
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the views are held in fields.
        this.priceText.setTag(null);
        this.dismissButton.setTag(null);
        this.adImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (LinearLayout) bindings[2];
        this.priceLayout.setTag(null);

        this.albumItemBinding = (ArrowItemBinding) bindings[9];
        setContainedBinding(this.albumItemBinding);
        this.showCountBinding = (ArrowItemBinding) bindings[10];
        setContainedBinding(this.showCountBinding);
        this.giftBinding = (BindableItemBinding) bindings[11];
        setContainedBinding(this.giftBinding);
        this.couponBinding = (ArrowItemBinding) bindings[12];
        setContainedBinding(this.couponBinding);
        this.qqGuideBinding = (CountDownContainerBinding) bindings[13];
        setContainedBinding(this.qqGuideBinding);
        this.bottomPanelBinding = (BottomPanelBinding) bindings[14];
        setContainedBinding(this.bottomPanelBinding);
        this.countdownBinding = (AbstractTitleBinding) bindings[8];
        setContainedBinding(this.countdownBinding);
        this.titleText.setTag(null);
        this.memberLayout.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view is populated on the first rebind even before
        // a model is set.
        invalidateAll();
    }

    public RadioBuyWholePurchaseDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, SPARSE_INDICES));
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Sets exactly 512, dropping any pending field bits; 512 is in every mask
            // executeBindings tests (0x3fd, 0x300, 0x320 and the rest), so the next pass
            // recomputes everything.
            this.dirtyFlags = 512;
        }
        // Each included binding is invalidated as well, since their own views are not covered by
        // this binding's flags.
        this.titleBarBinding.invalidateAll();
        this.countdownBinding.invalidateAll();
        this.albumItemBinding.invalidateAll();
        this.showCountBinding.invalidateAll();
        this.giftBinding.invalidateAll();
        this.couponBinding.invalidateAll();
        this.qqGuideBinding.invalidateAll();
        this.bottomPanelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Own bits are checked under the lock first; if they are clear, pending work in any
        // included binding still counts as pending here.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return (this.titleBarBinding.hasPendingBindings() ||
                this.countdownBinding.hasPendingBindings() ||
                this.albumItemBinding.hasPendingBindings() ||
                this.showCountBinding.hasPendingBindings() ||
                this.giftBinding.hasPendingBindings() ||
                this.couponBinding.hasPendingBindings() ||
                this.qqGuideBinding.hasPendingBindings() ||
                this.bottomPanelBinding.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Only variable id 24 is accepted; any other id returns false so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setViewModel((BuyWholePurchaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyWholePurchaseViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 is in every top-level mask, so a new model makes the next pass reread all
            // model fields and re-point the listeners.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        // Passed on to every included binding so that they observe the same lifecycle owner as the
        // dialog.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
        this.countdownBinding.setLifecycleOwner(lifecycleOwner);
        this.albumItemBinding.setLifecycleOwner(lifecycleOwner);
        this.showCountBinding.setLifecycleOwner(lifecycleOwner);
        this.giftBinding.setLifecycleOwner(lifecycleOwner);
        this.couponBinding.setLifecycleOwner(lifecycleOwner);
        this.qqGuideBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomPanelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 titleText, 2
        // showMemberFreeTag, 3 bottomVisibility, 4 showCountVm.subtitle, 5 the reporter's image, 6
        // showVipTag and 7 showLimitedFreeTag. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeAlbumName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitleBar((BuyItemTitleBarBinding) object, fieldId);
            case 2:
                return onChangeMemberFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBottomVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeTitleText((ObservableField<CharSequence>) object, fieldId);
            case 5:
                return onChangeAdDrawable((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeShowVip((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeShowLimitedFree((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAlbumName(ObservableField<String> observableField, int fieldId)
    {
        // fieldId 0 is the whole-value change an observable field reports; other ids return false,
        // so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 reruns only the 0x301 branch, which resets titleText.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(BuyItemTitleBarBinding buyItemTitleBarBinding, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberFlag(ObservableBoolean observableBoolean, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is part of 0x384, so a change to showMemberFreeTag rereads
                // showLimitedFreeTag and recomputes the memberLayout visibility.
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomVisibility(ObservableInt observableInt, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 falls under 0x308 and refreshes only the coupon row's visibility.
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<CharSequence> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 falls under 0x310 and refreshes only the show-count row's visibility.
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdDrawable(ObservableField<Drawable> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 32 falls under 0x320 and refreshes the ad image's drawable and visibility.
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowVip(ObservableBoolean observableBoolean, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 64 falls under 0x340 and refreshes the price height and text and both
                // selected states.
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowLimitedFree(ObservableBoolean observableBool, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 128 falls under 0x384 and refreshes the memberLayout visibility.
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int countVisible = 0;
        AlbumItemViewModel albumItemViewModel = null;
        int priceHeight = 0;
        String priceTextViewModelRebateMoney = null;
        BottomPanelData bottomPanelViewModel = null;
        String albumName = null;
        AlbumItemViewModel showCountViewModel = null;
        TitleBarViewModel titleBarViewModel = null;
        AdClickListener adImageClickListener = null;
        CountdownTipViewModel countdownTipViewModel = null;
        CouponSelectViewModel couponSelectViewModel = null;
        int adVisible = 0;
        boolean showVipFlag = false;
        MemberClickListener viewModelOnMemberClickAndroidViewViewOnClickListener = null;
        QqMemberGuideVM qqMemberGuideVM = null;
        DismissClickListener viewModelOnDismissClickAndroidViewViewOnClickListener = null;
        Drawable adDrawable = null;

        BuyWholePurchaseViewModel viewModel = this.viewModel;
        int couponVisible;
        boolean showVip;
        boolean showLimitedFree;
        MemberDiscountViewModel memberDiscountViewModel;

        // 0x3fd covers every bit except 2, so only when no other bit is set are all model reads
        // skipped and the else branch taken.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Sub-models and listeners are refetched only on a model change (256) or a full
            // refresh (512); with a null model they stay null, so the included bindings get null
            // items and the click listeners are removed.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                albumItemViewModel = viewModel.albumItemVm;
                bottomPanelViewModel = viewModel.payBarVm;
                titleBarViewModel = viewModel.headerVm;
                countdownTipViewModel = viewModel.vipPanelVm;
                couponSelectViewModel = viewModel.couponVm;
                MemberClickListener memberListener;
                if (memberClickListener == null) {
                    memberListener = new MemberClickListener();
                    memberClickListener = memberListener;
                } else {
                    memberListener = memberClickListener;
                }
                viewModelOnMemberClickAndroidViewViewOnClickListener = memberListener.setViewModel(viewModel);
                qqMemberGuideVM = viewModel.purchaseVm;
                DismissClickListener dismissListener;
                if (dismissClickListener == null) {
                    dismissListener = new DismissClickListener();
                    dismissClickListener = dismissListener;
                } else {
                    dismissListener = dismissClickListener;
                }
                viewModelOnDismissClickAndroidViewViewOnClickListener = dismissListener.setViewModel(viewModel);
                memberDiscountViewModel = viewModel.giftVm;
            } else {
                memberDiscountViewModel = null;
            }
            // Entered when the ad drawable changed or on a model or full refresh.
            if ((dirtyFlags & 0x320L) != 0) {
                AdvertImageViewModel advertImageViewModel = null;
                if (viewModel != null) {
                    advertImageViewModel = viewModel.reporter;
                }
                // The ad listener is rebuilt only on a model or full refresh; a drawable change
                // alone leaves adImageClickListener null, but that value is applied only under
                // 0x300 anyway.
                if ((dirtyFlags & 0x300L) != 0 && advertImageViewModel != null) {
                    AdClickListener adListener;
                    if (adClickListener == null) {
                        adListener = new AdClickListener();
                        adClickListener = adListener;
                    } else {
                        adListener = adClickListener;
                    }
                    adImageClickListener = adListener.setViewModel(advertImageViewModel);
                }
                ObservableField<Drawable> adDrawableField = null;
                if (advertImageViewModel != null) {
                    adDrawableField = advertImageViewModel.image;
                }
                // Slot 5 is switched to the current image field, or stops observing when it is
                // null, so later drawable changes reach onChangeAdDrawable.
                updateRegistration(5, adDrawableField);
                if (adDrawableField != null) {
                    adDrawable = adDrawableField.get();
                }

                boolean adDrawableMissing = adDrawable == null;
                // Bits 8192 (no drawable) and 4096 (drawable present) are set only in this local
                // copy and are not written back to the field.
                if ((dirtyFlags & 0x320L) != 0) {
                    if (adDrawableMissing) {
                        dirtyFlags |= 8192;
                    }
                    else {
                        dirtyFlags |= 4096;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: for example, no drawable gives 8 and
                // hides adImage.
                adVisible = adDrawableMissing ? 8 : 0;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> albumNameField = null;
                if (viewModel != null) {
                    albumNameField = viewModel.titleText;
                }
                updateRegistration(0, albumNameField);
                if (albumNameField != null) {
                    albumName = albumNameField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    showCountViewModel = viewModel.showCountVm;
                }
                ObservableField<String> showValueField = null;
                if (showCountViewModel != null) {
                    showValueField = showCountViewModel.subtitle;
                }
                updateRegistration(4, showValueField);
                // showCountViewModel is read only in this branch; because 0x310 includes the model
                // bits, a model change always fills it before setItem further down. With no model
                // or no subtitle field, emptyToGone receives null.
                countVisible = BindingUtils.emptyToGone(showValueField != null ? showValueField.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableInt couponVisibilityField = null;
                if (viewModel != null) {
                    couponVisibilityField = viewModel.bottomVisibility;
                }
                updateRegistration(3, couponVisibilityField);
                if (couponVisibilityField != null) {
                    // A missing field falls back to 0 (View.VISIBLE), so the coupon row shows.
                    couponVisible = couponVisibilityField.get();
                } else {
                    couponVisible = 0;
                }
            } else {
                couponVisible = 0;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean showVipField = null;
                if (viewModel != null) {
                    showVipField = viewModel.showVipTag;
                }
                updateRegistration(6, showVipField);
                if (showVipField != null) {
                    showVip = showVipField.get();
                } else {
                    showVip = false;
                }
                // 2048 marks showVip as true and 1024 as false; like the ad bits, they stay in the
                // local copy.
                if ((dirtyFlags & 0x340L) != 0) {
                    if (showVip) {
                        dirtyFlags |= 2048;
                    }
                    else {
                        dirtyFlags |= 1024;
                    }
                }

                // The height is DisplayUtils.dpToPx(132.0f) when showVip is set and
                // DisplayUtils.dpToPx(82.0f) otherwise, and the text below also comes from
                // getMemberDesc(showVip).
                priceHeight = showVip ? DisplayUtils.dpToPx(132.0f) : DisplayUtils.dpToPx(82.0f);
                // The inverse of showVip, so dismissButton and memberLayout always get opposite
                // selected states further down.
                showVipFlag = !showVip;
                if (viewModel != null) {
                    priceTextViewModelRebateMoney = viewModel.getMemberDesc(showVip);
                }
            } else {
                showVip = false;
                showVipFlag = false;
            }
            if ((dirtyFlags & 0x384L) != 0) {
                ObservableBoolean showLimitedFreeField = null;
                if (viewModel != null) {
                    showLimitedFreeField = viewModel.showLimitedFreeTag;
                }
                updateRegistration(7, showLimitedFreeField);
                if (showLimitedFreeField != null) {
                    showLimitedFree = showLimitedFreeField.get();
                } else {
                    showLimitedFree = false;
                }
                // 32768 marks showLimitedFree as true and 16384 as false; 16384 alone gates the
                // member flag read below.
                if ((dirtyFlags & 0x384L) != 0) {
                    if (showLimitedFree) {
                        dirtyFlags |= 32768;
                    }
                    else {
                        dirtyFlags |= 16384;
                    }
                }
            } else {
                showLimitedFree = false;
            }
        } else {
            // Java needs these locals assigned; with no bit of 0x3fd set, every mask tested below
            // is false, so only the included bindings run.
            showLimitedFree = false;
            memberDiscountViewModel = null;
            couponVisible = 0;
            adDrawable = null;
            showVip = false;
            viewModelOnDismissClickAndroidViewViewOnClickListener = null;
            qqMemberGuideVM = null;
        }

        // the member flag is only read when showLimitedFree is false
        boolean memberFlag;
        // Slot 2 is re-registered only here, so while showLimitedFree is true the previously
        // registered member field stays registered.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean memberFlagField = null;
            if (viewModel != null) {
                memberFlagField = viewModel.showMemberFreeTag;
            }
            updateRegistration(2, memberFlagField);
            if (memberFlagField != null) {
                memberFlag = memberFlagField.get();
            } else {
                memberFlag = false;
            }
        } else {
            memberFlag = false;
        }

        // The result is visible when either tag is set: for example, showLimitedFree false and
        // memberFlag true gives booleanToVisibility(true). The 0 fallback is never applied,
        // because the update below uses the same 0x384 mask.
        int memberVisible = (dirtyFlags & 0x384L) != 0
                ? BindingUtils.booleanToVisibility(showLimitedFree ? true : memberFlag) : 0;

        // Sub-models and listeners are pushed only on a model or full refresh; a single field
        // change leaves the included bindings' items untouched.
        if ((dirtyFlags & 0x300L) != 0) {
            this.titleBarBinding.setItem(titleBarViewModel);
            this.dismissButton.setOnClickListener(viewModelOnDismissClickAndroidViewViewOnClickListener);
            this.adImage.setOnClickListener(adImageClickListener);
            this.albumItemBinding.setItem(albumItemViewModel);
            this.showCountBinding.setItem(showCountViewModel);
            this.giftBinding.setViewModel(memberDiscountViewModel);
            this.couponBinding.setItem(couponSelectViewModel);
            this.qqGuideBinding.setItem(qqMemberGuideVM);
            this.bottomPanelBinding.setViewModel(bottomPanelViewModel);
            this.countdownBinding.setItem(countdownTipViewModel);
            this.memberLayout.setOnClickListener(viewModelOnMemberClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x340L) != 0) {
            this.priceText.setHeight(priceHeight);
            TextViewBindingAdapter.setText(this.priceText, priceTextViewModelRebateMoney);
            this.dismissButton.setSelected(showVipFlag);
            this.memberLayout.setSelected(showVip);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            this.adImage.setVisibility(adVisible);
            ImageViewBindingAdapter.setImageDrawable(this.adImage, adDrawable);
        }

        if ((dirtyFlags & 0x310L) != 0) {
            this.showCountBinding.getRoot().setVisibility(countVisible);
        }

        if ((dirtyFlags & 0x308L) != 0) {
            this.couponBinding.getRoot().setVisibility(couponVisible);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, albumName);
        }

        if ((dirtyFlags & 0x384L) != 0) {
            this.memberLayout.setVisibility(memberVisible);
        }

        // The included bindings run last, after their items were set above, so they bind the new
        // sub-models in the same pass.
        executeBindingsOn(this.titleBarBinding);
        executeBindingsOn(this.countdownBinding);
        executeBindingsOn(this.albumItemBinding);
        executeBindingsOn(this.showCountBinding);
        executeBindingsOn(this.giftBinding);
        executeBindingsOn(this.couponBinding);
        executeBindingsOn(this.qqGuideBinding);
        executeBindingsOn(this.bottomPanelBinding);
    }

    // Listener Stub Implementations
    public static class MemberClickListener implements View.OnClickListener
    {
        /**
         * The model that onClick forwards to; it is reassigned on each model or full refresh.
         */
        private BuyWholePurchaseViewModel viewModel;

        public MemberClickListener setViewModel(BuyWholePurchaseViewModel value)
        {
            this.viewModel = value;
            // Returning null for a null model makes executeBindings install no click listener, so
            // this binding never wires up a listener whose model is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.viewModel.onMemberClick(arg0);
        }
    }

    public static class DismissClickListener implements View.OnClickListener
    {
        /**
         * The dialog model for dismiss clicks, reassigned on each model or full refresh.
         */
        private BuyWholePurchaseViewModel viewModel;

        public DismissClickListener setViewModel(BuyWholePurchaseViewModel value)
        {
            this.viewModel = value;
            // A null model gives a null listener, which removes the click listener from
            // dismissButton.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.viewModel.onDismissClick(arg0);
        }
    }

    public static class AdClickListener implements View.OnClickListener
    {
        /**
         * The advert image model, taken from the dialog model's reporter field.
         */
        private AdvertImageViewModel viewModel;

        public AdClickListener setViewModel(AdvertImageViewModel value)
        {
            this.viewModel = value;
            // A null reporter gives a null result, which clears the adImage click listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0)
        {
            this.viewModel.onClick(arg0);
        }
    }
}
