/*
 * Binds one picture-grid cell from a PicGridItemViewModel: a root RelativeLayout, an async image
 * view and a selection icon. setItem and the item's six observable fields set bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * and re-registers only the fields whose bits are set, and pushes the values to the views. The
 * constructor's invalidateAll sets the full-rebind bit 128, so the first pass binds everything
 * even before an item is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AsyncImageLayoutBinding extends AsyncImageBinding2
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark a change in observable slots 0 to 5, bit 64 marks a new item
     * and bit 128 a full rebind. The initial -1 sets every bit until the constructor's
     * invalidateAll narrows it to 128. All reads and writes happen under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public AsyncImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        // mapBindings returns the 3 mapped views, indexed as the private constructor reads them: 0
        // is the root, 1 is the image and 2 is the icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private AsyncImageLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Six observable slots, matching the slots 0 to 5 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, view, 6, (AsyncImageView)boundViews[1]);
        this.rootLayout = ((RelativeLayout)boundViews[0]);
        // Clearing each tag removes the marker used to find the view during mapping; setRootTag
        // then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.iconView = ((ImageView)boundViews[2]);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        // Starts with a full rebind so every view gets an initial value on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 128 on its own matches every mask in
            // executeBindings.
            this.dirtyFlags = 128L;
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
            setItem((PicGridItemViewModel)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable PicGridItemViewModel item)
    {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId) {
        case 0:
            return onChangeSelected((ObservableInt)object, fieldId);
        case 1:
            return onChangeTitle((ObservableField)object, fieldId);
        case 2:
            return onChangeCount((ObservableInt)object, fieldId);
        case 3:
            return onChangeVisibility((ObservableInt)object, fieldId);
        case 4:
            return onChangeOrder((ObservableInt)object, fieldId);
        case 5:
            return onChangeDesc((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeSelected(ObservableInt observableInt, int fieldId)
    {
        // fieldId 0 is the whole-value change that ObservableInt and ObservableField report from
        // set. Any other id is ignored and returns false, so no rebind follows; the handlers below
        // apply the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt observableInt, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt observableInt, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrder(ObservableInt observableInt, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDesc(ObservableField<String> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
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
            // The bits are read and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits and gets its own rebind, so it is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableInt sizeField = null;
        int iconVisibility = 0;
        int visibility = 0;
        String selectedDescription = null;
        String title = null;
        int size = 0;
        PicGridItemViewModel item = this.item;
        int placeholder;
        String imageUrl;
        // 0xFF covers bits 1 to 128. When none of them is set, every value keeps its default and
        // no view is touched.
        if ((flags & 0xFFL) != 0L) {
            // 0xC1 is 128 | 64 | 1. Example: only itemSize changes, so flags is 1. This block and
            // the size bindings near the end run, while every other mask gives 0 and those views
            // stay as they are.
            if ((flags & 0xC1L) != 0L)
            {
                if (item != null) {
                    sizeField = item.itemSize;
                }
                // Registering again on each pass moves the listener to the current item's field,
                // and drops it when the item is null.
                updateRegistration(0, sizeField);
                if (sizeField != null) {
                    size = sizeField.get();
                }
            }
            if ((flags & 0xC2L) != 0L)
            {
                ObservableField<String> titleField;
                if (item != null) {
                    titleField = item.contentDescription;
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((flags & 0xC4L) != 0L)
            {
                ObservableInt iconVisibilityField;
                if (item != null) {
                    iconVisibilityField = item.selectedVisibility;
                } else {
                    iconVisibilityField = null;
                }
                updateRegistration(2, iconVisibilityField);
                if (iconVisibilityField != null) {
                    iconVisibility = iconVisibilityField.get();
                }
                // 0 is View.VISIBLE, so any other value clears the root's content description.
                boolean iconVisible = iconVisibility == 0;
                if ((flags & 0xC4L) != 0L) {
                    if (iconVisible) {
                        flags |= 512L;
                    } else {
                        flags |= 256L;
                    }
                }
                // The description is only given while the selection icon is visible
                selectedDescription = iconVisible ? this.rootLayout.getResources().getString(R.string.has_selected) : null;
            }
            if ((flags & 0xC8L) != 0L)
            {
                ObservableInt visibilityField;
                if (item != null) {
                    visibilityField = item.editEffect;
                } else {
                    visibilityField = null;
                }
                updateRegistration(3, visibilityField);
                if (visibilityField != null) {
                    visibility = visibilityField.get();
                }
            }
            // 0xF0 is bits 16, 32, 64 and 128. A change to either the placeholder or the URL reads
            // and registers both, because the loader call needs the two together.
            if ((flags & 0xF0L) != 0L)
            {
                ObservableInt placeholderField;
                ObservableField<String> imageUrlField;
                if (item != null) {
                    placeholderField = item.defaultImageRes;
                    imageUrlField = item.pictureUrl;
                } else {
                    imageUrlField = null;
                    placeholderField = null;
                }
                updateRegistration(4, placeholderField);
                updateRegistration(5, imageUrlField);
                placeholder = placeholderField != null ? placeholderField.get() : 0;
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
                placeholder = 0;
            }
        } else {
            imageUrl = null;
            placeholder = 0;
            size = 0;
            title = null;
            selectedDescription = null;
            visibility = 0;
        }
        if ((flags & 0xC4L) != 0L)
        {
            // The SDK check gates only the content description; the icon's visibility below is set
            // regardless, using the raw value from selectedVisibility.
            if (getBuildSdkInt() >= 4)
                this.rootLayout.setContentDescription(selectedDescription);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((flags & 0xC8L) != 0L)
        {
            this.rootLayout.setVisibility(visibility);
        }
        // The item itself is the root's click listener, so the listener is rebound only for a new
        // item or a full rebind. A null item clears it.
        if ((flags & 0xC0L) != 0L)
        {
            this.rootLayout.setOnClickListener(item);
        }
        // One size value makes the icon and the image square. For example, size 120 sets width and
        // height 120 on both views and a clip size of 120 by 120 on the image.
        if ((flags & 0xC1L) != 0L)
        {
            ViewBindings.bindWidthAndHeight(this.iconView, size, size);
            ImageBindingAdapter.bindClipSize(this.imageView, size, size);
            ViewBindings.bindWidthAndHeight(this.imageView, size, size);
        }
        if (((flags & 0xC2L) != 0L) && (getBuildSdkInt() >= 4))
        {
            this.imageView.setContentDescription(title);
        }
        // The URL and the placeholder are always passed together; when the field is missing the
        // placeholder is 0.
        if ((flags & 0xF0L) != 0L)
        {
            ImageBindingAdapter.bindLoadWithDefault(this.imageView, imageUrl, placeholder);
        }
    }
}
