/*
 * Declares the abstract binding for the anchor card layout. It holds the bindable
 * StyleSingerVerticalViewModel and final references to eight views, which a subclass receives
 * through the constructor and then fills in during its own binding pass. Callers set the model
 * through the abstract setViewModel, whose implementation stores it and marks bindings dirty, and
 * read it back with getViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AnchorCardBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected StyleSingerVerticalViewModel viewModel;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout containerView;
    @NonNull
    public final RelativeLayout followContainer;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final Button followButton;
    @NonNull
    public final TextView descriptionView;

    /**
     * localFieldCount sizes the base class's table of observed fields, so a subclass passes the
     * number of observables it registers. Every view argument must already be cast from the
     * subclass's mapped bindings array.
     */
    protected AnchorCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , AsyncImageView avatarView
        , TextView subtitleView
        , RelativeLayout containerView
        , RelativeLayout followContainer
        , LinearLayout infoLayout
        , Button followButton
        , TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.containerView = containerView;
        this.followContainer = followContainer;
        this.infoLayout = infoLayout;
        this.followButton = followButton;
        this.descriptionView = descriptionView;
    }
    public abstract void setViewModel(@Nullable StyleSingerVerticalViewModel viewModel);

    @Nullable
    public StyleSingerVerticalViewModel getViewModel() {
        return viewModel;
    }
}
