/*
 * Binds a view model's load-more listener, refresh listener and loading flag onto a list view and
 * a loading widget. Setting the model or a change in any of its three observed fields ORs a bit
 * into one mask under the instance lock and requests a rebind. executeBindings then takes and
 * clears the mask and updates only the views whose bits are set. Each pass also re-registers the
 * three fields against the current model, so replacing the model moves observation to the new one.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class FrameLoadingListBindingImpl extends FrameLoadingListBinding2
{
    /**
     * With both null, mapBindings uses no included layouts and no id table, only the three-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mRootFrame;
    // Bits 0x1-0x4: observable fields, 0x8: view model, 0x10: initial bind.
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root frame, slot 1 the list view and slot 2 the loading widget, matching the
     * casts in the private constructor.
     */
    public FrameLoadingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameLoadingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 3, (FrameLoading)bindings[2], (RadioPullToRefreshListView)bindings[1]);
        // Clears the tags used to find each view; the root is then tagged with this binding
        // through setRootTag.
        this.mLoading.setTag(null);
        this.mRootFrame = ((FrameLayout)bindings[0]);
        this.mRootFrame.setTag(null);
        this.mListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites rather than ORs: bit 0x10 alone matches all three masks in
            // executeBindings (0x19, 0x1A, 0x1C), so the next pass rebinds every view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            boolean bool;
            if (this.mDirtyFlags != 0L)
                bool = true;
            else
                bool = false;
            return bool;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object obj)
    {
        boolean bool = true;
        // Variable id 24 is the only id handled here; any other id returns false to tell the
        // caller it was not consumed.
        if (24 == index)
        {
            setViewModel((MineFollowListViewModel)obj);
        }
        else
        {
            bool = false;
        }
        return bool;
    }

    @Override
    public void setViewModel(@Nullable MineFollowListViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x8 is in all three masks, so a new model, or null, rebinds every view; with
            // null the listeners become null and the loading widget is set to GONE.
            this.mDirtyFlags = (0x8L | this.mDirtyFlags);
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i1)
    {
        boolean bool;
        // localFieldId is the slot given to updateRegistration in executeBindings (0 load-more, 1
        // refresh, 2 loading); true asks for a rebind.
        switch (localFieldId)
        {
        case 0:
            bool = onChangeLoadMoreListener((ObservableField) obj, i1);
            break;
        case 1:
            bool = onChangeRefreshListener((ObservableField) obj, i1);
            break;
        case 2:
            bool = onChangeLoading((ObservableBoolean) obj, i1);
            break;
        default:
            bool = false;
            break;
        }
        return bool;
    }

    private boolean onChangeLoadMoreListener(ObservableField<RadioPullToRefreshListView.OnLoadMoreListener> observableField, int fieldId)
    {
        boolean bool;
        // Only property id 0, the whole field changing, marks the bit; any other id returns false.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x1L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    private boolean onChangeRefreshListener(ObservableField<PullToRefreshBase.c_2<ListView>> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x2L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    private boolean onChangeLoading(ObservableBoolean observableBoolean, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x4L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Taking and clearing the mask in one locked step means a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<RadioPullToRefreshListView.OnLoadMoreListener> loadMoreListener = null;
        boolean loading = false;
        RadioPullToRefreshListView.OnLoadMoreListener onLoadMoreListener = null;
        MineFollowListViewModel viewModel = this.mViewModel;
        PullToRefreshBase.OnRefreshListener2 onRefreshListener;
        int loadingVisibilityVideoTypeVisible;
        // If none of the five low bits is set, the listeners stay null and every mask test below
        // fails, so no view is touched.
        if ((0x1FL & dirtyFlags) != 0L)
        {
            if ((0x19L & dirtyFlags) != 0L)
            {
                if (viewModel != null)
                    loadMoreListener = viewModel.loadMoreListener;
                // Passing null drops the previous registration, so with no model the old field
                // stops triggering rebinds.
                updateRegistration(0, loadMoreListener);
                if (loadMoreListener != null)
                    onLoadMoreListener = loadMoreListener.get();
            }
            if ((0x1AL & dirtyFlags) != 0L)
            {
                ObservableField<PullToRefreshBase.OnRefreshListener2<ListView>> refreshListener;
                if (viewModel != null)
                    refreshListener = viewModel.refreshListener;
                else
                    refreshListener = null;
                updateRegistration(1, refreshListener);
                if (refreshListener != null)
                    onRefreshListener = refreshListener.get();
                else
                    onRefreshListener = null;
            }
            else
                onRefreshListener = null;
            // Example: only the loading field fired, so the mask is 0x4; 0x19 and 0x1A miss, 0x1C
            // hits, and only the loading widget is updated.
            if ((0x1CL & dirtyFlags) != 0L)
            {
                ObservableBoolean loadingField;
                if (viewModel != null)
                    loadingField = viewModel.loading;
                else
                    loadingField = null;
                updateRegistration(2, loadingField);
                if (loadingField != null)
                    loading = loadingField.get();
                else
                    loading = false;
                if ((0x1CL & dirtyFlags) != 0L)
                {
                    if (loading)
                        dirtyFlags = (0x40L | dirtyFlags);
                    else
                        dirtyFlags = (0x20L | dirtyFlags);
                }
                // 0 is View.VISIBLE and 8 is View.GONE; a missing model or field counts as not
                // loading, so the widget is hidden.
                loadingVisibilityVideoTypeVisible = loading ? 0 : 8;
            }
            else
                loadingVisibilityVideoTypeVisible = 0;
        }
        else
        {
            onRefreshListener = null;
            loadingVisibilityVideoTypeVisible = 0;
            onLoadMoreListener = null;
        }

        if ((0x1CL & dirtyFlags) != 0L)
        {
            // Visibility is set first, then the same flag goes to the loading widget's binding
            // adapter.
            this.mLoading.setVisibility(loadingVisibilityVideoTypeVisible);
            FrameLoadingBindings.bindShowLoading(this.mLoading, loading);
        }
        if ((0x19L & dirtyFlags) != 0L)
            this.mListView.setOnLoadMoreListener(onLoadMoreListener);
        if ((0x1AL & dirtyFlags) != 0L)
            RadioPullToRefreshListViewBindings.bindOnRefreshListener(this.mListView, onRefreshListener);
    }
}
