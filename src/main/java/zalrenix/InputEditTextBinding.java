/*
 * Binds an AvLiveChatInputBarVM to an input bar. The model's button text, click listener and
 * enabled flag go onto counterText, and its visibility value goes onto toolbarLayout. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes all the bits at once and updates only the views whose mask matches.
 * Bits 1, 2 and 4 mark the three observables, 8 a new model and 16 a full refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

public class InputEditTextBinding extends EditorPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the edit text is found by view id, into slot 2 of the three slots mapBindings
        // fills. Slots 0 and 1 come from the layout's binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.input_edit_text, 2);
    }

    public InputEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InputEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ExtendEditText) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        this.toolbarLayout.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 is in every mask executeBindings checks, so the next
            // pass re-reads all three observables and refreshes every view.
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
        // Id 24 is the only variable accepted; any other id returns false and leaves the model as
        // it was.
        if (24 == variableId) {
            setModel((AvLiveChatInputBarVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AvLiveChatInputBarVM Model) {
        // The field is assigned before bit 8 is set, so the pass that the bit triggers reads the
        // new model.
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls below: 0 is the button text, 1 the
        // visibility value and 2 the enabled flag. Each handler marks its bit only for fieldId 0,
        // the id an observable reports when its whole value changes.
        switch (localFieldId) {
            case 0:
                return onChangeFieldText((ObservableField) object, fieldId);
            case 1:
                return onChangeFieldVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeFieldEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFieldText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldEnabled(ObservableBoolean observableBoolean, int fieldId) {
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
        View.OnClickListener fieldOnClick = null;
        ObservableField fieldText = null;
        String fieldTextGet = null;
        ObservableInt fieldVisibility = null;
        int fieldVisibilityGet = 0;
        ObservableBoolean fieldEnabled = null;
        boolean fieldEnabledGet = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing inside one lock means a change that arrives during this pass
            // sets a fresh bit and gets its own pass, so it is not lost.
            this.mDirtyFlags = 0L;
        }
        AvLiveChatInputBarVM Model = this.model;
        if ((31L & dirtyFlags) != 0L) {
            if (((24L & dirtyFlags) != 0L) &&
                    (Model != null)) {
                fieldOnClick = Model.getClickListener();
            }
            if ((25L & dirtyFlags) != 0L) {
                if (Model != null) {
                    fieldText = Model.getButtonText();
                }
                // Registering the current observable, or null when the model is null, moves change
                // tracking onto the new model's field. Example: only the text changes, so
                // dirtyFlags is 1. 25 & 1 is non-zero but 24, 26 and 28 are not, so only
                // counterText's text is rewritten.
                updateRegistration(0, fieldText);
                if (fieldText != null) {
                    fieldTextGet = (String) fieldText.get();
                }
            }
            if ((26L & dirtyFlags) != 0L) {
                if (Model != null) {
                    fieldVisibility = Model.getEditTextVisibility();
                }
                updateRegistration(1, fieldVisibility);
                if (fieldVisibility != null) {
                    fieldVisibilityGet = fieldVisibility.get();
                }
            }
            if ((28L & dirtyFlags) != 0L) {
                if (Model != null) {
                    fieldEnabled = Model.getEnabledFlag();
                }
                updateRegistration(2, fieldEnabled);
                if (fieldEnabled != null) {
                    fieldEnabledGet = fieldEnabled.get();
                }
            }
        }
        if ((26L & dirtyFlags) != 0L) {
            this.toolbarLayout.setVisibility(fieldVisibilityGet);
        }
        if ((28L & dirtyFlags) != 0L) {
            this.counterText.setEnabled(fieldEnabledGet);
        }
        if ((24L & dirtyFlags) != 0L) {
            this.counterText.setOnClickListener(fieldOnClick);
        }
        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, fieldTextGet);
        }
    }
}
