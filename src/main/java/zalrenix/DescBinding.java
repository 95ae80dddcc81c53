/*
 * Declares an abstract data-binding holder for one layout that keeps final references to eleven of
 * its views and a slot for a bindable view model. A subclass passes the views to the constructor
 * and implements setViewModel, which is the only abstract member.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public abstract class DescBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout avatarContainer;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView subtitleView;

    @NonNull
    public final ImageView titleView;

    @NonNull
    public final ImageView tagsView;

    @NonNull
    public final TextView followButton;

    @NonNull
    public final MarqueeAbleTextView labelText;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final LinearLayout container;

    @Bindable
    protected AlbumDetailHeaderTipViewModel viewModel;

    /**
     * Forwards the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores each view once; the fields are final, so a binding never points
     * at other views later.
     */
    protected DescBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout avatarContainer
        , TextView captionText
        , ImageView subtitleView
        , ImageView titleView
        , ImageView tagsView
        , TextView followButton
        , MarqueeAbleTextView labelText
        , RelativeLayout actionLayout
        , ImageView iconView
        , TextView extraText
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarContainer = avatarContainer;
        this.captionText = captionText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.tagsView = tagsView;
        this.followButton = followButton;
        this.labelText = labelText;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.extraText = extraText;
        this.container = container;
    }

    /**
     * Accepts null, as annotated, so callers can clear the model.
     */
    public abstract void setViewModel(@Nullable AlbumDetailHeaderTipViewModel viewModel);
}
