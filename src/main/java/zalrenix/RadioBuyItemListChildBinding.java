/*
 * Binds a price text model to a constraint layout with title, subtitle, name and price text views.
 * Four observable string fields report into onFieldChange, each setting one dirty bit, and
 * setViewModel and invalidateAll set the higher bits. executeBindings snapshots the mask, re-reads
 * the matching fields, re-registers their observers and sets text. The price view also gets a
 * paint flag, applied on a full rebind only.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class RadioBuyItemListChildBinding extends RadioBuyItemViewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the gap view's id to slot 5, so mapBindings finds that view by its id; together with
     * the tagged views this gives six slots, 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 0x1-0x8: observable fields, 0x10: view model, 0x20: full rebind.
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept here because the base exposes only the title, subtitle, gap and price views.
     */
    @NonNull
    private final TextView nameView;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gap_view, 5);
    }

    public RadioBuyItemListChildBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, INCLUDES, sViewsWithIds));
    }

    private RadioBuyItemListChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the observer slot count, 0 to 3. The gap view from slot 5 is located by id and
        // gets no setTag(null) below.
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[2], (View) bindings[5], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        titleView.setTag(null);
        subtitleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameView = (TextView) bindings[3];
        nameView.setTag(null);
        priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings (49, 50, 52, 56 and 32), so a full rebind
            // re-reads all four fields and reapplies the paint flag.
            mDirtyFlags = 32;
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
        // Only id 24 is accepted; anything else returns false. A non-null object of another type
        // fails the cast.
        switch (variableId) {
            case 24:
                setViewModel((BuyPriceTextModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyPriceTextModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in the four text masks but not in the paint-flag mask 32, so a new view
            // model refreshes every text without touching the paint flag.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slots: 0 title (bit 0x1), 1 discountPrice (0x2), 2 originalPrice (0x4), 3 chargeDesc
        // (0x8). Routing follows the slot, so chargeDesc in slot 3 passes through
        // onChangeViewModelName, sets 0x8, matches mask 56 and updates subtitleView.
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModelTitle((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
                break;
            case 2:
                changed = onChangeViewModelPrice((ObservableField<String>) object, fieldId);
                break;
            case 3:
                changed = onChangeViewModelName((ObservableField<String>) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 marks the field dirty; other property ids return false. The other three
        // handlers work the same way.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelPrice = null;
        String viewModelPriceGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a new bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyPriceTextModel viewModel = this.viewModel;
        // 63 is 0x3F, which covers every bit.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 56 is 0x38: chargeDesc is registered at slot 3 and shown in subtitleView.
            if ((56 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.chargeDesc;
                }
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // 50 is 0x32: discountPrice is registered at slot 1 and shown in nameView.
            if ((50 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.discountPrice;
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            // 52 is 0x34: originalPrice is registered at slot 2 and shown in priceView.
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.originalPrice;
                }
                updateRegistration(2, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
        }
        // A missing view model or field leaves the text null.
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitleGet);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(subtitleView, viewModelSubtitleGet);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(nameView, viewModelNameGet);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(priceView, viewModelPriceGet);
        }
        // This runs only when 0x20 is set, which means the first bind or invalidateAll; view-model
        // swaps and field changes never reapply it. The value 17 is passed through as is.
        if ((32 & dirtyFlags) != 0) {
            TextViewBindings.bindPaintFlag(priceView, 17);
        }
    }
}
