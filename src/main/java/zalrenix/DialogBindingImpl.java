/*
 * Binds a KidModeEntranceDialog to the dialog layout. Each change is recorded as a bit in
 * mDirtyFlags before a rebind is requested: bit 1 for a new view model and bit 2 for a full
 * invalidation. executeBindings takes and clears those bits. It then wires both buttons' click
 * listeners and the icon decorator from the view model, and loads a fixed drawable into the icon
 * only on a full rebind. The two listener objects are created once and retargeted on later passes.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class DialogBindingImpl extends DialogBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by layout tag, keyed to their slot in the six-slot bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll. It is read and written only inside
     * synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout contentRoot;

    static {
        sViewsWithIds.put(R.id.content_root, 4);
        sViewsWithIds.put(R.id.dialog_content, 5);
    }

    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the confirm button, 1 the icon and 2 the cancel button, while 4 and 5 are the
        // id-mapped views. A local field count of zero means no observables are watched, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (Button) bindings[3], (RelativeLayout) bindings[4], (AsyncImageView) bindings[1], (TextView) bindings[5], (Button) bindings[2]);
        this.mDirtyFlags = -1;
        this.confirmButton.setTag(null);
        this.iconImage.setTag(null);
        this.cancelButton.setTag(null);
        this.contentRoot = (FrameLayout) bindings[0];
        this.contentRoot.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, including the one-time icon load under bit 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still satisfies
            // the (3 & flags) test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0)
                return false;
            else
                return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVar = true;
        // 24 is the same id passed to notifyPropertyChanged in setViewModel; any other id is
        // reported back as not handled.
        if (24 == variableId) {
            setViewModel((KidModeEntranceDialog) variable);
        } else {
            isSetVar = false;
        }
        return isSetVar;
    }

    @Override
    public void setViewModel(@Nullable KidModeEntranceDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one.
            this.mDirtyFlags = 0;
        }
        KidModeEntranceDialog viewModel = this.viewModel;
        DialogBindingImpl.PrimaryClickListener primaryClickListener;
        DrawableTransformation coverProcessor;
        DialogBindingImpl.SecondaryClickListener secondaryClickListener;
        // With a null view model this branch is skipped, and the nulls set below clear both click
        // listeners and the icon decorator.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            if (this.mPrimaryClickListener == null) {
                primaryClickListener = new DialogBindingImpl.PrimaryClickListener();
                this.mPrimaryClickListener = primaryClickListener;
            } else {
                primaryClickListener = this.mPrimaryClickListener;
            }
            // Returns the listener itself here, because the view model was checked non-null above.
            primaryClickListener = primaryClickListener.setViewModel(viewModel);
            if (this.mSecondaryClickListener == null) {
                secondaryClickListener = new DialogBindingImpl.SecondaryClickListener();
                this.mSecondaryClickListener = secondaryClickListener;
            } else {
                secondaryClickListener = this.mSecondaryClickListener;
            }
            secondaryClickListener = secondaryClickListener.setViewModel(viewModel);
            coverProcessor = viewModel.getRoundedBackground();
        } else {
            coverProcessor = null;
            secondaryClickListener = null;
            primaryClickListener = null;
        }
        if ((3 & dirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(primaryClickListener);
            AsyncImageBindingAdapters.bindDecorator(this.iconImage, coverProcessor);
            this.cancelButton.setOnClickListener(secondaryClickListener);
        }
        // Only on a full invalidation, since the icon's image does not depend on the view model.
        if ((2 & dirtyFlags) != 0) {
            AsyncImageBindingAdapters.bindLoad(this.iconImage, ResourceUtils.getResourceName(R.drawable.bg_kid_mode_enter_hint));
        }
    }

    /**
     * Attached to cancelButton and forwards clicks to the view model's onEntranceClick. The view
     * model is swapped on each rebind instead of allocating a new listener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private KidModeEntranceDialog viewModel;

        public DialogBindingImpl.SecondaryClickListener setViewModel(KidModeEntranceDialog viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onEntranceClick(view);
        }
    }

    /**
     * Attached to confirmButton and forwards clicks to the view model's onCloseClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private KidModeEntranceDialog viewModel;

        public DialogBindingImpl.PrimaryClickListener setViewModel(KidModeEntranceDialog viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCloseClick(view);
        }
    }
}
