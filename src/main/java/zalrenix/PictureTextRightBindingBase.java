/*
 * Abstract binding for a row of three included picture-left/text-right layouts, each held as its
 * own PictureLeftTextRightBinding and driven by one bindable AlbumListAdapter.
 * PictureTextRightBindingImpl supplies the three child bindings and implements setItem.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PictureTextRightBindingBase extends ViewDataBinding
{

    @NonNull
    public final PictureLeftTextRightBinding firstItem;

    @NonNull
    public final PictureLeftTextRightBinding secondItem;

    @NonNull
    public final PictureLeftTextRightBinding thirdItem;

    @Bindable
    protected AlbumListAdapter item;

    protected PictureTextRightBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, PictureLeftTextRightBinding paramPictureLeftTextRightBinding1, PictureLeftTextRightBinding paramPictureLeftTextRightBinding2, PictureLeftTextRightBinding paramPictureLeftTextRightBinding3)
    {
        super(paramDataBindingComponent, paramView, paramInt);
        // PictureTextRightBindingImpl passes its included views in reverse slot order, so
        // firstItem here is the binding taken from slot 3 and thirdItem the one from slot 1.
        this.firstItem = paramPictureLeftTextRightBinding1;
        b(this.firstItem);
        this.secondItem = paramPictureLeftTextRightBinding2;
        b(this.secondItem);
        this.thirdItem = paramPictureLeftTextRightBinding3;
        b(this.thirdItem);
    }

    public abstract void setItem(@Nullable AlbumListAdapter paramAlbumListAdapter);
}
