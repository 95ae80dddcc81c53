/*
 * Binds a BuyJindouViewModel2 to the pay-button layout: six tiered PayUnitButtons that each show a
 * price and count, a money-input button, a confirm button and a title text. Each observable field
 * of the view model is registered in one of sixteen slots, and a change in a slot sets one bit in
 * dirtyFlags. Setting the view model sets bit 65536, and first-time setup sets bit 131072.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks overlap them. Typing in the money input works in the other direction and writes the
 * amount back into the model's customAmount.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.pay.widget.PayUnitButton;

public class PayButtonsBinding extends PayButtonsBaseBinding {

    /**
     * Both stay null and are passed to mapBindings, which then fills the ten-entry view array from
     * the layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // Writes the amount typed into the money input back to the view model.
    private InverseBindingListener countListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The amount is read from the input first. If the model or its customAmount field is
            // missing, the value is simply dropped.
            int amount = PayUnitButtonBindings.getEditMoney(moneyInputButton);
            BuyJindouViewModel2 viewModel2 =viewModel;
            if ((viewModel2 != null ? true : false)) {
                ObservableInt customAmount = viewModel2.customAmount;
                if ((customAmount == null ? false : true)) {
                    // Setting customAmount notifies slot 6, which sets bit 64. The next
                    // executeBindings then pushes the same amount back into the input through
                    // setEditMoney.
                    customAmount.set(amount);
                }
            }
        }
    }
            ;
    /**
     * Starts with every bit set, but the constructor's invalidateAll at once replaces it with
     * 131072. Bits 0 to 15 mirror the sixteen observable slots, 65536 marks a new view model and
     * 131072 marks first-time setup.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView titleTextView;

    public PayButtonsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the layout's ten views into an array whose indices the private
        // constructor relies on.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    private PayButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 16 is the number of observable slots this binding registers. In the array, index 0 is
        // the container, 1 the title text, 2 to 7 the six unit buttons in order, 8 the money input
        // and 9 the confirm button.
        super(dataBindingComponent, view, 16, (Button) objArr[9], (PayUnitButton) objArr[2], (PayUnitButton) objArr[3], (PayUnitButton) objArr[4], (PayUnitButton) objArr[5], (PayUnitButton) objArr[6], (PayUnitButton) objArr[7], (PayUnitButton) objArr[8], (LinearLayout) objArr[0]);
        // Each bound view's tag is cleared, and setRootTag then ties the root view to this
        // binding. invalidateAll at the end queues the first full pass.
        confirmButton.setTag(null);
        firstUnitButton.setTag(null);
        secondUnitButton.setTag(null);
        thirdUnitButton.setTag(null);
        fourthUnitButton.setTag(null);
        fifthUnitButton.setTag(null);
        sixthUnitButton.setTag(null);
        moneyInputButton.setTag(null);
        titleTextView = (TextView) objArr[1];
        titleTextView.setTag(null);
        buttonContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 131072 is the setup bit. Every mask tested in executeBindings includes it, so the
            // next pass rebinds every view, and only this bit installs the money-input listener.
            dirtyFlags = 131072;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a field change, a new model or setup, means a binding pass
            // is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 24 is the only one this layout accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (24 != i) {
            return false;
        }
        setViewModel((BuyJindouViewModel2) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable BuyJindouViewModel2 buyJindouViewModel) {
        // Bit 65536 is part of every model-dependent mask, so the next pass rereads each field
        // from the new model and moves each slot's registration onto it. With a null model, counts
        // and prices become 0 and texts null.
        this.viewModel = buyJindouViewModel;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot number that executeBindings passed to updateRegistration, and i2 is the
        // changed property id. The slot, not the handler's name, decides the bit: for example,
        // slot 6 is customAmount and sets bit 64. Returning true lets the base class request a
        // rebind.
        switch (i) {
            case 0:
                return onMinCountChanged((ObservableInt) obj, i2);
            case 1:
                return onTitleChanged((ObservableField) obj, i2);
            case 2:
                return onFirstPriceChanged((ObservableInt) obj, i2);
            case 3:
                return onSecondPriceChanged((ObservableInt) obj, i2);
            case 4:
                return onThirdPriceChanged((ObservableInt) obj, i2);
            case 5:
                return onFourthPriceChanged((ObservableInt) obj, i2);
            case 6:
                return onMoneyChanged((ObservableInt) obj, i2);
            case 7:
                return onSixthPriceChanged((ObservableInt) obj, i2);
            case 8:
                return onSeventhPriceChanged((ObservableInt) obj, i2);
            case 9:
                return onEighthPriceChanged((ObservableInt) obj, i2);
            case 10:
                return onNinthPriceChanged((ObservableInt) obj, i2);
            case 11:
                return onTenthPriceChanged((ObservableInt) obj, i2);
            case 12:
                return onEleventhPriceChanged((ObservableInt) obj, i2);
            case 13:
                return onTwelfthPriceChanged((ObservableInt) obj, i2);
            case 14:
                return onVisibleChanged((ObservableBoolean) obj, i2);
            case 15:
                return onTextChanged((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    private boolean onMinCountChanged(ObservableInt observableInt, int i) {
        // ObservableInt and ObservableField report a set with property id 0, so only that id marks
        // the slot. Any other id leaves dirtyFlags alone and returns false, and every handler
        // below follows the same rule with its own bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFirstPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onSecondPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onThirdPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFourthPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onMoneyChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 6 holds customAmount, so this bit is also set right after countListener writes
            // a typed amount.
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onSixthPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onSeventhPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onEighthPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onNinthPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onTenthPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onEleventhPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onTwelfthPriceChanged(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onVisibleChanged(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 14 holds isCustomEnabled. This one bit therefore drives the visibility of both
            // the sixth button and the money input.
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onTextChanged(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The bits are taken and cleared in one locked step. A change that arrives while views are
        // being updated sets a fresh bit for the following pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values start at zero or null, and the else branches below set the same defaults. A value
        // computed under a mask is applied to a view only under that same mask, so these defaults
        // never reach a view.
        int tier1Count = 0;
        ObservableInt tier3CountField = null;
        int tier4Count = 0;
        int tier3Price = 0;
        int tier6Price = 0;
        int titleVisibility = 0;
        int tier2Price = 0;
        int tier6Count = 0;
        ObservableInt tier3PriceField = null;
        BuyJindouViewModel2 currentViewModel = this.viewModel;
        int tier5Price;
        int tier5Count;
        int tier4Price;
        int moneyInputVisibility;
        int sixthButtonVisibility;
        String payButtonText;
        int tier2Count;
        String descriptionText;
        int tier3Count;
        int tier1Price;
        int customAmount;
        // 262143 covers all eighteen bits. When none is set, no field is read and no view is
        // touched.
        if ((262143 & dirty) != 0) {
            // 204801 is 131072 + 65536 + 8192 + 1: setup, a new model, slot 13 (tier3Price) or
            // slot 0 (tier3Count). Both fields are reread and reregistered together because the
            // third button shows them as one pair.
            if ((204801 & dirty) != 0) {
                if (currentViewModel != null) {
                    tier3CountField = currentViewModel.tier3Count;
                    tier3PriceField = currentViewModel.tier3Price;
                }
                // updateRegistration moves the slot's listener onto the current observable, so
                // after a model swap the old fields stop reporting. A null field leaves the slot
                // with no listener.
                updateRegistration(0, tier3CountField);
                updateRegistration(13, tier3PriceField);
                // A missing model or field yields 0 here, just as it does for every other count
                // and price below.
                tier3Count = tier3CountField != null ? tier3CountField.get() : 0;
                if (tier3PriceField != null) {
                    tier3Price = tier3PriceField.get();
                }
            } else {
                tier3Count = 0;
            }
            // 196610 adds bit 2, which is slot 1 (descriptionText). BindingUtils.emptyToGone
            // derives the title's visibility from the same text, so text and visibility always
            // change in the same pass.
            if ((196610 & dirty) != 0) {
                ObservableField<String> descriptionField = currentViewModel != null ? currentViewModel.descriptionText : null;
                updateRegistration(1, descriptionField);
                descriptionText = descriptionField != null ? descriptionField.get() : null;
                titleVisibility = BindingUtils.emptyToGone(descriptionText);
            } else {
                descriptionText = null;
            }
            // 196644 adds bits 4 and 32, which are slots 2 and 5: the sixth button's price and
            // count.
            if ((196644 & dirty) != 0) {
                ObservableInt tier6PriceField = currentViewModel != null ? currentViewModel.tier6Price : null;
                ObservableInt tier6CountField = currentViewModel != null ? currentViewModel.tier6Count : null;
                updateRegistration(2, tier6PriceField);
                updateRegistration(5, tier6CountField);
                if (tier6PriceField != null) {
                    tier6Price = tier6PriceField.get();
                }
                if (tier6CountField != null) {
                    tier6Count = tier6CountField.get();
                }
            }
            // 196632 adds bits 8 and 16, which are slots 3 and 4: the second button's price and
            // count.
            if ((196632 & dirty) != 0) {
                ObservableInt tier2PriceField = currentViewModel != null ? currentViewModel.tier2Price : null;
                ObservableInt tier2CountField = currentViewModel != null ? currentViewModel.tier2Count : null;
                updateRegistration(3, tier2PriceField);
                updateRegistration(4, tier2CountField);
                if (tier2PriceField != null) {
                    tier2Price = tier2PriceField.get();
                }
                tier2Count = tier2CountField != null ? tier2CountField.get() : 0;
            } else {
                tier2Count = 0;
            }
            // 196672 adds bit 64, which is slot 6: the custom amount shown in the money input.
            if ((196672 & dirty) != 0) {
                ObservableInt customAmountField = currentViewModel != null ? currentViewModel.customAmount : null;
                updateRegistration(6, customAmountField);
                customAmount = customAmountField != null ? customAmountField.get() : 0;
            } else {
                customAmount = 0;
            }
            // 197760 adds bits 128 and 1024, which are slots 7 and 10: the fifth button's price
            // and count.
            if ((197760 & dirty) != 0) {
                ObservableInt tier5PriceField = currentViewModel != null ? currentViewModel.tier5Price : null;
                ObservableInt tier5CountField = currentViewModel != null ? currentViewModel.tier5Count : null;
                updateRegistration(7, tier5PriceField);
                updateRegistration(10, tier5CountField);
                tier5Price = tier5PriceField != null ? tier5PriceField.get() : 0;
                tier5Count = tier5CountField != null ? tier5CountField.get() : 0;
            } else {
                tier5Price = 0;
                tier5Count = 0;
            }
            // 197376 adds bits 256 and 512, which are slots 8 and 9: the first button's price and
            // count.
            if ((197376 & dirty) != 0) {
                ObservableInt tier1PriceField = currentViewModel != null ? currentViewModel.tier1Price : null;
                ObservableInt tier1CountField = currentViewModel != null ? currentViewModel.tier1Count : null;
                updateRegistration(8, tier1PriceField);
                updateRegistration(9, tier1CountField);
                tier1Price = tier1PriceField != null ? tier1PriceField.get() : 0;
                tier1Count = tier1CountField != null ? tier1CountField.get() : 0;
            } else {
                tier1Price = 0;
                tier1Count = 0;
            }
            // 202752 adds bits 2048 and 4096, which are slots 11 and 12: the fourth button's price
            // and count.
            if ((202752 & dirty) != 0) {
                ObservableInt tier4PriceField = currentViewModel != null ? currentViewModel.tier4Price : null;
                ObservableInt tier4CountField = currentViewModel != null ? currentViewModel.tier4Count : null;
                updateRegistration(11, tier4PriceField);
                updateRegistration(12, tier4CountField);
                tier4Price = tier4PriceField != null ? tier4PriceField.get() : 0;
                tier4Count = tier4CountField != null ? tier4CountField.get() : 0;
            } else {
                tier4Price = 0;
                tier4Count = 0;
            }
            // 212992 adds bit 16384, which is slot 14. One boolean yields two visibilities, so the
            // sixth button and the money input are always updated together.
            if ((212992 & dirty) != 0) {
                ObservableBoolean customEnabledField = currentViewModel != null ? currentViewModel.isCustomEnabled : null;
                updateRegistration(14, customEnabledField);
                // A missing model or field counts as false.
                boolean customEnabled = customEnabledField != null ? customEnabledField.get() : false;
                // The money input replaces the sixth button while a custom amount is enabled.
                moneyInputVisibility = BindingUtils.booleanToVisibility(customEnabled);
                sixthButtonVisibility = BindingUtils.booleanToVisibility(!customEnabled);
            } else {
                sixthButtonVisibility = 0;
                moneyInputVisibility = 0;
            }
            // 229376 adds bit 32768, which is slot 15: the confirm button's text.
            if ((229376 & dirty) != 0) {
                ObservableField<String> payButtonTextField = currentViewModel != null ? currentViewModel.payButtonText : null;
                updateRegistration(15, payButtonTextField);
                payButtonText = payButtonTextField != null ? payButtonTextField.get() : null;
            } else {
                payButtonText = null;
            }
        } else {
            payButtonText = null;
            sixthButtonVisibility = 0;
            tier5Price = 0;
            tier2Count = 0;
            descriptionText = null;
            moneyInputVisibility = 0;
            tier5Count = 0;
            tier6Count = 0;
            tier2Price = 0;
            tier3Count = 0;
            titleVisibility = 0;
            tier4Price = 0;
            tier1Price = 0;
            tier6Price = 0;
            customAmount = 0;
            tier3Price = 0;
        }
        // 196608 means setup or a new model only. The model itself is passed as the click handler
        // for the confirm button and every unit button, so field changes never rewire the
        // handlers.
        if ((196608 & dirty) != 0) {
            this.confirmButton.setOnClickListener(currentViewModel);
            PayUnitButtonBindings.setOnClick(this.firstUnitButton, currentViewModel);
            PayUnitButtonBindings.setOnClick(this.secondUnitButton, currentViewModel);
            PayUnitButtonBindings.setOnClick(this.thirdUnitButton, currentViewModel);
            PayUnitButtonBindings.setOnClick(this.fourthUnitButton, currentViewModel);
            PayUnitButtonBindings.setOnClick(this.fifthUnitButton, currentViewModel);
            PayUnitButtonBindings.setOnClick(this.sixthUnitButton, currentViewModel);
            PayUnitButtonBindings.setOnClick(this.moneyInputButton, currentViewModel);
        }
        if ((229376 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, payButtonText);
        }
        // Each tier button gets its price and count in one call, under the same mask that read
        // them.
        if ((197376 & dirty) != 0) {
            PayUnitButtonBindings.setButtonMoney(this.firstUnitButton, tier1Price, tier1Count);
        }
        if ((196632 & dirty) != 0) {
            PayUnitButtonBindings.setButtonMoney(this.secondUnitButton, tier2Price, tier2Count);
        }
        if ((204801 & dirty) != 0) {
            PayUnitButtonBindings.setButtonMoney(this.thirdUnitButton, tier3Price, tier3Count);
        }
        if ((202752 & dirty) != 0) {
            PayUnitButtonBindings.setButtonMoney(this.fourthUnitButton, tier4Price, tier4Count);
        }
        if ((197760 & dirty) != 0) {
            PayUnitButtonBindings.setButtonMoney(this.fifthUnitButton, tier5Price, tier5Count);
        }
        if ((212992 & dirty) != 0) {
            this.sixthUnitButton.setVisibility(sixthButtonVisibility);
            this.moneyInputButton.setVisibility(moneyInputVisibility);
        }
        // The sixth button's price and count are still set while the custom-amount switch hides
        // it.
        if ((196644 & dirty) != 0) {
            PayUnitButtonBindings.setButtonMoney(this.sixthUnitButton, tier6Price, tier6Count);
        }
        // Pushing the amount into the input here is what makes a value set by countListener or by
        // the model appear in the field.
        if ((196672 & dirty) != 0) {
            this.moneyInputButton.setEditMoney(customAmount);
        }
        // Only the setup bit installs the listener, so it is attached once per invalidateAll, not
        // on every model change. countListener reads viewModel when it fires, so it still follows
        // model swaps.
        if ((131072 & dirty) != 0) {
            PayUnitButtonBindings.setEditMoneyListener(this.moneyInputButton, this.countListener);
        }
        if ((196610 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, descriptionText);
            this.titleTextView.setVisibility(titleVisibility);
        }
    }
}
