/*
 * Binds one album row: a cover image and two text views show the view model's cover path, album
 * name and category name, and a click on the root row is forwarded to the model. Changes are
 * tracked in a bit mask of dirty flags: bits 1, 2 and 4 mark the three observable fields, 8 a new
 * view model, and 16 a full invalidation. setViewModel and the field-change callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the lock, reads
 * only the fields whose bits are set and pushes them to the views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CoverInfoBindingImpl extends CoverBinding3
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind that has a model and reused afterwards, so a rebind swaps the
     * handler's model instead of allocating a new listener.
     */
    private ClickHandler mClickHandler;
    /**
     * Dirty bit mask guarded by this object's lock; zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CoverInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
    {
        // Four views are collected from the inflated layout: the root, the cover and the two text
        // views at indexes 0 to 3.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private CoverInfoBindingImpl(DataBindingComponent component, View view, Object views[])
    {
        // The 3 passed up is the number of observable field slots later used by
        // updateRegistration, numbered 0 to 2.
        super(component, view, 3, (AsyncImageView)views[1]);
        mDirtyFlags = -1L;
        cover.setTag(null);
        mboundView0 = (RelativeLayout)views[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView)views[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView)views[3];
        mboundView3.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the full-invalidation bit so the first executeBindings
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs: bit 16 alone is enough, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 16L;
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
        // Variable id 24 is the only one accepted; any other id returns false so the caller knows
        // it was not handled.
        if (24 == i)
            setViewModel((AlbumItemViewModel2)obj);
        else
            flag = false;
        return flag;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // The local id is the slot given to updateRegistration in executeBindings: 0 is the cover
        // path, 1 the album name, 2 the category name.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeCoverUrl((ObservableField)obj, j);

        case 1:
            return onChangeTitle((ObservableField)obj, j);

        case 2:
            return onChangeSubtitle((ObservableField)obj, j);
        }
    }

    @Override
    public void setViewModel(@Nullable AlbumItemViewModel2 viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Only bit 8 is set; the rebind it causes re-reads all three fields from the new model
            // and replaces the click listener.
            mDirtyFlags = 8L | mDirtyFlags;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    private boolean onChangeCoverUrl(ObservableField<String> field, int i)
    {
        // Only a change reported with id 0 marks the field dirty; other ids return false and cause
        // no rebind.
        if (i != 0)
            return false;
        synchronized (this)
        {
            mDirtyFlags = 1L | mDirtyFlags;
            return true;
        }
    }

    private boolean onChangeTitle(ObservableField<String> field, int i)
    {
        if (i != 0)
            return false;
        synchronized (this)
        {
            // Bit 2 reaches the album name text view through mask 26 in executeBindings.
            mDirtyFlags = 2L | mDirtyFlags;
            return true;
        }
    }

    private boolean onChangeSubtitle(ObservableField<String> field, int i)
    {
        if (i != 0)
            return false;
        synchronized (this)
        {
            // Bit 4 reaches the category name text view through mask 28.
            mDirtyFlags = 4L | mDirtyFlags;
            return true;
        }
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive while the views are being updated
            // set fresh bits for the next pass.
            mDirtyFlags = 0L;
        }
        String albumName = null;
        ObservableField<String> coverPathField = null;
        String coverPath = null;
        AlbumItemViewModel2 model = viewModel;
        String categoryName;
        ClickHandler clickListener;
        // 31 is the union of all bits; each inner test pairs one field bit with 8 and 16. For
        // example, a lone album-name change gives dirtyFlags 2, so only the 26 test passes and
        // only the second text view is set again.
        if ((31L & dirtyFlags) != 0L)
        {
            if ((25L & dirtyFlags) != 0L)
            {
                if (model != null)
                    coverPathField = model.coverPath;
                // Registering slot 0 ties later changes of the current cover path field to bit 1;
                // the call runs even when the field is null.
                updateRegistration(0, coverPathField);
                if (coverPathField != null)
                    coverPath = coverPathField.get();
            }
            if ((26L & dirtyFlags) != 0L)
            {
                ObservableField<String> albumNameField;
                if (model != null)
                    albumNameField = model.albumName;
                else
                    albumNameField = null;
                updateRegistration(1, albumNameField);
                if (albumNameField != null)
                    albumName = albumNameField.get();
            }
            if ((28L & dirtyFlags) != 0L)
            {
                ObservableField<String> categoryNameField;
                if (model != null)
                    categoryNameField = model.categoryName;
                else
                    categoryNameField = null;
                updateRegistration(2, categoryNameField);
                if (categoryNameField != null)
                    categoryName = categoryNameField.get();
                else
                    categoryName = null;
            } else
            {
                categoryName = null;
            }
            // The listener is rebuilt only when the model itself changes or on full invalidation;
            // with a null model the row gets a null listener.
            if ((24L & dirtyFlags) != 0L && model != null)
            {
                ClickHandler handler;
                if (mClickHandler == null)
                {
                    handler = new ClickHandler();
                    mClickHandler = handler;
                } else
                {
                    handler = mClickHandler;
                }
                clickListener = handler.setViewModel(model);
            } else
            {
                clickListener = null;
            }
        } else
        {
            clickListener = null;
            coverPath = null;
            categoryName = null;
        }
        if ((25L & dirtyFlags) != 0L)
            ImageBindingAdapter.bindLoadWithDefault(cover, coverPath, R.drawable.radio_cover_default);
        if ((24L & dirtyFlags) != 0L)
            mboundView0.setOnClickListener(clickListener);
        if ((26L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(mboundView2, albumName);
        if ((28L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(mboundView3, categoryName);
    }

    public static class ClickHandler
        implements View.OnClickListener
    {

        private AlbumItemViewModel2 value;

        public ClickHandler setViewModel(AlbumItemViewModel2 viewModel)
        {
            value = viewModel;
            // Returns null for a null model, which would leave the row with no listener;
            // executeBindings only calls it with a non-null model.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            // Relies on setViewModel having run with a non-null model, which holds because
            // executeBindings only attaches this handler in that case.
            value.onItemClick(view);
        }
    }

}
