/*
 * Loads a CoverModel's observable cover URL into the image view through
 * AsyncImageViewBindings.bindLoad. Three dirty bits record what changed: 0x1 when the watched URL
 * field changes, 0x2 when a new model is set, and 0x4 on invalidateAll. Setters and the field
 * callback only mark bits and request a rebind. executeBindings then takes and clears the bits
 * under the instance lock, re-registers the watch on the current model's field and reloads the
 * image.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public class CoverImageBindingImpl
extends CoverImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public CoverImageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The bindings array has two slots: index 0 is the root LinearLayout and index 1 is the
        // image view.
        this(dataBindingComponent, view, CoverImageBindingImpl.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CoverImageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AsyncImageView)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.setRootTag(view);
        // Called last so both views are assigned before the first binding pass is queued.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Object lock = this;
        synchronized (lock) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object lock = this;
        synchronized (lock) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (24 == variableId) {
            this.setCoverModel((CoverModel)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setCoverModel(@Nullable CoverModel coverModel) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // value.
        this.coverModel = coverModel;
        Object lock = this;
        synchronized (lock) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            default: {
                changed = false;
                break;
            }
            case 0: {
                // Id 0 is the slot updateRegistration uses for the URL field.
                changed = this.onChangeStringField0((ObservableField<String>)observable, fieldId);
            }
        }
        return changed;
    }

    private boolean onChangeStringField0(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 marks the view dirty; any other id returns false and requests nothing.
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String coverUrl = null;
        long dirtyFlags;
        Object lock = this;
        synchronized (lock) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a change that arrives mid-pass sets fresh bits for the
            // next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        CoverModel coverModel = this.coverModel;
        // 7 is 0x1|0x2|0x4, so any change rebinds. For example, setCoverModel sets 0x2, and 0x2 &
        // 7 is nonzero.
        if ((7L & dirtyFlags) != 0L) {
            ObservableField<String> observableField;
            if (coverModel != null) {
                observableField = coverModel.coverUrl;
            } else {
                observableField = null;
            }
            // Moves the watch from the old model's field to the new one, or drops it when the
            // model or field is null.
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                coverUrl = observableField.get();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // A null model or null field passes a null URL.
            AsyncImageViewBindings.bindLoad(this.coverImage, coverUrl);
        }
    }
}
