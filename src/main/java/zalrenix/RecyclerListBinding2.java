/*
 * Binds a StyleLeftRightSlideVM to a single RecyclerView. The model supplies the adapter, item
 * decoration and layout manager, which are applied only when the model is set or everything is
 * invalidated. It also supplies an ObservableBoolean from getVisible, watched in slot 0, whose
 * changes set bit 1 and refresh only the view's visibility.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding2 extends RecyclerBinding3 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // Dirty bits: 1 = visibility flag, 2 = view model, 4 = initial binding
    private long dirtyFlags = -1L;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    /**
     * mapBindings returns one view, the RecyclerView at index 0. One local slot is reserved for
     * the visibility flag.
     */
    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 4 alone is enough for a full pass, since both masks in executeBindings (7 and 6) contain
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (24 == variableId) {
            setViewModel((StyleLeftRightSlideVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 2 makes the next pass rebuild the adapter, decoration and layout manager from the new
     * model. A null model clears all three and unregisters slot 0.
     */
    @Override
    public void setViewModel(@Nullable StyleLeftRightSlideVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingStateChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-value change an ObservableBoolean reports. Other field ids are
     * ignored and return false.
     */
    private boolean onLoadingStateChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        int color = 0;
        RecyclerView.ItemDecoration itemDecoration = null;
        StylePictureUponTextBelowGoldbeanAdapter adapter = null;
        boolean loadingShowLoading = false;
        ObservableBoolean loading = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StyleLeftRightSlideVM vm = this.viewModel;
        LinearLayoutManager manager = null;
        if ((7L & dirtyFlags) != 0L) {
            // Mask 6 is bits 4 and 2. A change in the visibility flag alone (bit 1) does not ask
            // the model for new adapter, decoration or layout manager objects.
            if ((6L & dirtyFlags) != 0L && vm != null) {
                itemDecoration = vm.createItemDecoration();
                adapter = vm.getAdapterVM();
                manager = vm.createLayoutManager();
            }

            // The flag is re-read on every pass, with slot 0 re-registered on the current model. A
            // missing model or field passes false to booleanToVisibility.
            if (vm != null) {
                loading = vm.getVisible();
            }

            updateRegistration(0, loading);
            if (loading != null) {
                loadingShowLoading = loading.get();
            }

            color = BindingUtils.booleanToVisibility(loadingShowLoading);
        }

        if ((7L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(color);
        }

        // With no model, these calls set a null adapter, decoration and layout manager on the
        // RecyclerView.
        if ((6L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(adapter);
            RecyclerViewBindings.bindItemDecoration(this.recyclerView, itemDecoration);
            this.recyclerView.setLayoutManager(manager);
        }

    }
}
