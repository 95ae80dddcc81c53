/*
 * Declares fourteen views of one layout as public final, non-null fields, among them an
 * AsyncImageView cover, a ToggleButton, a nested RecyclerView and a constraint Barrier, plus the
 * bindable AlbumItemViewModel. The constructor only stores what it is given. Putting model values
 * into the views is left to a subclass's setViewModel and its binding pass, and getViewModel
 * returns whatever model was last stored.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PictureLeftTextRightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ToggleButton toggle;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.widget.ImageView rightIcon;

    @NonNull
    public final com.tencent.component.widget.AsyncImageView cover;

    @NonNull
    public final android.widget.ImageView actionIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.ImageView moreIcon;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier dividerBarrier;

    @Bindable
    protected AlbumItemViewModel viewModel;

    protected PictureLeftTextRightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.ToggleButton toggle
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , com.tencent.component.widget.AsyncImageView cover
        , android.widget.ImageView actionIcon
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView titleText
        , android.widget.LinearLayout itemLayout
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
        , android.widget.ImageView moreIcon
        , androidx.constraintlayout.widget.Barrier dividerBarrier
    ) {
        // _localFieldCount is the number of observable slots a subclass will register with the
        // parent binding; the views are then stored exactly as passed, in the parameter order
        // above.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.toggle = toggle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.cover = cover;
        this.actionIcon = actionIcon;
        this.recyclerList = recyclerList;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.moreIcon = moreIcon;
        this.dividerBarrier = dividerBarrier;
    }
    /**
     * This class never writes viewModel itself, so the field stays null until an implementation of
     * this method assigns it.
     */
    public abstract void setViewModel(@Nullable AlbumItemViewModel viewModel);

    /**
     * Returns null until a model has been set, and again after null has been set.
     */
    @Nullable
    public AlbumItemViewModel getViewModel() {
        return viewModel;
    }
}
