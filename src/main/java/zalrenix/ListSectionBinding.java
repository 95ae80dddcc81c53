/*
 * Binds a list section: a title, a spacer whose visibility follows an observable boolean, and a
 * RecyclerView configured from a BroadcastListViewModel. The title and the boolean are watched as
 * local fields 0 and 1; replacing the view model or the initial bind also rebuilds the recycler's
 * adapter, item decoration and layout manager. Setters and change callbacks only set bits in
 * mDirtyFlags, and b() applies the pending bits in one pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListSectionBinding extends RecyclerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id lookup list; all four bound views come through the bindings array from
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final Space spaceView;

    // bits 0x1/0x2: observed fields, 0x4: view model, 0x8: initial bind
    private long mDirtyFlags = -1L;

    public ListSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields and four views: index 2 is the recycler handed to the base
        // class, 0 the root, 1 the title and 3 the spacer.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        spaceView = (Space) bindings[3];
        spaceView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);

        // Replaces the -1 from the field initializer with the initial-bind bit 0x8 before the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; other ids return false, and a wrong type throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setViewModel((BroadcastListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BroadcastListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(ObservableBoolean ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a notification arriving mid-bind leads to
        // a new pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        boolean viewModelVisibilityGet = false;
        BroadcastListViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelVisibility = null;
        int spaceViewVisibilitySpaceViewAndroidViewViewGONE = 0;
        RecyclerView.ItemDecoration recyclerViewItemDecoration = null;
        ColumnAdapter recyclerViewMAdapter = null;
        LinearLayoutManager recyclerViewMLayoutManager = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The spacer follows viewModel.enabled: true gives View.VISIBLE, false gives
            // View.GONE. With no view model the boolean keeps its default false, so the spacer is
            // hidden.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelVisibility = viewModel.enabled;
                }
                updateRegistration(1, viewModelVisibility);

                if (viewModelVisibility != null) {
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelVisibilityGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                spaceViewVisibilitySpaceViewAndroidViewViewGONE = (viewModelVisibilityGet) ? (View.VISIBLE) : (View.GONE);
            }
            // Mask 0xc holds only the view-model and initial-bind bits, so title or enabled
            // changes never touch the recycler; each time this runs, createItemDecoration and
            // createLayoutManager are called again and getHost supplies the adapter.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    recyclerViewItemDecoration = viewModel.createItemDecoration();
                    recyclerViewMAdapter = viewModel.getHost();
                    recyclerViewMLayoutManager = viewModel.createLayoutManager();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.spaceView.setVisibility(spaceViewVisibilitySpaceViewAndroidViewViewGONE);
        }
        // With a null view model all three values are null and are passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(recyclerViewMAdapter);
            RecyclerViewBindings.bindItemDecoration(this.recyclerView, recyclerViewItemDecoration);
            this.recyclerView.setLayoutManager(recyclerViewMLayoutManager);
        }
    }
}
