/*
 * Binds a category label. A TextView in a FrameLayout root shows the CategoryItemViewModel2's
 * categoryName and takes its selected state and color from the item's isSelected flag, and the
 * root passes clicks to the item. setItem and changes to the two observable fields set dirty bits
 * and request a rebind. executeBindings reads and clears the bits under the lock, re-registers
 * isSelected in slot 0 and categoryName in slot 1, and updates only the views whose masks match.
 * Bit 1 is isSelected, bit 2 categoryName, bit 4 the item and bit 8 a full rebind.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class TextItemLayoutBinding extends TextItemBinding2
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView textView;
    private long dirtyFlags = -1L;

    public TextItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private TextItemLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Two observable slots. The views are taken by index from mapBindings: 0 is the root and 1
        // is the text view.
        super(bindingComponent, view, 2);
        this.rootLayout = ((FrameLayout)boundViews[0]);
        this.rootLayout.setTag(null);
        this.textView = ((TextView)boundViews[1]);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 on its own matches masks 0xC, 0xD and 0xE, so the first pass sets the listener,
            // the selected state, the color and the text.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        if (24 == variableId) {
            setItem((CategoryItemViewModel2)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable CategoryItemViewModel2 item)
    {
        this.item = item;
        synchronized (this) {
            // Bit 4 is in every mask, so a new item refreshes the listener, the selected state,
            // the color and the text.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId) {
        case 0:
            return onChangeEnabled((ObservableBoolean)object, fieldId);
        case 1:
            return onChangeText((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId)
    {
        // Only the whole-value change (fieldId 0) counts; any other id returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        ObservableBoolean selectedField = null;
        int textColor = 0;
        CategoryItemViewModel2 item = this.item;
        String text;
        if ((flags & 0xFL) != 0L)
        {
            // 0xD is bits 1, 4 and 8. Example: isSelected turns true, so flags is 1. The color is
            // looked up with skinT1 and applied together with the selected state, while 1 & 0xE
            // and 1 & 0xC are both 0, so the text and the listener stay as they are.
            if ((flags & 0xDL) != 0L)
            {
                if (item != null)
                    selectedField = item.isSelected;
                // The registration follows the current item. A null item leaves selected false,
                // which gives the skinT3 color.
                updateRegistration(0, selectedField);
                if (selectedField != null)
                    selected = selectedField.get();
                if ((flags & 0xDL) != 0L)
                {
                    if (selected)
                        flags |= 32L;
                    else
                        flags |= 16L;
                }
                // Selected items use the primary skin text color, others the tertiary one
                textColor = selected ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT3);
            }
            // 0xE is bits 2, 4 and 8, so a name change reads only the text again and leaves the
            // color alone.
            if ((flags & 0xEL) != 0L)
            {
                ObservableField<String> textField;
                if (item != null)
                    textField = item.categoryName;
                else
                    textField = null;
                updateRegistration(1, textField);
                if (textField != null)
                    text = textField.get();
                else
                    text = null;
            }
            else
            {
                text = null;
            }
        }
        else
        {
            text = null;
        }
        // The item is the click listener. Mask 0xC limits rebinding it to a new item or a full
        // rebind, and a null item clears it.
        if ((flags & 0xCL) != 0L)
        {
            this.rootLayout.setOnClickListener(item);
        }
        if ((flags & 0xDL) != 0L)
        {
            ViewBindings.bindSelected(this.textView, selected);
            this.textView.setTextColor(textColor);
        }
        // A missing field or item sets null text.
        if ((flags & 0xEL) != 0L)
            TextViewBindingAdapter.setText(this.textView, text);
    }
}
