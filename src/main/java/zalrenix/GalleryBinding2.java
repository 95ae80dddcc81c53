/*
 * Binds a LoginTaskViewModel to a gallery layout. The model's buttonText becomes the button label,
 * canReceive toggles whether the button is enabled, and the model's click listener and adapter are
 * attached to the button and the CustomGallery. Two observables are watched in slots 0 and 1.
 * Their changes and a model replacement each set a dirty bit and request a rebind, and
 * executeBindings then applies only the affected views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.CustomGallery;

public class GalleryBinding2 extends AbstractGalleryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-work bits: 1 buttonText changed, 2 canReceive changed, 4 model replaced, 8 full
     * rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public GalleryBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three views are mapped: index 0 the root layout, 1 the gallery, 2 the button; the super
        // call takes them as button, then gallery.
        this(component, view, mapBindings(component, view, 3, GalleryBinding2.INCLUDES, GalleryBinding2.VIEWS_WITH_IDS));
    }

    private GalleryBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 2, ((Button) bindings[2]), ((CustomGallery) bindings[1]));
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mButton.setTag(null);
        this.mGallery.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 appears in every mask of executeBindings, so a full rebind refreshes the
            // label, enabled state, listener and adapter.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = this.mDirtyFlags != 0 ? true : false;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 24, the id setViewModel notifies, is accepted; anything else returns
        // false.
        if(24 == variableId) {
            this.setViewModel(((LoginTaskViewModel) variable));
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable LoginTaskViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 makes the next pass re-read both observables and the plain listener and
            // adapter fields from the new model.
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the buttonText field and slot 1 the canReceive flag, as registered in
        // executeBindings.
        switch(localFieldId) {
            case 0: {
                changed = this.onChangeLabelText(((ObservableField) object), fieldId);
                break;
            }
            case 1: {
                changed = this.onChangeEnabled(((ObservableBoolean) object), fieldId);
                break;
            }
        }

        return changed;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        boolean changed = true;
        // Only fieldId 0, a change of the whole observable, marks the enabled state dirty; other
        // ids return false.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return changed;
        }

        changed = false;
        return changed;
    }

    private boolean onChangeLabelText(ObservableField<String> labelText, int fieldId) {
        boolean changed = true;
        // Same rule for the button text, which uses bit 1.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return changed;
        }

        changed = false;
        return changed;
    }

    @Override
    public void executeBindings() {
        LoginTaskViewModel.LoginTaskAdapter adapter;
        boolean canReceive;
        String buttonText;
        long dirtyFlags;
        ObservableField<String> buttonTextField;
        synchronized(this) {
            // Flags are taken and reset under the lock, so updates arriving mid-pass schedule
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        buttonTextField = null;
        // These are the values applied when the model or a field is missing: the label is null,
        // the button is disabled, and the listener and adapter are removed.
        canReceive = false;
        buttonText = null;
        View.OnClickListener clickListener = null;
        adapter = null;
        LoginTaskViewModel viewModel = this.viewModel;
        if((dirtyFlags & 15) != 0) {
            // 13 = 8|4|1 recomputes the label on a full rebind, a new model or a buttonText
            // change; 14 and 12 follow the same pattern for canReceive and for the plain model
            // references.
            if((dirtyFlags & 13) != 0) {
                if(viewModel != null) {
                    buttonTextField = viewModel.buttonText;
                }

                // A null field here unregisters any listener left on the previous model's
                // buttonText.
                this.updateRegistration(0, buttonTextField);
                if(buttonTextField != null) {
                    buttonText = buttonTextField.get();
                }
            }

            if((dirtyFlags & 14) != 0) {
                ObservableBoolean canReceiveField;
                if(viewModel != null) {
                    canReceiveField = viewModel.canReceive;
                }
                else {
                    canReceiveField = null;
                }

                this.updateRegistration(1, canReceiveField);
                if(canReceiveField != null) {
                    canReceive = canReceiveField.get();
                }
            }

            // clickListener and adapter are plain fields, not observables, so they are re-read
            // only when the model is replaced or everything is invalidated; reassigning them on
            // the same model does not reach the views.
            if((dirtyFlags & 12) != 0) {
                if(viewModel != null) {
                    clickListener = viewModel.clickListener;
                    adapter = viewModel.adapter;
                }
            }
        }

        if((dirtyFlags & 14) != 0) {
            // Example: a model with canReceive false leaves the button disabled; a later set(true)
            // raises bit 2, which matches only mask 14, so only setEnabled reruns.
            this.mButton.setEnabled(canReceive);
        }

        if((dirtyFlags & 12) != 0) {
            this.mButton.setOnClickListener(clickListener);
            this.mGallery.setAdapter(adapter);
        }

        if((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mButton, buttonText);
        }
    }
}
