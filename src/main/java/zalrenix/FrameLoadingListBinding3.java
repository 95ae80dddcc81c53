/*
 * Binds a NewsAggregationPageViewModel to a FrameLayout, a FrameLoading view and a pull-to-refresh
 * list. Setting the model, or a change in its listAdapter field or its loading flag, ORs a bit
 * into mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and re-reads only the values they mark. The adapter goes to the list through
 * RadioPullToRefreshListViewBindings, and the loading flag both switches the loading view between
 * VISIBLE and GONE and is passed to FrameLoadingBindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class FrameLoadingListBinding3 extends ListLoadingBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  null;

    // views
    @NonNull
    private final FrameLayout mRootFrame;

    public FrameLoadingListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root frame, 1 the loading view, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameLoadingListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of tracked observables: local id 0 is the adapter field and 1 the
        // loading flag.
        super(bindingComponent, root, 2
            , (FrameLoading) bindings[1]
            , (RadioPullToRefreshListView) bindings[2]
            );
        this.mRootFrame = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to match the views, then marks the root with this
        // binding.
        this.mRootFrame.setTag(null);
        this.loadingView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with the full-refresh bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe, so the next pass rebinds both the list
                // adapter and the loading view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setListModel((NewsAggregationPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable NewsAggregationPageViewModel ListModel) {
        // The model is stored before its bit is set, so the pass this triggers reads the new
        // model. 0x4 lies in both 0xd and 0xe, so both views are rebound.
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((ObservableField<HeaderFooterAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(ObservableField<HeaderFooterAdapter> viewModelField, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only mask 0xd, so a new adapter rebinds the list without
                    // touching the loading view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only mask 0xe, so a loading change updates the loading view
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change made during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<HeaderFooterAdapter> viewModelField = null;
        HeaderFooterAdapter viewModelFieldGet = null;
        NewsAggregationPageViewModel listModel = this.listModel;
        boolean viewModelVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        // read listModel != null ? listModel.listAdapter : null
                        viewModelField = ((listModel) != (null)) ? listModel.listAdapter : null;
                    // Moves the local id 0 listener to the current model's listAdapter. With a
                    // null model this is null, nothing is observed and a null adapter is bound.
                    updateRegistration(0, viewModelField);


                    if (viewModelField != null) {
                        // read listModel.listAdapter.get()
                        viewModelFieldGet = viewModelField.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read listModel != null ? listModel.visible : null
                        ObservableBoolean viewModelVisibleField = ((listModel) != (null))
                                    ? listModel.loading
                                    : null;
                    updateRegistration(1, viewModelVisibleField);


                    // With no model the flag stays false, which gives 8 (View.GONE); true gives 0
                    // (View.VISIBLE).
                    if (viewModelVisibleField != null) {
                        // read listModel.visible.get()
                        viewModelVisible = viewModelVisibleField.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelVisible) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read listModel.visible.get() ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (0) : (8));
                }
        }
        // Views are written only after all reads and only for matched masks. For example, an
        // adapter-only change (0x1) leaves the loading view as it is.
        if ((dirtyFlags & 0xeL) != 0) {

            this.loadingView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            FrameLoadingBindings.bindShowLoading( this.loadingView, viewModelVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, viewModelFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel.listAdapter
        flag 1 (0x2L): listModel.visible
        flag 2 (0x4L): listModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !listModel.visible
        flag 5 (0x20L): listModel.visible
    flag mapping end*/
}
