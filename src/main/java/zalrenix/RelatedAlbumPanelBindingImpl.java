/*
 * Binds a PlayerRelatedAlbumVM to a ConstraintLayout that includes a picture-upon-text row layout
 * and a title TextView. The model's list model is handed to the included binding. Invalidation,
 * pending-binding checks, the lifecycle owner and binding execution are forwarded to that child so
 * the two stay in step.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RelatedAlbumPanelBindingImpl extends RelatedAlbumPanelBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[] { "radio_style_row_picture_upon_text_below_layout" }, new int[] { 1 }, new int[] { R.layout.radio_style_row_picture_upon_text_below_layout });
        (sViewsWithIds = new SparseIntArray()).put(R.id.related_album_title, 2);
    }

    public RelatedAlbumPanelBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, RelatedAlbumPanelBindingImpl.sIncludes, RelatedAlbumPanelBindingImpl.sViewsWithIds));
    }

    private RelatedAlbumPanelBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Field count 1 matches the single case in onFieldChange, which treats field 0 as the
        // included binding.
        super(dataBindingComponent, view, 1, (RadioStylePictureBaseBinding)array[1], (TextView)array[2]);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is full invalidation, 0x2 a new model, and 0x1 a change reported by the included
            // binding.
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated as well, so its views are fully rebound alongside this
        // binding's.
        this.includedPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when its own flags
        // are clear.
        return this.includedPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (39 == n) {
            this.setData((PlayerRelatedAlbumVM)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setData(@Nullable final PlayerRelatedAlbumVM albumInfo) {
        this.data = albumInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding binds the included child to the same lifecycle owner as this binding.
        this.includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeIncluded((RadioStylePictureBaseBinding)o, n2);
            }
        }
    }

    private boolean onChangeIncluded(final RadioStylePictureBaseBinding relatedAlbumTitleBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PictureUponTextBelowGroupViewModel albumData = null;
        final PlayerRelatedAlbumVM albumInfo = this.data;
        // Mask 0x6 means a model change or full invalidation, so a child-only change skips
        // setData. Example: flags = 0x1 gives 0x6 & 0x1 = 0, and only executeBindingsOn runs.
        if ((mDirtyFlags & 0x6L) != 0L && albumInfo != null) {
            albumData = albumInfo.getListModel();
        }
        if ((mDirtyFlags & 0x6L) != 0L) {
            this.includedPanel.setData(albumData);
        }
        // The child's pending updates run on every pass, including when the model is null.
        executeBindingsOn(this.includedPanel);
    }
}
