/*
 * Binds a HotTagVM to a bubble button: setData and invalidateAll set bits in dirtyFlags and
 * request a rebind, and executeBindings reads the model's three observables into the views. Each
 * observable is registered as a local field, so a later change to it returns through
 * onFieldChange, sets its own bit and refreshes only the views that depend on it. A container
 * click reaches onItemClick, which asks the current model to refresh its tag.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class BubbleButtonBinding extends BubbleBaseBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The image view is found by its id rather than by a binding tag and is stored in slot 3
        // of the bindings array; slots 0 to 2 hold the container and the two text views.
        viewIdMap.put(R.id.bubble_button, 3);
    }

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Pending-work bits: 0x1, 0x2 and 0x4 mark a changed time text, visibility and summary
     * observable, 0x8 a new data object and 0x10 a full rebind; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public BubbleButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private BubbleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Three local fields, one for each observable registered in executeBindings under ids 0 to
        // 2.
        super(bindingComponent, root, 3, ( ImageView )bindings[3], ( LinearLayout )bindings[0], ( TextView )bindings[1], ( TextView )bindings[2]);

        this.container.setTag(null);
        this.text.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);

        // Created once and given this binding as its callback and the index 1; it is attached to
        // the container on a full rebind.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10, which every mask in executeBindings includes, so all views are
            // refreshed and the click listener is attached.
            dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasAnyBindingsQueued = false;
            hasAnyBindingsQueued |= dirtyFlags != 0;
            return hasAnyBindingsQueued;
        }
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id this binding accepts as its data; any other id is left unset
        // and returns false.
        if (24 == variableId) {
            setData((HotTagVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable HotTagVM Data)
    {
        this.data = Data;
        synchronized(this) {
            // 0x8 is part of the masks for all three observables, so a new data object re-reads
            // and re-registers each of them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the time text dirty; any
        // other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        int viewModelVisibleViewVisibilityGone = 0;
        String viewModelTitle1 = null;
        String viewModelSubtitleGet = null;
        boolean viewModelVisibleGet = false;
        HotTagVM data = this.data;
        ObservableField<String> viewModelSubtitle = null;
        ObservableBoolean viewModelVisible = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is full rebind, new data or a time text change; the time text is re-registered
            // as local field 0 so its later changes reach onChangeTitle.
            if ((dirtyFlags & 0x19L) != 0) {
                    viewModelTitle = ((data != null) ? data.getTimeText() : null);
                    updateRegistration(0, viewModelTitle);
                    viewModelTitle1 = ((viewModelTitle != null) ? viewModelTitle.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    viewModelVisible = ((data != null) ? data.getVisible() : null);
                    updateRegistration(1, viewModelVisible);
                    viewModelVisibleGet = ((viewModelVisible != null) ? viewModelVisible.get() : false);
                viewModelVisibleViewVisibilityGone = BindingUtils.booleanToVisibility(viewModelVisibleGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    viewModelSubtitle = ((data != null) ? data.getSummary() : null);
                    updateRegistration(2, viewModelSubtitle);
                    viewModelSubtitleGet = ((viewModelSubtitle != null) ? viewModelSubtitle.get() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.container.setVisibility(viewModelVisibleViewVisibilityGone);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The text view shows the summary and the subtitle view shows the time text.
                TextViewBindingAdapter.setText(this.text, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.subtitle, viewModelTitle1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        HotTagVM vm = this.data;
				// vm null check
        boolean vmJavaLangObjectNull = false;
        // True only when a model is bound, so a click with no data does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.refreshCurrentTag();
        }
    }
}
