/*
 * Binds a channel detail view model to a root frame holding a pull-to-refresh recycler and a
 * loading view. Bit 1 tracks the model's loading flag in slot 0, bit 2 a new model and bit 4 a
 * full refresh; executeBindings snapshots and clears them. A full refresh disables the recycler's
 * pull mode. A model change installs the model's list view model as adapter and the model itself
 * as load-more listener. Any dirty bit re-reads the loading flag to show or hide the loading view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RadioPullRefreshBindingImpl extends RadioPullRefreshBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    public RadioPullRefreshBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 3 views: index 0 root frame, 1 recycler, 2 loading view.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RadioPullRefreshBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // 1 observable slot, for the loading flag.
        super(databindingcomponent, view, 1, (RadioPullToRefreshRecycleView)aobj[1], (FrameLoading)aobj[2]);
        mDirtyFlags = -1L;
        recyclerView.setTag(null);
        loadingView.setTag(null);
        rootLayout = (FrameLayout)aobj[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeLoadMore(ObservableBoolean observableboolean, int i)
    {
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }
    }

    @Override
    public void executeBindings()
    {
        ObservableBoolean observableboolean = null;
        GiftRankListViewModel channeldetailadapter = null;
        boolean flag = false;
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChannelDetailViewModel channeldetailviewmodel = mViewModel;
        // Masks: 7 is any bit, 6 model or full refresh, 4 full refresh only. Example: the loading
        // flag changing alone gives l = 1, so only the loading view updates.
        if ((7L & l) != 0L)
        {
            if ((6L & l) != 0L && channeldetailviewmodel != null)
                channeldetailadapter = channeldetailviewmodel.listViewModel;
            else
                channeldetailadapter = null;
            // The loading field is re-read and re-registered on every pass, since every bit falls
            // in mask 7.
            if (channeldetailviewmodel != null)
                observableboolean = channeldetailviewmodel.loading;
            // Registers on the current model's loading field, or removes the listener when the
            // model is null.
            updateRegistration(0, observableboolean);
            if (observableboolean != null)
                flag = observableboolean.get();
        }
        if ((l & 4L) != 0L)
            recyclerView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        if ((6L & l) != 0L)
        {
            recyclerView.setAdapter(channeldetailadapter);
            // With a null model both the adapter and the load-more listener become null.
            recyclerView.setOnLoadMoreListener(channeldetailviewmodel);
        }
        if ((l & 7L) != 0L)
            FrameLoadingBindings.bindShowLoading(loadingView, flag);
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this) {
            flag = mDirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Overwrites any pending bits; bit 4 alone satisfies all three masks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeLoadMore((ObservableBoolean)obj, j);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        if (24 == i)
        {
            setViewModel((ChannelDetailViewModel)obj);
            return true;
        } else
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChannelDetailViewModel channeldetailviewmodel)
    {
        mViewModel = channeldetailviewmodel;
        synchronized (this) {
            // Bit 2 swaps the adapter and listener and re-registers the loading field on the new
            // model.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
