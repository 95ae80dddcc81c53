/*
 * Concrete option binding that drives a FrameLayout root and one TextView from the three inputs of
 * RecordOptionBinding. Each setter stores its value, sets one bit in mDirtyFlags (1 listener, 2
 * selected, 4 text) and requests a rebind. executeBindings later snapshots and clears those bits
 * under the lock and updates only the views whose inputs changed. invalidateAll sets bit 8, which
 * every update checks, so the first pass applies all three inputs.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class RecordOptionTextBinding extends RecordOptionBinding {
    /**
     * Both are null: the layout has no includes and no views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView textView;
    private long mDirtyFlags;

    public RecordOptionTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the FrameLayout root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private RecordOptionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable ids 1, 14 and 23 map to the three setters, and any other id returns false. For
        // id 14 the value is unboxed, so it must be a non-null Boolean or the cast throws.
        if (1 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else if (14 == variableId) {
            this.setSelected((boolean)variable);
        } else if (23 == variableId) {
            this.setText((CharSequence) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable CharSequence text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        // This binding registers no observable fields, so no field change can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // The bits are cleared inside the lock, so a setter that runs during this pass sets a
            // fresh bit and is applied on the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final boolean selected = this.selected;
        final CharSequence text = this.text;
        // 0xA is the selected bit plus the invalidate-all bit. For example, setSelected(true)
        // alone leaves flags at 2, so only the colour (radio_script_bg) and the selected state are
        // pushed, and the text and listener are left alone.
        final long n = mDirtyFlags & 0xAL;
        int n2 = 0;
        if (n != 0L) {
            if ((mDirtyFlags & 0xAL) != 0x0L) {
                if (selected) {
                    // Bits 32 and 16 only record, on the local copy, which colour branch was
                    // taken.
                    mDirtyFlags |= 32L;
                }
                else {
                    mDirtyFlags |= 16L;
                }
            }
            if (selected) {
                n2 = getColorFromResource(this.textView, R.color.radio_script_bg);
            }
            else {
                n2 = getColorFromResource(this.textView, R.color.radio_color_white_a40p);
            }
        }
        if ((0xCL & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            this.textView.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.textView.setTextColor(n2);
            this.textView.setSelected(selected);
        }
    }
}
