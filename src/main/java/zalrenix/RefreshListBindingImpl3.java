/*
 * Binds a screen holding a pull-to-refresh list and a divider to a presenter, showing the adapter
 * held in the presenter's album list field. Dirty bits are 1 for that observable field, 2 for a
 * new presenter and 4 for full invalidation. setViewModel and the field callback set bits and
 * request a rebind, and executeBindings clears the mask and applies the adapter. Pulling is turned
 * off only on a full invalidation, such as the first bind after construction.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class RefreshListBindingImpl3 extends SelectAlbumBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static 
    {
        // The divider has an id but no binding expression, so it is found by id and placed at
        // index 2 of the mapped views, which the constructor passes up as a TextView.
        sViewsWithIds.put(R.id.divider, 2);
    }

    public RefreshListBindingImpl3(@Nullable DataBindingComponent component, @NonNull View view)
    {
        // Three views are mapped: the root at 0, the list at 1 and the divider at 2.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl3(DataBindingComponent component, View view, Object views[])
    {
        // One observable field slot is used, slot 0 for the album list field.
        super(component, view, 1, (RadioPullToRefreshListView)views[1], (TextView)views[2]);
        mDirtyFlags = -1L;
        refreshListView.setTag(null);
        mboundView0 = (RelativeLayout)views[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 4 alone triggers both the mode and the adapter updates, since 4 falls inside
            // mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Only variable id 24 is handled, and its value must be a SelectAlbumPresenter.
        if (24 == i)
            setViewModel((SelectAlbumPresenter)obj);
        else
            flag = false;
        return flag;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        case 0:
            return onChangeItemList((ObservableField)obj, j);

        default:
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable SelectAlbumPresenter viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    private boolean onChangeItemList(ObservableField<HeaderFooterAdapter<AlbumAdapter>> field, int i)
    {
        // Only a change reported with id 0 marks the adapter dirty; other ids return false.
        if (i != 0)
            return false;
        synchronized (this)
        {
            mDirtyFlags = 1L | mDirtyFlags;
            return true;
        }
    }

    @Override
    public void executeBindings()
    {
        HeaderFooterAdapter adapter = null;
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectAlbumPresenter presenter = viewModel;
        // Mask 7 covers all three bits: a field change (1), a new presenter (2) or a full
        // invalidation (4) each reload the adapter. With a null presenter or field, the adapter
        // stays null and is still bound.
        if ((7L & dirtyFlags) != 0L)
        {
            ObservableField<HeaderFooterAdapter<AlbumAdapter>> albumList;
            if (presenter != null)
                albumList = presenter.albumListField;
            else
                albumList = null;
            // Slot 0 is re-registered to the current presenter's field, so its later changes
            // arrive as bit 1.
            updateRegistration(0, albumList);
            if (albumList != null)
                adapter = albumList.get();
        }
        if ((4L & dirtyFlags) != 0L)
            RadioPullToRefreshListViewBindings.bindMode(refreshListView, PullToRefreshBase.Mode.DISABLED);
        if ((7L & dirtyFlags) != 0L)
            RadioPullToRefreshListViewBindings.bindAdapter(refreshListView, adapter);
    }
}
