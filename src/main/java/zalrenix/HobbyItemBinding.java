/*
 * Binds a hobby item row. The title view shows the item's done text, and when an item is set,
 * clicking the title calls the item's onDoneClick. Bits 1, 2 and 4 track a change of the done-text
 * observable, a new item and a full invalidation. executeBindings re-reads the done text and
 * re-registers its observer on any of these bits, but rebuilds the click listener only for bits 2
 * or 4. The recycler view is mapped but gets no values here.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class HobbyItemBinding extends HobbyItemBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first bind with a non-null item and reused afterwards; only its item
     * is swapped.
     */
    private ItemClickListener clickHandler;
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public HobbyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root layout, 1 the title view and 2 the recycler view found
        // by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HobbyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because both masks used in executeBindings, 7 and 6, contain
            // it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted and routed to setItem; any other id returns false.
        if (24 == variableId) {
            setItem((ChannelTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelTabViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 holds the ObservableField returned by item.getDoneText(), registered in
        // executeBindings.
        return onChangeItemDoneText((ObservableField) object, fieldId);
    }

    private boolean onChangeItemDoneText(ObservableField<String> ItemDoneText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        ObservableField<String> itemDoneText;
        String itemDoneTextGet;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelTabViewModel item = this.mItem;
        ItemClickListener vItemOnDoneClickAndroidViewViewOnClickListener = null;
        // Example: if only the done text changes, the flags are 1. 7 & 1 is non-zero, so the text
        // is re-read and shown, while 6 & 1 is 0, so the listener is neither rebuilt nor
        // reattached.
        if ((7 & dirtyFlags2) != 0) {
            if ((6 & dirtyFlags2) != 0 && item != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new ItemClickListener();
                }
                // With a null item this stays null, so the title's click listener is removed
                // below.
                vItemOnDoneClickAndroidViewViewOnClickListener = this.clickHandler.bind(item);
            }
            if (item != null) {
                itemDoneText = item.getDoneText();
            } else {
                itemDoneText = null;
            }
            // Moves slot 0's observer to the current item's done-text field; with no item the slot
            // is unregistered and the title text is set to null.
            updateRegistration(0, itemDoneText);
            if (itemDoneText != null) {
                itemDoneTextGet = itemDoneText.get();
            } else {
                itemDoneTextGet = null;
            }
        } else {
            itemDoneTextGet = null;
        }
        if ((7 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemDoneTextGet);
        }
        if ((6 & dirtyFlags2) != 0) {
            this.titleView.setOnClickListener(vItemOnDoneClickAndroidViewViewOnClickListener);
        }
    }

    public static class ItemClickListener implements View.OnClickListener {
        private ChannelTabViewModel item;

        /**
         * Returns null for a null item, so the caller attaches no listener; otherwise returns this
         * same instance, now pointing at the new item.
         */
        public ItemClickListener bind(ChannelTabViewModel item) {
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View __view) {
            this.item.onDoneClick(__view);
        }
    }
}
