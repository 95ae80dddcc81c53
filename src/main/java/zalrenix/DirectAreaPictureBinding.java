/*
 * Exposes the eight views of the small-picture layout as final fields that are set once in the
 * constructor. The view model lives in the protected item field: a subclass's setItem fills it and
 * getItem reads it back.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

/**
 * Base for the picture cell layout with action button, info bar and tag views. It holds the
 * bindable StyleDirectAreaSmallPicViewModel.
 */
public abstract class DirectAreaPictureBinding extends ViewDataBinding
{

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AsyncImageView avatar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout infoBar;

    @Bindable
    protected StyleDirectAreaSmallPicViewModel item;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    /**
     * Views arrive in this order, not in field order: container, title, avatar, subtitle, info
     * bar, tag, icon, then action button. Swapping two of the three TextView arguments still
     * compiles, but it binds title, subtitle and tag to the wrong views.
     */
    protected DirectAreaPictureBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, FrameLayout paramFrameLayout, TextView paramTextView1, AsyncImageView paramAsyncImageView, TextView paramTextView2, LinearLayout paramLinearLayout, TextView paramTextView3, ImageView paramImageView, Button paramButton)
    {
        super(paramDataBindingComponent, paramView, paramInt);
        this.container = paramFrameLayout;
        this.title = paramTextView1;
        this.avatar = paramAsyncImageView;
        this.subtitle = paramTextView2;
        this.infoBar = paramLinearLayout;
        this.tag = paramTextView3;
        this.icon = paramImageView;
        this.actionButton = paramButton;
    }

    public abstract void setItem(@Nullable StyleDirectAreaSmallPicViewModel paramStyleDirectAreaSmallPicViewModel);

    /**
     * Null until setItem stores a view model.
     */
    @Nullable
    public StyleDirectAreaSmallPicViewModel getItem(){
    	return item;
    }
}
