/*
 * Binds a MiniGameEntryPresenter to one MiniGameCenterView, which is the layout root, passing it
 * the presenter's clickable flag, visibility and cover URL and installing the presenter as its
 * event listener. A new presenter or a change in one of its observables ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits, re-reads and re-registers
 * only the flagged observables under slots 0 to 2, and calls only the matching widget setters.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.player.widget.MiniGameCenterView;

public class MiniGameCenterViewBinding extends MiniGameCenterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // bit 0: resuming, 1: visibility, 2: image url, 3: listener, 4: invalidate all
    private long mDirtyFlags = -1L;

    public MiniGameCenterViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no id map yields a one-slot array holding only the root, which the
        // next constructor casts to the widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewIds));
    }

    private MiniGameCenterViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (MiniGameCenterView) bindings[0]);
        this.miniGameCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 alone; every mask in executeBindings includes it, so all four widget
            // setters run on the next pass.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the only one accepted; any other id returns false and leaves the
        // presenter unchanged.
        if (24 == variableId) {
            setListener((MiniGameEntryPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable MiniGameEntryPresenter listener) {
        this.viewModel = listener;
        synchronized (this) {
            // Bit 8 is part of masks 24, 25, 26 and 28, so a new presenter re-reads and
            // re-registers all three observables and resets the listener.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration, so the clickable observable
        // reports as 0, visibility as 1 and the cover URL as 2.
        switch (localFieldId) {
            case 0:
                return onResumingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onImageUrlChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onResumingChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false, so no rebind is scheduled for
        // it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean booleanGet = false;
        int visibilityViewVisibility = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views update sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean resuming = null;
        String imageUrl = null;
        MiniGameEntryPresenter viewModel = this.viewModel;
        ObservableBoolean viewVisibility;
        boolean viewVisibilityBoolean;
        ObservableField<String> viewImageUrl;
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    resuming = viewModel.getClickable();
                }
                // Registering null when the presenter or its observable is missing drops the
                // listener on whatever observable this slot held before.
                updateRegistration(0, resuming);
                if (resuming != null) {
                    booleanGet = resuming.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewVisibility = viewModel.getVisible();
                } else {
                    viewVisibility = null;
                }
                updateRegistration(1, viewVisibility);
                if (viewVisibility != null) {
                    viewVisibilityBoolean = viewVisibility.get();
                } else {
                    viewVisibilityBoolean = false;
                }
                visibilityViewVisibility = BindingUtils.booleanToVisibility(viewVisibilityBoolean);
            }
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewImageUrl = viewModel.getCoverUrl();
                } else {
                    viewImageUrl = null;
                }
                updateRegistration(2, viewImageUrl);
                if (viewImageUrl != null) {
                    imageUrl = viewImageUrl.get();
                }
            }
        }
        // Each setter uses the same mask as its read, so only changed inputs reach the widget: a
        // visibility change alone gives flags 2, and of 26, 28, 25 and 24 only 26 & 2 is nonzero,
        // so only setVisibility runs.
        if ((26 & dirtyFlags) != 0) {
            this.miniGameCenter.setVisibility(visibilityViewVisibility);
        }
        if ((28 & dirtyFlags) != 0) {
            this.miniGameCenter.setImageUrl(imageUrl);
        }
        if ((25 & dirtyFlags) != 0) {
            this.miniGameCenter.setResuming(booleanGet);
        }
        if ((24 & dirtyFlags) != 0) {
            this.miniGameCenter.setMiniGameEventListener(viewModel);
        }
    }
}
