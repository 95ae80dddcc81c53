package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_style_picture_left_text_right_mine_recent for its binding PlaylistItemBinding.
 */
public abstract class ToggleRecyclerAltBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowLeft;
    @NonNull
    public final ToggleButton toggle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final FrameLayout rightExtraFunction;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final Barrier textRightBarrier;
    @Bindable
    protected AlbumItemViewModel mViewModel;

    protected ToggleRecyclerAltBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView arrowLeft, ToggleButton toggle, ImageView icon, ImageView rightIcon, AsyncImageView cover,
            ImageView actionIcon, RecyclerView recyclerList, FrameLayout rightExtraFunction, TextView subtitleText,
            LinearLayout itemLayout, TextView titleText, TextView countText, ImageView moreIcon,
            Barrier textRightBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.arrowLeft = arrowLeft;
        this.toggle = toggle;
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.cover = cover;
        this.actionIcon = actionIcon;
        this.recyclerList = recyclerList;
        this.rightExtraFunction = rightExtraFunction;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.moreIcon = moreIcon;
        this.textRightBarrier = textRightBarrier;
    }

    public abstract void setViewModel(@Nullable AlbumItemViewModel viewModel);

    @Nullable
    public AlbumItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToggleRecyclerAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_picture_left_text_right_mine_recent, root, attachToRoot);
    }

    @NonNull
    public static ToggleRecyclerAltBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_picture_left_text_right_mine_recent, null, false);
    }

    public static ToggleRecyclerAltBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
