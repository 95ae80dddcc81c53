/*
 * Binds one FontGridItemViewModel to a square grid cell: a RelativeLayout root that holds a cover
 * image, a selection icon and a progress bar. Eight observable fields of the model each get their
 * own listener slot. A change in slot n sets bit 1<<n of dirtyFlags, setViewModel sets 256 and
 * invalidateAll sets 512. b() takes and clears those bits under the lock, re-reads only the field
 * groups whose mask they overlap, and pushes just those values onto the views. The setters
 * therefore only mark work, and b() does it.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public class ProgressImageBinding extends ProgressImageBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Pending-work bits, read and written only while holding this object's lock. The initial
     * all-ones value is replaced by 512 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView      selectedIcon;

    public ProgressImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views by index: 0 the root RelativeLayout, 1 the cover image, 2
        // the selection icon and 3 the progress bar. VIEW_IDS is null because none of them is
        // looked up by id.
        this(bindingComponent, root, ProgressImageBinding.mapBindings(bindingComponent, root, 4, ProgressImageBinding.INCLUDES, ProgressImageBinding.VIEW_IDS));
    }

    private ProgressImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable listener slots, matching the eight cases in onFieldChange.
        super(bindingComponent, root, 8, (AsyncImageView) bindings[1], (ProgressBar) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once each view is held in a field, its tag is reset to null.
        this.rootLayout.setTag(null);
        this.selectedIcon = (ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every group mask in b() includes 512, so all groups recompute. Assigning rather than
            // ORing is harmless, because any narrower bit already pending is covered by the full
            // refresh.
            this.dirtyFlags = 512;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable. Any other id is left unset and reported with
        // false.
        if (24 == variableId) {
            setViewModel((FontGridItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FontGridItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 is in every group mask in b(), so swapping the model re-reads all fields and
            // re-registers every slot against the new model's observables.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Slots follow the updateRegistration calls in b(): 0 itemWidthField, 1
        // selectedVisibility, 2 iconVisibility, 3 downloadProgress, 4 defaultCoverResId, 5
        // progressVisibility, 6 thumbnail, 7 fontName.
        switch (localFieldId) {
            case 0:
                z = this.onChangeProgressFlag((ObservableInt) object, fieldId);
                break;
            case 1:
                z = this.onChangeIndexFlag((ObservableInt) object, fieldId);
                break;
            case 2:
                z = this.onChangeWidthFlag((ObservableInt) object, fieldId);
                break;
            case 3:
                z = this.onChangeHeightFlag((ObservableInt) object, fieldId);
                break;
            case 4:
                z = this.onChangeMarginFlag((ObservableInt) object, fieldId);
                break;
            case 5:
                z = this.onChangeOffsetFlag((ObservableInt) object, fieldId);
                break;
            case 6:
                z = this.onChangeTextFlag((ObservableField<String>) object, fieldId);
                break;
            case 7:
                z = this.onChangeSubtextFlag((ObservableField<String>) object, fieldId);
                break;
        }
        return z;
    }

    private boolean onChangeProgressFlag(ObservableInt observableInt, int fieldId) {
        // Only fieldId 0, a change of the observable's own value, dirties the slot. Any other id
        // returns false, so no rebind follows. The seven handlers below use the same test with
        // bits 2 through 128.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIndexFlag(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeWidthFlag(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHeightFlag(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeMarginFlag(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeOffsetFlag(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeTextFlag(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSubtextFlag(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so a change that arrives while the
            // views are being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults survive when the model or a field is null. For example, a null model
        // leaves size at 0, so all three views get 0 by 0 dimensions.
        ObservableInt         sizeField                  = null;
        int                   selectedVisibility         = 0;
        int                   progress                   = 0;
        ObservableInt         selectedVisibilityField    = null;
        String                description                = null;
        int                   contentVisibility          = 0;
        int                   size                       = 0;
        FontGridItemViewModel localFontGridItemViewModel = this.viewModel;
        int                   defaultImageRes;
        String                imageUrl;
        int                   progressBarVisibility;
        // 1023 covers bits 1 through 512, every bit this class uses. If none is set, every group
        // is skipped.
        if ((1023 & dirtyFlags) != 0) {
            // 769 = 512 | 256 | 1. If only itemWidthField changes, dirtyFlags is 1, so only this
            // group and the sizing block near the end run.
            if ((769 & dirtyFlags) != 0) {
                if (localFontGridItemViewModel != null) {
                    sizeField = localFontGridItemViewModel.itemWidthField;
                }
                // Re-registering points slot 0 at the current model's field, so its later changes
                // arrive as onFieldChange(0, ...). This call is made with null too when there is
                // no model.
                this.updateRegistration(0, sizeField);
                if (sizeField != null) {
                    size = sizeField.get();
                }
            }
            // 898 = 512 | 256 | 128 | 2. The description depends on both selectedVisibility (slot
            // 1) and fontName (slot 7), so a change in either rebuilds it.
            if ((898 & dirtyFlags) != 0) {
                ObservableField<String> nameField;
                if (localFontGridItemViewModel != null) {
                    selectedVisibilityField = localFontGridItemViewModel.selectedVisibility;
                    nameField = localFontGridItemViewModel.fontName;
                } else {
                    nameField = null;
                }
                this.updateRegistration(1, selectedVisibilityField);
                this.updateRegistration(7, nameField);
                if (selectedVisibilityField != null) {
                    selectedVisibility = selectedVisibilityField.get();
                }
                // selectedVisibility == 0 tests for View.VISIBLE, which is 0. With no model the
                // values default to 0 and null, so formatSelected receives true and null.
                description = PosterUtils.formatSelected(selectedVisibility == 0, nameField != null ? nameField.get() : null);
            }
            // 772 = 512 | 256 | 4: iconVisibility, applied to the whole root layout.
            if ((772 & dirtyFlags) != 0) {
                ObservableInt visibilityField;
                if (localFontGridItemViewModel != null) {
                    visibilityField = localFontGridItemViewModel.iconVisibility;
                } else {
                    visibilityField = null;
                }
                this.updateRegistration(2, visibilityField);
                if (visibilityField != null) {
                    contentVisibility = visibilityField.get();
                }
            }
            if ((776 & dirtyFlags) != 0) {
                ObservableInt progressField;
                if (localFontGridItemViewModel != null) {
                    progressField = localFontGridItemViewModel.downloadProgress;
                } else {
                    progressField = null;
                }
                this.updateRegistration(3, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                }
            }
            // 848 = 512 | 256 | 64 | 16. The URL (slot 6) and default resource (slot 4) are read
            // together because the loader takes both, so a thumbnail-only change still reloads
            // using the current default.
            if ((848 & dirtyFlags) != 0) {
                ObservableInt           defaultImageResField;
                ObservableField<String> imageUrlField;
                if (localFontGridItemViewModel != null) {
                    defaultImageResField = localFontGridItemViewModel.defaultCoverResId;
                    imageUrlField = localFontGridItemViewModel.thumbnail;
                } else {
                    imageUrlField = null;
                    defaultImageResField = null;
                }
                this.updateRegistration(4, defaultImageResField);
                this.updateRegistration(6, imageUrlField);
                defaultImageRes = defaultImageResField != null ? defaultImageResField.get() : 0;
                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
            } else {
                imageUrl = null;
                defaultImageRes = 0;
            }
            if ((800 & dirtyFlags) != 0) {
                ObservableInt progressVisibilityField;
                if (localFontGridItemViewModel != null) {
                    progressVisibilityField = localFontGridItemViewModel.progressVisibility;
                } else {
                    progressVisibilityField = null;
                }
                this.updateRegistration(5, progressVisibilityField);
                if (progressVisibilityField != null) {
                    progressBarVisibility = progressVisibilityField.get();
                } else {
                    progressBarVisibility = 0;
                }
            } else {
                progressBarVisibility = 0;
            }
        } else {
            progressBarVisibility = 0;
            imageUrl = null;
            defaultImageRes = 0;
            size = 0;
            contentVisibility = 0;
            description = null;
            progress = 0;
            selectedVisibility = 0;
        }
        if ((772 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(contentVisibility);
        }
        if ((898 & dirtyFlags) != 0 && this.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(description);
        }
        if ((768 & dirtyFlags) != 0) {
            // Passing the model as the click listener requires it to be a View.OnClickListener.
            // Mask 768 means the listener changes only on a full refresh or a new model.
            this.rootLayout.setOnClickListener(localFontGridItemViewModel);
        }
        // 770 lies inside 898, so selectedVisibility has been computed whenever this block runs. A
        // fontName-only change (bit 128) reruns 898 but not this block.
        if ((770 & dirtyFlags) != 0) {
            this.selectedIcon.setVisibility(selectedVisibility);
        }
        if ((769 & dirtyFlags) != 0) {
            // A single size feeds width and height, so the icon, cover and bar stay square and
            // equal. The cover also gets the same clip size.
            ViewBindings.bindWidthAndHeight(this.selectedIcon, size, size);
            ImageLoaderHelper.bindClipSize(this.coverImage, size, size);
            ViewBindings.bindWidthAndHeight(this.coverImage, size, size);
            ViewBindings.bindWidthAndHeight(this.progressBar, size, size);
        }
        if ((848 & dirtyFlags) != 0) {
            ImageLoaderHelper.loadWithDefault(this.coverImage, imageUrl, defaultImageRes);
        }
        if ((800 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((776 & dirtyFlags) != 0) {
            // Progress (bit 8) and bar visibility (bit 32) are separate, so a progress change
            // updates the value without touching visibility.
            ProgressBarBindings.bindProgress(this.progressBar, progress);
        }
    }
}
