/*
 * Binds an empty-state layout to a CommentViewModel3, showing its icon, primary text and secondary
 * text. setEmptyState, or a change to one of three observables, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then reads and clears the bits and refreshes only the views
 * whose source may have changed. Bits 1, 2 and 4 are the observables registered as local fields 0
 * to 2 (secondaryText, primaryText, iconRes), bit 8 is the model reference and bit 16 a full
 * refresh. The action button is exposed through the base class, but nothing here binds it.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class EmptyStateBinding extends FakeEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 16 before any pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The button is found by its id and placed at index 4; mapBindings fills the other four
        // slots.
        viewsWithIds.put(R.id.nodata_empty_button, 4);
    }

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields. The button is cast from slot 4 and, unlike
        // the other views, is neither tag-cleared nor bound here.
        super(bindingComponent, root, 3, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is enough, because every mask in executeBindings (25, 26, 28, 31) contains it.
            this.dirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setEmptyState((CommentViewModel3) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEmptyState(@Nullable CommentViewModel3 emptyState) {
        // Bit 8 is in every reading mask, so a new model refreshes the icon, title and subtitle
        // together.
        this.emptyState = emptyState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration id back to its handler; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChange((ObservableField) object, fieldId);
            case 1:
                return onSubtitleChange((ObservableField) object, fieldId);
            case 2:
                return onIconChange((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Registration 0 is the secondaryText field, so bit 1 refreshes the subtitle view. Only
     * fieldId 0 marks anything.
     */
    private boolean onTitleChange(ObservableField<String> mEmptyStatePrimaryText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registration 1 is primaryText, so bit 2 refreshes the title view.
     */
    private boolean onSubtitleChange(ObservableField<String> mEmptyStateSecondaryText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registration 2 is iconRes, so bit 4 reloads the icon drawable.
     */
    private boolean onIconChange(ObservableInt mEmptyStateIconRes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int primaryVis = 0;
        String primaryText = null;
        String subtitleText = null;
        int subtitleVis = 0;
        ObservableField observableField = null;
        Drawable iconDrawable = null;
        // Bits are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentViewModel3 vm = this.emptyState;
        if ((31 & dirtyFlags) != 0) {
            // Mask 25 is 16, 8 and 1. The subtitle text and its visibility come from the same
            // read, and BindingUtils.emptyToGone computes the visibility even when the text is
            // null.
            if ((25 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField = vm.secondaryText;
                } else {
                    observableField = null;
                }
                updateRegistration(0, observableField);
                if (observableField != null) {
                    subtitleText = (String) observableField.get();
                }
                subtitleVis = BindingUtils.emptyToGone(subtitleText);
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField observableField2;
                if (vm != null) {
                    observableField2 = vm.primaryText;
                } else {
                    observableField2 = null;
                }
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    primaryText = (String) observableField2.get();
                }
                // Title visibility comes from primaryText in the same way.
                primaryVis = BindingUtils.emptyToGone(primaryText);
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableInt observableInt;
                if (vm != null) {
                    observableInt = vm.iconRes;
                } else {
                    observableInt = null;
                }
                updateRegistration(2, observableInt);
                // With no model or no field, the resource id passed is 0. Whatever getDrawable2
                // returns is set on the icon as is.
                iconDrawable = ResourceUtils.getDrawable2(observableInt != null ? observableInt.get() : 0);
            }
        } else {
            subtitleText = null;
            primaryText = null;
        }
        if ((dirtyFlags & 28) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // Visibility is set before the text, both from the values read above. When the mask
        // misses, neither one is touched.
        if ((dirtyFlags & 26) != 0) {
            this.title.setVisibility(primaryVis);
            TextViewBindingAdapter.setText(this.title, primaryText);
        }
        if ((dirtyFlags & 25) != 0) {
            this.subtitle.setVisibility(subtitleVis);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
    }
}
