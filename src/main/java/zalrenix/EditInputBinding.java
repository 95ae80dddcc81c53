/*
 * Binds a layout holding an editable text field and a divider to an AnthologyNameViewModel in both
 * directions: the model's title observable fills the field, and an inverse listener copies each
 * edit back. Setting the model, a title change or invalidateAll sets a dirtyFlags bit and requests
 * a rebind. executeBindings then takes those bits and updates only the affected views, and root
 * clicks reach the model through a reused ViewModelClickListener.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

public class EditInputBinding extends SearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The divider has no binding tag, so it is found by id and placed in slot 2 of the
        // bindings array; slots 0 and 1 hold the root and the input.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.divider_line, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private ViewModelClickListener clickListener;
    // listeners
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        // Fires when the input's text changes; it reads the text back and stores it in the model's
        // title, doing nothing when there is no model or no title field.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            String textStr = TextViewBindingAdapter.getTextString(input);
            // write the edited text back to viewModel.title
            AnthologyNameViewModel viewModelTitle = viewModel;
            if (viewModelTitle != null) {
                ObservableField<String> viewModelTitleGet = viewModelTitle.title;
                if (viewModelTitleGet != null) {
                    viewModelTitleGet.set(textStr);
                }
            }
        }
    };
    /**
     * Bit 0x1 means the title observable changed, 0x2 means the model was set, and 0x4 means a
     * full rebind; it starts with every bit set and the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long dirtyFlags = -1;

    private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (ExtendEditText) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public EditInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AnthologyNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnthologyNameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 denotes a change to the whole observable; returning true lets the framework
     * schedule a rebind, while other ids are ignored.
     */
    private boolean onTextChanged(ObservableField<String> TextChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.title.get()
        String viewModelTitleGet = null;
        AnthologyNameViewModel viewModel = this.viewModel;
        // viewModel.title
        ObservableField<String> viewModelTitle = null;
        ViewModelClickListener viewModelOnClickAndroidViewViewOnClickListener = null;


        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Re-registering on each pass moves observation to the current model's title, or drops
            // it when that is null, so edits to an old model's title no longer trigger rebinds.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }

            if ((dirtyFlags & 0x6L) != 0) {

                // The listener is created once and reused; wrap returns null for a null model,
                // which removes the root's click listener rather than attaching one holding null.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new ViewModelClickListener()) : clickListener;
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.wrap(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.input, viewModelTitleGet);
        }
        // The inverse text watcher is attached only on a full rebind; for example, a later
        // setViewModel yields flags 0x2, which updates the text and click listener but skips this
        // step.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    // Listener Stub Implementations
    public static class ViewModelClickListener implements View.OnClickListener {
        private AnthologyNameViewModel value;

        public ViewModelClickListener wrap(AnthologyNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
