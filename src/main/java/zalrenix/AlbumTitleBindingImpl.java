/*
 * Binds a ThirdPartyInfoViewModel's desc, title and jumpText observables to three text views and
 * sends clicks on subtitleText to the view model's onJump. setViewModel and the field-change
 * callbacks only OR a bit into mDirtyFlags under the object lock. executeBindings then takes and
 * clears those bits, re-reads and re-registers each field whose bit is set, and writes just those
 * views. The bits are 1 desc, 2 title, 4 jumpText, 8 view model and 16 full refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlbumTitleBindingImpl extends AlbumTitleBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit 16.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback6;

    public AlbumTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped; the casts below show index 0 is the root FrameLayout, 1
        // subtitleText, 2 authorText and 3 titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    private AlbumTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registration ids 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        // Built with this binding as callback and index 1; onItemClick below does not read the
        // index.
        this.mCallback6 = new IndexedClickListener(this, 1);
        // Queues the first bind so every view gets its text and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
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
        // Only variable id 24 is handled; any other id returns false so the caller sees it was
        // ignored.
        if (24 == variableId) {
            setViewModel((ThirdPartyInfoViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable ThirdPartyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 alone makes the next bind re-read all three fields, because masks 25, 26 and
            // 28 each include 8.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 desc, 1 title, 2 jumpText.
        switch (localFieldId) {
            case 0:
                return onChangeDesc((ObservableField) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeJumpText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDesc(ObservableField<String> desc, int fieldId) {
        // Only fieldId 0 sets the desc bit; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeJumpText(ObservableField<String> jumpText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        String desc = null;
        ObservableField<String> descField = null;
        ThirdPartyInfoViewModel ViewModel = this.viewModel;
        String jumpText;
        // Mask 31 covers all five bits; 25, 26 and 28 are each one field bit plus bits 8 and 16.
        // Example: if only the title changed, flags are 2, so just the 26 branch runs and only
        // authorText is rewritten.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (ViewModel != null) {
                    descField = ViewModel.desc;
                }
                // Runs even with a null field so that a field watched for an earlier view model is
                // dropped.
                updateRegistration(0, descField);
                if (descField != null) {
                    desc = descField.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> titleField;
                if (ViewModel != null) {
                    titleField = ViewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> jumpTextField;
                if (ViewModel != null) {
                    jumpTextField = ViewModel.jumpText;
                } else {
                    jumpTextField = null;
                }
                updateRegistration(2, jumpTextField);
                if (jumpTextField != null) {
                    jumpText = jumpTextField.get();
                } else {
                    jumpText = null;
                }
            } else {
                jumpText = null;
            }
        } else {
            desc = null;
            title = null;
            jumpText = null;
        }
        // desc feeds titleText, jumpText feeds subtitleText and title feeds authorText.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, desc);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, jumpText);
        }
        // Set only on a full refresh; a new view model needs no new listener because onItemClick
        // reads this.viewModel at click time.
        if ((dirtyFlags & 16) != 0) {
            this.subtitleText.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.authorText, title);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Clicks while no view model is set are ignored.
        boolean hasViewModel = true;
        ThirdPartyInfoViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            viewModel.onJump();
        }
    }
}
