/*
 * Fills a row with three included picture-left/text-right layouts from an AlbumListAdapter. A
 * single flags word tracks dirty state: setItem and invalidateAll set adapter-level bits, and
 * a(int, Object, int) sets one bit per child when that child reports a change. b() takes and
 * clears the flags under the object lock and, when the adapter or a full invalidation is pending,
 * hands each child its view model. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to all three children.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class PictureTextRightBindingImpl extends PictureTextRightBindingBase
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits 1, 2 and 4 mark a change reported by firstItem, secondItem or thirdItem; 8 marks a new
     * adapter from setItem; 16 is set by invalidateAll. The field starts all-ones, but the
     * constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    static
    {
        PictureTextRightBindingImpl.INCLUDES.setIncludes(0, new String[]{"radio_style_picture_left_text_right_layout", "radio_style_picture_left_text_right_layout", "radio_style_picture_left_text_right_layout"}, new int[]{1, 2, 3}, new int[]{ R.layout.radio_style_picture_left_text_right_layout, R.layout.radio_style_picture_left_text_right_layout, R.layout.radio_style_picture_left_text_right_layout });

        SPARSE_INT_ARRAY = null;
    }

    public PictureTextRightBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        this(paramDataBindingComponent, paramView, PictureTextRightBindingImpl.a(paramDataBindingComponent, paramView, 4, PictureTextRightBindingImpl.INCLUDES, SPARSE_INT_ARRAY));
    }

    private PictureTextRightBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        // Slot 3 becomes firstItem and slot 1 becomes thirdItem. The 3 passed here matches the
        // three child slots, 0 to 2, handled by a(int, Object, int).
        super(paramDataBindingComponent, paramView, 3, (PictureLeftTextRightBinding)paramArrayOfObject[3], (PictureLeftTextRightBinding)paramArrayOfObject[2], (PictureLeftTextRightBinding)paramArrayOfObject[1]);
        this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
        this.rootLayout.setTag(null);
        a(paramView);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 16L;
        }
        this.thirdItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Reports pending work if this binding has any flag set or if any of the three children
        // has pending bindings of its own.
        return (this.thirdItem.hasPendingBindings()) || (this.secondItem.hasPendingBindings()) || (this.firstItem.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject)
    {
        boolean bool = true;
        // 24 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (24 == paramInt)
            setItem((AlbumListAdapter)paramObject);
        else
            bool = false;
        return bool;
    }

    @Override
    public void setItem(@Nullable AlbumListAdapter paramAlbumListAdapter)
    {
        this.item = paramAlbumListAdapter;
        synchronized (this)
        {
            // Bit 8 together with bit 16 forms mask 24, which makes b() push fresh view models to
            // the children.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
    {
        super.setLifecycleOwner(paramLifecycleOwner);
        this.thirdItem.setLifecycleOwner(paramLifecycleOwner);
        this.secondItem.setLifecycleOwner(paramLifecycleOwner);
        this.firstItem.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public boolean a(int paramInt1, Object paramObject, int paramInt2)
    {
        boolean bool;
        switch (paramInt1)
        {
        case 0:
            bool = onChangeFirstItem((PictureLeftTextRightBinding)paramObject, paramInt2);
            break;
        case 1:
            bool = onChangeSecondItem((PictureLeftTextRightBinding)paramObject, paramInt2);
            break;
        case 2:
            bool = onChangeThirdItem((PictureLeftTextRightBinding)paramObject, paramInt2);
            break;
        default:
            bool = false;
            break;
        }
        return bool;
    }

    private boolean onChangeFirstItem(PictureLeftTextRightBinding paramPictureLeftTextRightBinding, int paramInt)
    {
        // Only property id 0 from the child marks it dirty; any other id returns false without
        // touching the flags. The second and third handlers follow the same rule.
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(PictureLeftTextRightBinding paramPictureLeftTextRightBinding, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(PictureLeftTextRightBinding paramPictureLeftTextRightBinding, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b()
    {
        long l2;
        synchronized (this)
        {
            // The flags are copied and cleared inside the lock, so a change reported while binding
            // sets a fresh bit that is kept for the next pass.
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumListAdapter localAlbumListAdapter = this.item;
        AlbumItemViewModel localAlbumItemViewModel1 = null;
        AlbumItemViewModel localAlbumItemViewModel2 = null;
        AlbumItemViewModel localAlbumItemViewModel3 = null;

        // With a null adapter all three view models stay null, so each child is given null.
        if ((l2 & 24L) != 0L && localAlbumListAdapter != null)
        {
            localAlbumItemViewModel2 = localAlbumListAdapter.getSecondItem();

            localAlbumItemViewModel1 = localAlbumListAdapter.getFirstItem();
            localAlbumItemViewModel3 = localAlbumListAdapter.getThirdItem();
        }
        if ((l2 & 24L) != 0L)
        {
            // The assignments cross: firstItem holds slot 3 and receives getThirdItem, while
            // thirdItem (slot 1) receives getFirstItem. The adapter's first item therefore lands
            // on the include in slot 1.
            this.firstItem.setViewModel(localAlbumItemViewModel3);
            this.secondItem.setViewModel(localAlbumItemViewModel2);
            this.thirdItem.setViewModel(localAlbumItemViewModel1);
        }
        // These three calls run on every pass, even when only a child bit (1, 2 or 4) was set and
        // no view model changed.
        a(this.thirdItem);
        a(this.secondItem);
        a(this.firstItem);
    }
}
