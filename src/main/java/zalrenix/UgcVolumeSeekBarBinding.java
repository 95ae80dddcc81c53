/*
 * Binds the six values of a volume seek bar to a label TextView and a SeekBar. Each setter stores
 * its value, ORs its own dirty bit, notifies the property id and requests a rebind;
 * executeBindings then applies only the values whose bits are set. A full invalidation sets bit
 * 0x40, which every mask includes. No fields are observed, so all updates come through the setters
 * or setVariable.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class UgcVolumeSeekBarBinding extends UgcVolumeSeekBarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    static {
        // Maps the ids of the scale image and the anchor to slots 3 and 4 of the bindings array
        // handed to the base constructor.
        sparseIntArray.put(R.id.left_seek_scale_left, 3);
        sparseIntArray.put(R.id.left_seek_bar_anchor, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView label;

    @NonNull
    private final SeekBar seekBar;

    /**
     * Bits 0x1 to 0x20 follow the setters (listener, enabled, text, thumb, progress, description),
     * 0x40 is a full invalidation; 0x80 and 0x100 are only added to executeBindings' local copy.
     */
    private long dirtyFlags;

    public UgcVolumeSeekBarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // Five slots: root 0, label 1, seek bar 2, scale image 3, anchor 4.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 5, includedLayouts, sparseIntArray));
    }

    private UgcVolumeSeekBarBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so the local field count is 0.
        super(dataBindingComponent, root, 0, (Space) bindings[4], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.seekBar = (SeekBar) bindings[2];
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs; 0x40 is in every mask of executeBindings, so this alone
            // reapplies all six values.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setProgressListener((SeekBarBindingAdapter.OnProgressChanged) variable);
        } else if (22 == variableId) {
            setEnabled((boolean) variable);
        } else if (30 == variableId) {
            setText((CharSequence) variable);
        } else if (9 == variableId) {
            setThumb((Drawable) variable);
        } else if (49 == variableId) {
            setProgress((int) variable);
        } else if (20 == variableId) {
            setContentDescription((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressListener(@Nullable SeekBarBindingAdapter.OnProgressChanged progressListener) {
        this.progressListener = progressListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable CharSequence text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setThumb(@Nullable Drawable thumb) {
        this.thumb = thumb;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setContentDescription(@Nullable CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter called during this pass sets a fresh bit and
        // requests another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each field once so every view in this pass sees the same values.
        SeekBarBindingAdapter.OnProgressChanged progressListener = this.progressListener;
        boolean enabled = this.enabled;
        CharSequence text = this.text;
        Drawable thumb = this.thumb;
        int progress = this.progress;
        CharSequence contentDescription = this.contentDescription;

        // True only when the thumb is dirty and non-null; e.g. after setThumb(null) it is false
        // and the offset stays 0.
        boolean thumbBoolean = (dirtyFlags & 0x48L) != 0 && thumb != null;

        int thumbOffsetValue = 0;
        if ((dirtyFlags & 0x48L) != 0) {
            // Records the branch in the local copy only: 0x100 for a thumb, 0x80 for none.
            dirtyFlags |= thumbBoolean ? 0x100L : 0x80L;

            // The dimension is cast to int, dropping any fraction.
            thumbOffsetValue = thumbBoolean ? (int) this.seekBar.getResources().getDimension(R.dimen.radio_ugc_volume_seek_thumb_offset) : 0;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.seekBar.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // setThumb recomputes the seek bar's thumb offset from the drawable, so the chosen
            // offset must be applied after it.
            this.seekBar.setThumb(thumb);
            this.seekBar.setThumbOffset(thumbOffsetValue);
        }
        // Content description is only set on SDK level 4 and later.
        if ((dirtyFlags & 0x60L) != 0 && getBuildSdkInt() >= 4) {
            this.seekBar.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Only progress changes are forwarded; start and stop tracking and the inverse
            // listener are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (SeekBarBindingAdapter.OnStartTrackingTouch) null, (SeekBarBindingAdapter.OnStopTrackingTouch) null, progressListener, (InverseBindingListener) null);
        }
    }
}
