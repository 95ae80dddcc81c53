/*
 * Declares the views of the comment input layout as public final fields that are assigned once in
 * the constructor. Binding of the viewModel field is left to the subclass's setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.component.widget.ExtendEditText;

/**
 * Base for the comment input layout. It holds the layout's views as final fields and a
 * AvLiveCreateViewModel that subclasses set through setViewModel.
 */
public abstract class CommentInputBinding extends ViewDataBinding
{

    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ExtendEditText editCommentInput;
    @NonNull
    public final ImageView imgSampleIcon;
    @NonNull
    public final LinearLayout llSampleIcon;
    @Bindable
    protected AvLiveCreateViewModel viewModel;

    /**
     * The arguments arrive in a different order from the field declarations. Both ImageView
     * parameters have the same type, so swapping imageview and imageview1 would still compile but
     * would put the close button and the sample icon in each other's fields. i is passed to
     * ViewDataBinding as the count of observed local fields.
     */
    protected CommentInputBinding(DataBindingComponent databindingcomponent, View view, int i, ImageView imageview, FrameLayout framelayout, ImageView imageview1, LinearLayout linearlayout, 
            AsyncImageView asyncimageview, ExtendEditText extendedittext)
    {
        super(databindingcomponent, view, i);
        closeButton = imageview;
        container = framelayout;
        imgSampleIcon = imageview1;
        llSampleIcon = linearlayout;
        avatarView = asyncimageview;
        editCommentInput = extendedittext;
    }

    public abstract void setViewModel(@Nullable AvLiveCreateViewModel livestartviewmodel);
}
