/*
 * Binds an AlbumCompoundViewModel to a LinearLayout with a title TextView and an included
 * picture-left-text-right layout. The title is an observable tracked by a dirty bit. The model's
 * itemViewModel is handed to the nested binding whenever the model is set or everything is
 * invalidated. The nested binding's own pending changes are flushed at the end of each pass, and
 * invalidation, pending checks and the lifecycle owner are forwarded to it.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioStyleTitleBinding extends IncludeTextBaseBinding
{
    /**
     * Sized for the three mapped bindings. The static block says the root (index 0) includes
     * radio_style_picture_left_text_right_layout, and that its binding lands in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewsIds = null;
    /**
     * Bits: 0x1 title field, 0x2 included binding, 0x4 new view model, 0x8 full invalidation.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static
    {
        includes.setIncludes(0, new String[] { "radio_style_picture_left_text_right_layout" }, new int[] { 2 }, new int[] { R.layout.radio_style_picture_left_text_right_layout });
    }

    public RadioStyleTitleBinding(@Nullable DataBindingComponent component, @NonNull View view)
    {
        // Mapped slots are 0 for the root LinearLayout, 1 for the title TextView and 2 for the
        // included binding.
        this(component, view, mapBindings(component, view, 3, includes, viewsIds));
    }

    private RadioStyleTitleBinding(DataBindingComponent component, View view, Object[] bindings)
    {
        // Two observable slots, matching local ids 0 and 1 in onFieldChange.
        super(component, view, 2, (PictureLeftTextRightBinding)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeIncludedBinding(PictureLeftTextRightBinding binding, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (2L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (1L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlbumCompoundViewModel viewModel = this.mViewModel;
        String title;
        AlbumItemViewModel itemViewModel;
        // 0xD combines the title bit with the model and invalidation bits, so the title is re-read
        // on any of them. itemViewModel is a plain field, so it is read only under 0xC. For
        // example, a title change alone sets 0x1, which updates titleView but leaves the nested
        // binding's model untouched.
        if ((0xDL & dirtyFlags) != 0L)
        {
            ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
            updateRegistration(0, titleField);
            title = titleField != null ? titleField.get() : null;
            itemViewModel = (0xCL & dirtyFlags) != 0L && viewModel != null ? viewModel.itemViewModel : null;
        }
        else
        {
            itemViewModel = null;
            title = null;
        }
        if ((0xCL & dirtyFlags) != 0L)
            this.includedBinding.setViewModel(itemViewModel);
        if ((0xDL & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.titleView, title);
        // Always runs, so pending changes in the nested binding are applied in the same pass.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Pending if either this binding or the nested one still has work.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x8 hits both masks, and the nested binding is invalidated too so the whole tree
            // rebinds.
            this.dirtyFlags = 8L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        default:
            return false;
        case 0:
            return onChangeViewModelTitle((ObservableField)object, fieldId);
        case 1:
            return onChangeIncludedBinding((PictureLeftTextRightBinding)object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner)
    {
        super.setLifecycleOwner(owner);
        // Passed down so the nested layout observes with the same lifecycle owner.
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        // Only variable id 24 is accepted and routed to setViewModel; other ids return false.
        if (24 == variableId)
            setViewModel((AlbumCompoundViewModel)variable);
        else
            handled = false;
        return handled;
    }

    @Override
    public void setViewModel(@Nullable AlbumCompoundViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x4 makes the next pass re-read the title and hand a fresh itemViewModel to the
            // nested binding.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
