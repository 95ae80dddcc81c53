/*
 * Declares the abstract data-binding base for a broadcast show item: it holds the bindable
 * LiveRoomItemViewModel and final references to eleven views of the layout, and leaves applying a
 * new model to subclasses. A subclass such as BroadcastShowItemBinding collects the views, passes
 * them up through the constructor once, and implements setViewModel to store the model and mark it
 * for the next bind.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.broadcast.liveroom.widget.BroadcastBookButton;

public abstract class BroadcastBookBinding extends ViewDataBinding {

    /**
     * Written by the subclass setViewModel and read by the subclass bind pass, which uses it to
     * choose which observables to watch.
     */
    @Bindable
    protected LiveRoomItemViewModel viewModel;
    /**
     * Every view field is final and is assigned exactly once in the constructor; nothing in this
     * class replaces them later.
     */
    @NonNull
    public final BroadcastBookButton bookButton;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout curShowLayout;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView subtitleView;


    /**
     * _localFieldCount goes to the base binding unchanged, and each view argument is stored as
     * given, so the caller decides which collected view fills each slot.
     */
    protected BroadcastBookBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   BroadcastBookButton bookButton, RelativeLayout bottomLayout,
                                   ImageView actionImage, AsyncImageView coverImage, LinearLayout infoLayout,
                                   RelativeLayout curShowLayout, RelativeLayout headLayout, FrameLayout playerContainer,
                                   TextView nameView, TextView timeView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookButton = bookButton;
        this.bottomLayout = bottomLayout;
        this.actionImage = actionImage;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.curShowLayout = curShowLayout;
        this.headLayout = headLayout;
        this.playerContainer = playerContainer;
        this.nameView = nameView;
        this.timeView = timeView;
        this.subtitleView = subtitleView;
    }


    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public LiveRoomItemViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Implementations store the model and flag it dirty so that every view that depends on the
     * model is rewritten on the next bind.
     */
    public abstract void setViewModel(@Nullable LiveRoomItemViewModel viewModel);

}
