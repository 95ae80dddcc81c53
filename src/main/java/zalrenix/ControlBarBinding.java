/*
 * Binds an ActionPresenter to a bar holding an image button, a text view and an action button.
 * Three ObservableBoolean fields drive the action button's enabled state and visibility and the
 * text view's selected state, using bits 1, 2 and 4 of mDirtyFlags. Bit 8 marks a new presenter
 * and 16 a full invalidation. Changes only set bits and request a rebind, and executeBindings
 * takes and clears the bits and rewrites the affected views. Clicks on the two buttons come back
 * through onItemClick by index and are forwarded to the presenter.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as the callback for its own two IndexedClickListener instances.
 */
public class ControlBarBinding extends ViewStateBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Null because every view here is reached through a binding tag, so none is mapped by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final Button mActionButton;
    /**
     * Both listeners are created once in the constructor and attached only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final ImageButton mImageButton;
    @NonNull
    private final RelativeLayout mRootView;
    @NonNull
    private final TextView mTextView;

    public ControlBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views: the root at 0, then the image button, the text view and the action button at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ControlBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots (0 to 2) used by updateRegistration.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mImageButton = (ImageButton) bindings[1];
        this.mImageButton.setTag(null);
        this.mTextView = (TextView) bindings[2];
        this.mTextView.setTag(null);
        this.mActionButton = (Button) bindings[3];
        this.mActionButton.setTag(null);
        setRootTag(root);
        // Indices 1 and 2 match the cases in onItemClick. The listeners exist before
        // invalidateAll, so the first pass, which carries bit 16, has them to attach.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone is enough, because every mask in executeBindings includes 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 24:
                // 24 is the presenter's variable id; any other id returns false.
                setViewState((ActionPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    @Override // zalrenix.ViewStateBinding
    public void setViewState(@Nullable ActionPresenter viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so all three fields are re-read and re-registered
            // against the new presenter.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Field id 0 signals a change of the whole boolean value; other ids are ignored and return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSelectedChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onVisibilityChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int visibilityViewGONE = 0;
        boolean viewStateEnabled = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a change that arrives mid-pass
            // schedule another pass.
            this.mDirtyFlags = 0;
        }
        ObservableBoolean viewStateEnab = null;
        boolean viewStateSel = false;
        ObservableBoolean viewStateSel2 = null;
        ObservableBoolean viewStateVis = null;
        boolean viewStateVis2 = false;
        ActionPresenter viewState = this.viewState;
        // 31 covers bits 1 to 16. 25 = 16 + 8 + 1 (enabled), 26 adds 2 (selected) and 28 adds 4
        // (visible).
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewState != null) {
                    viewStateEnab = viewState.enabled;
                }
                // With no presenter the slot is registered with null and the value stays false, so
                // the action button is disabled.
                updateRegistration(0, viewStateEnab);
                if (viewStateEnab != null) {
                    viewStateEnabled = viewStateEnab.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewState != null) {
                    viewStateSel2 = viewState.selected;
                }
                updateRegistration(1, viewStateSel2);
                if (viewStateSel2 != null) {
                    viewStateSel = viewStateSel2.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (viewState != null) {
                    viewStateVis = viewState.visible;
                }
                updateRegistration(2, viewStateVis);
                if (viewStateVis != null) {
                    viewStateVis2 = viewStateVis.get();
                }
                if ((dirtyFlags & 28) != 0) {
                    if (viewStateVis2) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // For example, visible true gives 0 (VISIBLE), while false or no presenter gives 8
                // (GONE) for the action button.
                if (viewStateVis2) {
                    visibilityViewGONE = 0;
                } else {
                    visibilityViewGONE = 8;
                }
            }
        }
        // A new presenter does not need the listeners reattached, because onItemClick reads
        // this.viewState when the click happens.
        if ((dirtyFlags & 16) != 0) {
            this.mImageButton.setOnClickListener(this.mCallback1);
            this.mActionButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 26) != 0) {
            this.mTextView.setSelected(viewStateSel);
        }
        if ((dirtyFlags & 25) != 0) {
            this.mActionButton.setEnabled(viewStateEnabled);
        }
        if ((dirtyFlags & 28) != 0) {
            this.mActionButton.setVisibility(visibilityViewGONE);
        }
    }

    // 1: image button, 2: action button
    @Override
    public final void onItemClick(int position, View view) {
        // A click that arrives while no presenter is set is dropped. Otherwise it goes to
        // whichever presenter is current at click time.
        switch (position) {
            case 1:
                if (this.viewState != null) {
                    this.viewState.onImageButtonClick();
                    return;
                }
                return;
            case 2:
                if (this.viewState != null) {
                    this.viewState.onActionButtonClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
