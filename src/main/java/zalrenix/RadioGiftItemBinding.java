/*
 * Binds a gift list item to a GiftItemViewModel, watching twelve observable fields of the model,
 * each in its own observer slot. Every field change, a new model or a full invalidation sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-reads
 * only the observables whose bit, the model bit 0x1000 or the invalidation bit 0x2000 is set, and
 * writes only the views those bits touch. Slot n sets bit 1 << n, so slot 0 gives 0x1 and slot 11
 * gives 0x800. A mask such as 0x3008 therefore means this field, a new model, or everything. The
 * price flag is read only while the discount flag is true, through a derived bit 0x800000 set
 * within the same pass.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.RoundProgressBar;

public class RadioGiftItemBinding extends AbstractAlbumCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon layout is found by id. It fills slot 9 of the bindings array and is the
        // first RelativeLayout passed to the base constructor; the other nine slots come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.radio_gift_item_icon_layout, 9);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x2000 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ConstraintLayout layoutContent;
    @NonNull
    private final View viewDivider;

    public RadioGiftItemBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RadioGiftItemBinding(DataBindingComponent bindingComponent, View root,
                                 @NonNull Object[] bindings) {
        // Twelve observer slots are reserved, one per observable registered in executeBindings,
        // numbered 0 through 11.
        super(bindingComponent, root, 12, (TextView) bindings[6], (AsyncImageView) bindings[2], (RelativeLayout) bindings[9], (RelativeLayout) bindings[1], (RoundProgressBar) bindings[3], (TextView) bindings[7], (TextView) bindings[4]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[5];
        this.layoutContent.setTag(null);
        this.viewDivider = (View) bindings[8];
        this.viewDivider.setTag(null);
        // Clears the binding tags that mapBindings read to locate each of these views.
        this.titleText.setTag(null);
        this.cover.setTag(null);
        this.rightPanel.setTag(null);
        this.progress.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is part of every field mask in executeBindings, so the next pass re-reads and
            // rewrites every view.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the only one accepted, and it is routed to setData.
        if (24 == variableId) {
            setData((GiftItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable GiftItemViewModel Data) {
        this.data = Data;
        synchronized (this) {
            // Bit 0x1000 marks a new model. Every field mask includes it, so all observables are
            // re-read and re-registered against the new object.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, not the handler names: slot 1 holds
        // the model's discount flag, slot 2 its checked state, slot 3 its price origin text, slot
        // 6 its countdown flag, slot 7 its countdown-visible flag and slot 11 its price flag.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeProgress((ObservableInt) object, fieldId);
            case 5 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeClickable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onChangeMax((ObservableInt) object, fieldId);
            case 10 :
                return onChangeFooter((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeOpen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        // Only field id 0 counts as a change. Each handler below follows this pattern, with its
        // own bit equal to 1 shifted left by its slot number.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableField<String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickable(ObservableBoolean Clickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMax(ObservableInt Max, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ObservableField<String> Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpen(ObservableBoolean Open, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> titleTextGet = null;
        String titleTextDataGet = null;
        boolean selectedDataGet = false;
        int openDataVisibilityVisibilityGone = 0;
        String nameTextDataGet = null;
        int checkedStateSkinColor = 0;
        int progressDataGet = 0;
        boolean discountFlagDataGet = false;
        String radioUtilGetFormattedStringGiftSeco = null;
        int discountFlagDiscountFlagVisibilityGone = 0;
        // The model is read once into a local, so the whole pass works on a single object.
        GiftItemViewModel data = this.data;
        boolean clickableDataGet;
        Drawable iconDataGet;
        int maxDataGet;
        String footerDataGet;
        // dirty flag decode
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                // read data.titleText
                if (data != null) {
                    titleTextGet = data.getTitleText();
                }
                // Re-registering slot 0 moves its observer to the current title field, or detaches
                // it when the model or field is null. The value read here is shown in nameText
                // further down.
                updateRegistration(0, titleTextGet);
                if (titleTextGet != null) {
                    titleTextDataGet = titleTextGet.get();
                }
            }
            if ((dirtyFlags & 0x3802L) != 0) {
                // read data.discountFlag
                ObservableBoolean discountFlagGet;
                if (data != null) {
                    discountFlagGet = data.getDiscountFlag();
                } else {
                    discountFlagGet = null;
                }
                // The discount flag drives two results: it sets countText visibility directly and,
                // below, decides whether the price flag is read at all.
                updateRegistration(1, discountFlagGet);
                if (discountFlagGet != null) {
                    discountFlagDataGet = discountFlagGet.get();
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (discountFlagDataGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Mask 0x3802 also contains the price-flag bit 0x800. A price-flag change
                // therefore re-reads the discount flag too, and can set 0x800000, which gates the
                // price-flag read below.
                if ((dirtyFlags & 0x3802L) != 0) {
                    if (discountFlagDataGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    // data.discountFlag ? View.VISIBLE : View.GONE
                    discountFlagDiscountFlagVisibilityGone = discountFlagDataGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // read data.checkedState
                ObservableBoolean selectedGet;
                if (data != null) {
                    selectedGet = data.getCheckedState();
                } else {
                    selectedGet = null;
                }
                // The checked state picks one of two theme colours: skinT9 when true, and skinT2
                // when false or when the model is null. That colour later tints the divider
                // background, titleText and countText.
                updateRegistration(2, selectedGet);
                if (selectedGet != null) {
                    selectedDataGet = selectedGet.get();
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (selectedDataGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // data.checkedState.get() ? skinT9 : skinT2
                checkedStateSkinColor = selectedDataGet ? ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT9) : ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT2);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // read data.priceOriginText
                ObservableField<String> priceOriginTextGet;
                if (data != null) {
                    priceOriginTextGet = data.getPriceOriginText();
                } else {
                    priceOriginTextGet = null;
                }
                updateRegistration(3, priceOriginTextGet);
                // The price origin text, possibly null, is the only format argument to
                // gift_second_text, and the result becomes countText's text.
                radioUtilGetFormattedStringGiftSeco = RadioUtil.getFormattedString(R.string.gift_second_text, new Object[]{priceOriginTextGet != null ? priceOriginTextGet.get() : null});
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // read data.countdownSeconds
                ObservableInt progressGet;
                if (data != null) {
                    progressGet = data.getCountdownSeconds();
                } else {
                    progressGet = null;
                }
                updateRegistration(4, progressGet);
                if (progressGet != null) {
                    // A missing model or countdown-seconds field leaves progress at 0.
                    progressDataGet = progressGet.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                // read data.stockText
                ObservableField<String> nameTextGet;
                if (data != null) {
                    nameTextGet = data.getStockText();
                } else {
                    nameTextGet = null;
                }
                // Slot 5 watches the stock text, which is written to titleText at the end of the
                // pass.
                updateRegistration(5, nameTextGet);
                if (nameTextGet != null) {
                    nameTextDataGet = nameTextGet.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // read data.countdownFlag
                ObservableBoolean openGet;
                if (data != null) {
                    openGet = data.getCountdownFlag();
                } else {
                    openGet = null;
                }
                updateRegistration(6, openGet);
                boolean openDataGet;
                if (openGet != null) {
                    openDataGet = openGet.get();
                } else {
                    openDataGet = false;
                }
                // A false or missing countdown flag hides the progress view with View.GONE.
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (openDataGet) {
                        dirtyFlags = 0x8000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x4000L | dirtyFlags;
                    }
                }
                // data.countdownFlag.get() ? View.VISIBLE : View.GONE
                openDataVisibilityVisibilityGone = openDataGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // read data.countdownVisible
                ObservableBoolean clickableGet;
                if (data != null) {
                    clickableGet = data.getCountdownVisible();
                } else {
                    clickableGet = null;
                }
                // The countdown-visible flag only controls whether the root is clickable; it
                // counts as false when absent.
                updateRegistration(7, clickableGet);
                if (clickableGet != null) {
                    clickableDataGet = clickableGet.get();
                } else {
                    clickableDataGet = false;
                }
            } else {
                clickableDataGet = false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // read data.iconDrawable
                ObservableField<Drawable> iconGet;
                if (data != null) {
                    iconGet = data.getIconDrawable();
                } else {
                    iconGet = null;
                }
                updateRegistration(8, iconGet);
                if (iconGet != null) {
                    iconDataGet = iconGet.get();
                } else {
                    iconDataGet = null;
                }
            } else {
                iconDataGet = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                // read data.progressMax
                ObservableInt maxGet;
                if (data != null) {
                    maxGet = data.getProgressMax();
                } else {
                    maxGet = null;
                }
                updateRegistration(9, maxGet);
                if (maxGet != null) {
                    // A missing progress max falls back to 0.
                    maxDataGet = maxGet.get();
                } else {
                    maxDataGet = 0;
                }
            } else {
                maxDataGet = 0;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // read data.pictureUrl
                ObservableField<String> footerGet;
                if (data != null) {
                    footerGet = data.getPictureUrl();
                } else {
                    footerGet = null;
                }
                // The picture URL is passed to the cover after its drawable is set. In a full pass
                // the drawable is therefore applied first and the URL second.
                updateRegistration(10, footerGet);
                if (footerGet != null) {
                    footerDataGet = footerGet.get();
                } else {
                    footerDataGet = null;
                }
            } else {
                footerDataGet = null;
            }
        } else {
            // This branch runs only when no bit is set. Every write below is then skipped as well,
            // so these defaults never reach a view.
            clickableDataGet = false;
            footerDataGet = null;
            iconDataGet = null;
            maxDataGet = 0;
            discountFlagDiscountFlagVisibilityGone = 0;
            radioUtilGetFormattedStringGiftSeco = null;
            discountFlagDataGet = false;
            progressDataGet = 0;
            checkedStateSkinColor = 0;
        }
        boolean priceFlagDataGet;
        // 0x800000 is set above only when the discount flag was re-read and found true, so the
        // price flag stays unread while there is no discount.
        if ((dirtyFlags & 0x800000L) != 0) {
            // read data.priceFlag only while data.discountFlag is set
            ObservableBoolean priceFlagGet;
            if (data != null) {
                priceFlagGet = data.getPriceFlag();
            } else {
                priceFlagGet = null;
            }
            updateRegistration(11, priceFlagGet);
            if (priceFlagGet != null) {
                priceFlagDataGet = priceFlagGet.get();
            } else {
                priceFlagDataGet = false;
            }
        } else {
            priceFlagDataGet = false;
        }
        int discountFlagDiscountFlagVisibilityGone1;
        // The divider shows discount AND price. For example, discount true and price flag true
        // makes it VISIBLE, while discount false forces GONE whatever the price flag holds, even
        // when 0x800000 was not set in this pass.
        if ((dirtyFlags & 0x3802L) != 0) {
            // data.discountFlag && data.priceFlag.get()
            if (!discountFlagDataGet) {
                priceFlagDataGet = false;
            }
            if ((dirtyFlags & 0x3802L) != 0) {
                if (priceFlagDataGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            discountFlagDiscountFlagVisibilityGone1 = priceFlagDataGet ? View.VISIBLE : View.GONE;
        } else {
            discountFlagDiscountFlagVisibilityGone1 = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3080L) != 0) {
            // Each write below touches only views whose mask intersects the dirty bits taken at
            // the start of the pass.
            this.layoutRoot.setClickable(clickableDataGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Selection state and the themed colour always change together, because both come from
            // the checked state.
            this.layoutContent.setSelected(selectedDataGet);
            // The colour int is converted to a drawable so the divider's background can show it.
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(checkedStateSkinColor));
            this.titleText.setTextColor(checkedStateSkinColor);
            this.rightPanel.setSelected(selectedDataGet);
            this.countText.setTextColor(checkedStateSkinColor);
        }
        if ((dirtyFlags & 0x3802L) != 0) {
            // The divider is visible only when both the discount flag and the price flag are true.
            this.viewDivider.setVisibility(discountFlagDiscountFlagVisibilityGone1);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // titleText shows the stock text, and nameText, further down, shows the title text.
            TextViewBindingAdapter.setText(this.titleText, nameTextDataGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cover, iconDataGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            AsyncImageViewBindings.bindLoad(this.cover, footerDataGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.progress.setVisibility(openDataVisibilityVisibilityGone);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // When max and progress change in the same pass, max is applied before progress.
            this.progress.setMax(maxDataGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.progress.setProgress(progressDataGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.countText, radioUtilGetFormattedStringGiftSeco);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // countText is shown only while the discount flag is true.
            this.countText.setVisibility(discountFlagDiscountFlagVisibilityGone);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, titleTextDataGet);
        }
    }
}
