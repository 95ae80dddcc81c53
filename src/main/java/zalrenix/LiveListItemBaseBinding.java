package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_video_live_list_mine_item for its binding LiveListItemBinding.
 */
public abstract class LiveListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView maskView;
    @NonNull
    public final Button showBadgeView;
    @NonNull
    public final AsyncImageView coverImageView;
    @NonNull
    public final RelativeLayout liveListCoverRoot;
    @NonNull
    public final LinearLayout liveListInfoContainer;
    @NonNull
    public final TextView onlineTextView;
    @NonNull
    public final TextView ownerNameView;
    @NonNull
    public final TextView roomNameView;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected AVLiveRoomCardViewModel viewModel;

    protected LiveListItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView maskView, Button showBadgeView, AsyncImageView coverImageView,
            RelativeLayout liveListCoverRoot, LinearLayout liveListInfoContainer, TextView onlineTextView,
            TextView ownerNameView, TextView roomNameView, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.maskView = maskView;
        this.showBadgeView = showBadgeView;
        this.coverImageView = coverImageView;
        this.liveListCoverRoot = liveListCoverRoot;
        this.liveListInfoContainer = liveListInfoContainer;
        this.onlineTextView = onlineTextView;
        this.ownerNameView = ownerNameView;
        this.roomNameView = roomNameView;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable AVLiveRoomCardViewModel viewModel);

    @Nullable
    public AVLiveRoomCardViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LiveListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_live_list_mine_item, root, attachToRoot);
    }

    @NonNull
    public static LiveListItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_live_list_mine_item, null, false);
    }

    public static LiveListItemBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
