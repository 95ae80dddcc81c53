/*
 * Concrete binding for the related-album panel: the title view and an included picture layout are
 * mapped from the root, and executeBindings passes the data's list model to the included binding
 * and then runs that binding's pending work in the same pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the included binding, so parent and child stay in step.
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

public class RelatedAlbumTitleBinding extends RelatedAlbumPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Index 0, the root, includes one layout whose binding lands in slot 1 of the three-slot
        // bindings array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"radio_style_row_picture_upon_text_below_layout"},
            new int[] {1},
            new int[] { R.layout.radio_style_row_picture_upon_text_below_layout});
        viewIdMap = new SparseIntArray();
        // The title view is found by its id and placed in slot 2.
        viewIdMap.put(R.id.related_album_title, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public RelatedAlbumTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RelatedAlbumTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One local field, slot 0, which onFieldChange routes to onChangeIncluded.
        super(bindingComponent, root, 1, ( RadioStylePictureBaseBinding )bindings[1], ( TextView )bindings[2]);

        this.rootLayout = ( ConstraintLayout )bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, 0x2 marks new data and 0x1 a change reported for the
            // included binding.
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full pass also redraws the picture panel.
        includedPanel.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending for this one.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setData((PlayerRelatedAlbumVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PlayerRelatedAlbumVM Data)
    {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((RadioStylePictureBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(RadioStylePictureBaseBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PictureUponTextBelowGroupViewModel includedViewModel = null;
        PlayerRelatedAlbumVM data = this.data;
        // 0x6 means new data or a full rebind; a change reported through local field 0 alone (0x1)
        // does not reassign the data of the included binding.
        if ((dirtyFlags & 0x6L) != 0) {
                includedViewModel = ((data != null) ? data.getListModel() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedPanel.setData(includedViewModel);
        }
        // Runs the included binding's own bindings now, after its data was set, instead of waiting
        // for its separate rebind.
        executeBindingsOn(includedPanel);
    }
}
