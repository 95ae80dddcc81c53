/*
 * Binds a similar-recommendation section to a SimilarRecommendViewModel. The hint text goes to
 * titleView, the expanded flag sets the container's visibility, and the adapter held in
 * recommendList is set on the RecyclerView. setItem, or a change to one of three observables, sets
 * a bit in dirtyFlags and requests a rebind. executeBindings reads and clears the bits and
 * refreshes only what they cover. Bits 1, 2 and 4 are the observables registered as local fields 0
 * to 2 (hint, expanded, recommendList), bit 8 the model and bit 16 a full refresh. The full
 * refresh also applies the skinned arrow icon.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class SimilarRecommendBinding extends RecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * The constructor's invalidateAll replaces this with 16 before the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView icon;

    public SimilarRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; with no id table and no included layouts, mapBindings fills all of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private SimilarRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields. recyclerView and titleView are handed to the
        // base class, while container and icon are kept here.
        super(bindingComponent, root, 3, (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every reading mask (25, 26, 28, 31) includes 16, and the icon step tests 16 alone.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (24 == variableId) {
            setItem((SimilarRecommendViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable SimilarRecommendViewModel item) {
        // The model is stored in the base class field mViewModel, and bit 8 covers all three
        // reads.
        this.mViewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChange((ObservableField) object, fieldId);
            case 1:
                return onVisibleChange((ObservableBoolean) object, fieldId);
            case 2:
                return onListChange((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Registration 0 is the hint field, so bit 1 resets the text of titleView. Only fieldId 0
     * marks anything.
     */
    private boolean onTitleChange(ObservableField<String> mViewModelHint, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registration 1 is expanded, so bit 2 updates the container's visibility.
     */
    private boolean onVisibleChange(ObservableBoolean mViewModelExpanded, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registration 2 is recommendList, so bit 4 sets its current adapter on the RecyclerView.
     */
    private boolean onListChange(ObservableField<PictureLeftTextRightAdapter> mViewModelRecommendList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibilityFromBoolean = 0;
        String str = null;
        PictureLeftTextRightAdapter adapter = null;
        // Bits are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimilarRecommendViewModel vm = this.mViewModel;
        if ((31 & dirtyFlags) != 0) {
            ObservableField observableField;
            if ((25 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField = vm.getHint();
                } else {
                    observableField = null;
                }
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = (String) observableField.get();
                }
            }
            // Without a model, expanded stays false, and BindingUtils.booleanToVisibility decides
            // the container's visibility from that false.
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (vm != null) {
                    observableBoolean = vm.getExpanded();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                boolean expanded = false;
                if (observableBoolean != null) {
                    expanded = observableBoolean.get();
                }
                visibilityFromBoolean = BindingUtils.booleanToVisibility(expanded);
            }
            // A null field or a missing model leaves adapter null, and setAdapter(null) below then
            // empties the list.
            if ((28 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField = vm.getRecommendList();
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    adapter = (PictureLeftTextRightAdapter) observableField.get();
                }
            }
        }
        if ((26 & dirtyFlags) != 0) {
            this.container.setVisibility(visibilityFromBoolean);
        }
        // The skin drawable is resolved from the root view's context with the skinB6 attribute. It
        // is applied only on a full refresh, never on a model change.
        if ((16 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.bg_arrow, R.attr.skinB6));
        }
        if ((dirtyFlags & 28) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    static {
        // Both are null: no views are found by id and no layouts are included.
        viewsWithIds = null;
        includedLayouts = null;
    }
}
