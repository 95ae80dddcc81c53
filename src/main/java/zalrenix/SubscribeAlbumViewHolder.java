/*
 * Renders one album row with cover, title, owner nickname and a subscribe toggle, and reconciles
 * the toggle with server results. render fills the inflated views from an AlbumInfo. A button
 * click calls FollowService to subscribe or unsubscribe with this holder as the result handler. If
 * the call returns true, it flips the button and the album's followed flag at once. When a result
 * with id 3003 reports failure, handleSubscribeResult restores the previous state if the album is
 * still shown.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoSubscribeReq;
import EVBEBEX.DoUnSubscribeReq;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.network.NetworkRequest;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;

public class SubscribeAlbumViewHolder extends BizResultHandler
{
    /**
     * Read once when the class loads and shared by all holders as the square cover size in pixels.
     */
    private static final int coverLength;

    static
    {
        coverLength = RadioContext.getInstance().getApplication().getResources().getDimensionPixelSize(R.dimen.album_item_cover_length);
    }

    private View itemView;
    private AsyncImageView coverImage;
    private TextView titleView;
    private TextView subtitle1View;
    private TextView subtitle2View;
    private ImageView subscribeButton;

    private Album album;

    public SubscribeAlbumViewHolder(BizContainerFragment bizFragment)
    {
        super(bizFragment);
        initViews();
    }

    private void initViews()
    {
        // Inflated without a parent; the view is created once in the constructor, and every
        // createView call returns it.
        itemView = LayoutInflater.from(host.getContext()).inflate(R.layout.radio_subscribe_album_item_layout, null);
        coverImage = itemView.findViewById(R.id.radio_subscribe_album_item_cover);
        RoundedTransformation roundedTransformation = new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner));
        coverImage.getDisplayOptions().setSize(coverLength, coverLength)
                  .setDefaultImage(R.drawable.radio_cover_default)
                  .setTransformation(roundedTransformation); // the loader has no separate post-transformation step

        titleView = itemView.findViewById(R.id.radio_subscribe_album_item_title);
        subtitle1View = itemView.findViewById(R.id.radio_subscribe_album_item_subtitle1);
        subtitle2View = itemView.findViewById(R.id.radio_subscribe_album_item_subtitle2);
        // The second subtitle starts hidden, and render never shows it.
        subtitle2View.setVisibility(View.GONE);
        subscribeButton = itemView.findViewById(R.id.subscribe_enable_button);
    }

    @Override
    public View createView()
    {
        return itemView;
    }

    public void render(@Nullable AlbumInfo albumInfo)
    {
        // Returns early for a null info or album, leaving the previous album and views as they
        // were.
        if (albumInfo == null || albumInfo.album == null)
        {
            Logger3.error("SubscribeAlbumViewHolder", "renderView error, album is null");
            return;
        }

        album = albumInfo.album;
        coverImage.loadImage(RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        titleView.setText(album.name);
        subtitle1View.setText(album.owner == null || TextUtils.isEmpty(album.owner.nickname)? "" : album.owner.nickname);
        // The button is selected when isFollowed is 1; the click handler then reads the button's
        // selection, not the album field.
        final boolean isFollow = album.isFollowed == 1;
        subscribeButton.setSelected(isFollow);
        subscribeButton.setContentDescription(RadioUtil.getFormattedString(
                isFollow ? R.string.setting_switch_checked_desc : R.string.setting_switch_unchecked_desc, album.name));
        subscribeButton.setOnClickListener(v -> {
            boolean isSubscribed = subscribeButton.isSelected();
            boolean isSuccess;
            if (isSubscribed)
            {
                isSuccess = getSubscribeService().unsubscribe(host.getActivity(), new CommonInfo(), album.albumID, this, album.sourceInfo);
                v.setContentDescription(RadioUtil.getFormattedString(R.string.setting_switch_checked_desc, album.name));
            }
            else
            {
                isSuccess = getSubscribeService().subscribe(host.getActivity(), new CommonInfo(), album.albumID, this, album.sourceInfo);
                v.setContentDescription(RadioUtil.getFormattedString(R.string.setting_switch_unchecked_desc, album.name));
            }
            // Selection and isFollowed flip as soon as the service call returns true, before the
            // server result arrives; a failed result later reverts them in handleSubscribeResult.
            if (isSuccess)
            {
                subscribeButton.setSelected(!isSubscribed);
                album.isFollowed = (byte) (isSubscribed ? 0 : 1);
            }
        });
        subscribeButton.setVisibility(View.VISIBLE);
        // Built after subtitle1View is set, so it includes the nickname just rendered, or nothing
        // when there is none.
        itemView.setContentDescription(RadioUtil.getFormattedString(R.string.setting_subscribe_album_item_desc,
                album.name, subtitle1View.getText()));
    }

    private static FollowService getSubscribeService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    @Override
    public void onResult(@NonNull BizResult result)
    {
        super.onResult(result);
        switch (result.getId())
        {
            // subscribe / unsubscribe result
            case 3003:
                handleSubscribeResult(result);
                break;
            default:
                break;
        }
    }

    private void handleSubscribeResult(@NonNull BizResult result)
    {
        NetworkRequest request = ((RequestResult) result).getRequest();
        // Results whose request is not a TransferRequest are ignored.
        if (!(request instanceof TransferRequest))
        {
            return;
        }
        JceStruct rspData = request.getData();
        boolean success = result.getSucceed();
        String albumID = null;
        boolean isDoSubscribe = false;
        // The request type shows which action this was: DoSubscribeReq means subscribe and
        // DoUnSubscribeReq means unsubscribe. Any other type leaves albumID null, so no revert
        // happens.
        if (rspData instanceof DoSubscribeReq)
        {
            albumID = ((DoSubscribeReq) rspData).albumID;
            isDoSubscribe = true;
        }
        else if (rspData instanceof DoUnSubscribeReq)
        {
            albumID = ((DoUnSubscribeReq) rspData).albumID;
        }
        // Successes need no action because the button already changed on click.
        if (!success)
        {
            Logger3.warn("SubscribeAlbumViewHolder", "onDoSubscribe() failed, isDoSubscribe is " + isDoSubscribe);
            BannerTips.showWarningTip(host.getActivity(), result.getResultMsg());
            // Example: for an album that is not followed, a click subscribes and flips the button
            // to selected with isFollowed 1. A failed DoSubscribeReq then sets selected to false
            // and isFollowed to 0. The id check skips the revert when this holder now shows
            // another album.
            if (album != null && TextUtils.equals(albumID, album.albumID))
            {
                subscribeButton.setSelected(!isDoSubscribe);
                album.isFollowed = (byte) (isDoSubscribe ? 0 : 1);
            }
        }
    }
}
