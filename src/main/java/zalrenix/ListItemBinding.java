/*
 * Binds one list row's three text views and a container layout to a PlaCardViewModel set as
 * variable 24, pushing its observable texts, text sizes and rotation into those views. setItem and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock. For each set bit it re-reads one observable,
 * re-registers a listener on it and writes the value to its view. Local field ids 0 to 6 own bits
 * 0x1 to 0x40, bit 0x80 means the item was replaced and 0x100 means everything is stale, so either
 * of the last two refreshes all seven values.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete row binding; the view fields it writes (titleView, subtitleView, containerLayout,
 * footerView) and the item field it reads are inherited from TextBlockLayoutBinding.
 */
public class ListItemBinding extends TextBlockLayoutBinding {

    /**
     * Both null: the row has no included layouts and no id-only views, so mapBindings fills its
     * five-entry array from the layout's bound views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Root RelativeLayout at index 0 of the mapped array, kept only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Public entry point: mapBindings collects five bound views from root into an array, which the
     * private constructor then unpacks by index.
     */
    public ListItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields, matching ids 0 to 6 used by onFieldChange and
        // updateRegistration; indices 1 to 4 are cast to the view types the superclass takes.
        super(bindingComponent, root, 7
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears each bound view's tag once mapping has read it; setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.containerLayout.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Runs last so the views are already stored; it replaces the all-ones initial flags with
        // just 0x100, which still selects every section.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x100, which every mask in executeBindings includes, so the next
     * pass re-reads and rewrites all seven values; any narrower bits dropped here are covered by
     * that full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings takes the flags; the read happens under the same
     * lock the writers hold.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 24, the id setItem reports through notifyPropertyChanged; any other
     * id changes nothing and returns false, and a value that is not a PlaCardViewModel fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((PlaCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x80 so all seven sections re-read it, notifies property 24 and
     * requests a rebind. A null item is allowed and makes executeBindings write null text, size 0
     * and rotation 0.
     */
    @Override
    public void setItem(@Nullable PlaCardViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Receives the local field id under which an observable was registered and routes it to the
     * handler that sets that id's bit; any id outside 0 to 6 returns false. The ids follow the
     * updateRegistration calls: 0 monthTextSize, 1 dayText, 2 addressText, 3 addressTextSize, 4
     * monthText, 5 dayTextSize, 6 rotation.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBadge((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelCaption((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelOffset((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAlpha((ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is 0, the id an observable reports when its
     * whole value changes, and returns true so a rebind follows. Here bit 0x1 is the monthTextSize
     * bit, which sets footerView's text size.
     */
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is the dayText bit, which drives subtitleView's text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the addressText bit, which drives titleView's text.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is the addressTextSize bit, which drives titleView's text size.
     */
    private boolean onChangeViewModelBadge(ObservableInt ViewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the monthText bit, which drives footerView's text.
     */
    private boolean onChangeViewModelCaption(ObservableField<String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the dayTextSize bit, which drives subtitleView's text size.
     */
    private boolean onChangeViewModelOffset(ObservableInt ViewModelOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the rotation bit, which drives containerLayout's rotation.
     */
    private boolean onChangeViewModelAlpha(ObservableFloat ViewModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives while views are being
     * written sets fresh bits and causes another pass instead of being lost. Example: only dayText
     * changed, so dirtyFlags is 0x2. 0x182 & 0x2 is nonzero while every other mask gives 0, so
     * only dayText is re-read and only subtitleView's text is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDayTextSize = 0;
        ObservableInt viewModelMonthTextSize = null;
        PlaCardViewModel item = null;
        int viewModelMonthTextSizeGet = 0;
        float viewModelAlphaGet = 0.0f;
        String viewModelMonthTextGet = null;
        String viewModelTitleGet = null;
        String viewModelDayTextGet = null;
        ObservableField<String> viewModelDayText = null;
        ObservableField<String> viewModelMonthText = null;
        ObservableField<String> viewModelTitle = null;
        ObservableFloat viewModelAlpha = null;
        ObservableInt viewModelDayTextSizeField = null;
        int viewModelTitleSizeGet = 0;
        ObservableInt viewModelTitleSize = null;
        // Reads the item once so every section of this pass uses the same instance.
        item = this.item;

        // 0x1ff is the union of all nine bits; each inner mask is one field bit plus 0x80 (item
        // replaced) and 0x100 (full invalidate).
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {

                    if (item != null) {
                        // read item.monthTextSize
                        viewModelMonthTextSize = item.monthTextSize;
                    }
                    // Ties local field 0 to the observable now held by the item, so the listener
                    // follows whichever item is current and later changes come back through
                    // onFieldChange.
                    updateRegistration(0, viewModelMonthTextSize);


                    // With no item or no observable the value keeps its default of 0.
                    if (viewModelMonthTextSize != null) {
                        // read item.monthTextSize.get()
                        viewModelMonthTextSizeGet = viewModelMonthTextSize.get();
                    }
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (item != null) {
                        // read item.dayText
                        viewModelDayText = item.dayText;
                    }
                    updateRegistration(1, viewModelDayText);


                    if (viewModelDayText != null) {
                        // read item.dayText.get()
                        viewModelDayTextGet = viewModelDayText.get();
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (item != null) {
                        // read item.addressText
                        viewModelTitle = item.addressText;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read item.addressText.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (item != null) {
                        // read item.addressTextSize
                        viewModelTitleSize = item.addressTextSize;
                    }
                    updateRegistration(3, viewModelTitleSize);


                    if (viewModelTitleSize != null) {
                        // read item.addressTextSize.get()
                        viewModelTitleSizeGet = viewModelTitleSize.get();
                    }
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (item != null) {
                        // read item.monthText
                        viewModelMonthText = item.monthText;
                    }
                    updateRegistration(4, viewModelMonthText);


                    if (viewModelMonthText != null) {
                        // read item.monthText.get()
                        viewModelMonthTextGet = viewModelMonthText.get();
                    }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                    if (item != null) {
                        // read item.dayTextSize
                        viewModelDayTextSizeField = item.dayTextSize;
                    }
                    updateRegistration(5, viewModelDayTextSizeField);


                    if (viewModelDayTextSizeField != null) {
                        // read item.dayTextSize.get()
                        viewModelDayTextSize = viewModelDayTextSizeField.get();
                    }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {

                    // item.rotation is read into the alpha-named locals; its value ends up in
                    // containerLayout.setRotation.
                    if (item != null) {
                        // read item.rotation
                        viewModelAlpha = item.rotation;
                    }
                    updateRegistration(6, viewModelAlpha);


                    if (viewModelAlpha != null) {
                        // read item.rotation.get()
                        viewModelAlphaGet = viewModelAlpha.get();
                    }
            }
        }
        // The writes use the same masks, so a view is touched only when its source was re-read in
        // this pass.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                TextViewBindingAdapter.setTextSize(this.titleView, viewModelTitleSizeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                TextViewBindingAdapter.setTextSize(this.subtitleView, viewModelDayTextSize);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelDayTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // View.setRotation exists only from API level 11, so on older builds the rotation is
            // skipped.
            if(getBuildSdkInt() >= 11) {

                this.containerLayout.setRotation(viewModelAlphaGet);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, viewModelMonthTextGet);
        }
        // footerView gets both monthText and monthTextSize, each under its own bit.
        if ((dirtyFlags & 0x181L) != 0) {

                TextViewBindingAdapter.setTextSize(this.footerView, viewModelMonthTextSizeGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
