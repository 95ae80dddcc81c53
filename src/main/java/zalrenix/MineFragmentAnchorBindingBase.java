package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.tencent.radio.pay.widget.PayCornerMark;

/**
 * Holds the views of radio_mine_follow_feed_anchor_item for its binding MineFragmentAnchorBinding.
 */
public abstract class MineFragmentAnchorBindingBase extends ViewDataBinding {
    @NonNull
    public final AsyncImageView mAlbumCover;
    @NonNull
    public final PayCornerMark mPayCornerMark;
    @NonNull
    public final ImageView mIndicatorImage;
    @NonNull
    public final RelativeLayout mUserLayout;
    @NonNull
    public final AsyncImageView mAnchorAvatar;
    @NonNull
    public final TextView mAnchorName;
    @NonNull
    public final TextView mTipText;
    @NonNull
    public final TextView mUpdateTimeText;
    @NonNull
    public final RelativeLayout mAlbumLayout;
    @Bindable
    protected MineFollowFeedViewModel mViewModel;

    protected MineFragmentAnchorBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView mAlbumCover, PayCornerMark mPayCornerMark, ImageView mIndicatorImage,
            RelativeLayout mUserLayout, AsyncImageView mAnchorAvatar, TextView mAnchorName, TextView mTipText,
            TextView mUpdateTimeText, RelativeLayout mAlbumLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mAlbumCover = mAlbumCover;
        this.mPayCornerMark = mPayCornerMark;
        this.mIndicatorImage = mIndicatorImage;
        this.mUserLayout = mUserLayout;
        this.mAnchorAvatar = mAnchorAvatar;
        this.mAnchorName = mAnchorName;
        this.mTipText = mTipText;
        this.mUpdateTimeText = mUpdateTimeText;
        this.mAlbumLayout = mAlbumLayout;
    }

    public abstract void setViewModel(@Nullable MineFollowFeedViewModel viewModel);

    @Nullable
    public MineFollowFeedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MineFragmentAnchorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_mine_follow_feed_anchor_item, root, attachToRoot);
    }

    @NonNull
    public static MineFragmentAnchorBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_mine_follow_feed_anchor_item, null, false);
    }

    public static MineFragmentAnchorBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
