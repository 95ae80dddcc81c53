/*
 * Backs one row of a recommendation list. It holds data-binding observables for the cover, title,
 * subtitle, play count, description, selection and tip visibility, and bindUser, bindAlbum or
 * bindTooltip fill them. The numeric contentType set at bind time drives what follows:
 * getActionText picks the button label, onActionClick routes to follow, play, download or collect,
 * and openDetail picks a report code. Follow and collect flip the selected flag as soon as the
 * service call returns true, and handleResult later shows a banner or reverts the flag from the
 * asynchronous result.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.TooltipItem;
import EVBEBEX.User;
import EVBEBEX.UserInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class IntelliRecommendItemViewModel extends BaseActivityViewModel
{
    private static final String TAG = "IntelliRecommendItemViewModel";

    private final ObservableField<String> coverUrl = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> subtitle = new ObservableField<>();
    private final ObservableLong playCount = new ObservableLong();
    private final ObservableField<String> desc = new ObservableField<>();
    private final ObservableBoolean selected = new ObservableBoolean();
    /**
     * Users get the circular defaultImageStyle, while bindAlbum sets this to null.
     */
    private final ObservableField<DrawableTransformation> imageStyleField = new ObservableField<>();
    /**
     * Starts false and changes only through bindTooltip.
     */
    private final ObservableBoolean tipVisible = new ObservableBoolean(false);

    private final DrawableTransformation defaultImageStyle = new CircleTransformation();
    /**
     * The branches below handle only 8, 32, 4 and 16. Any other value makes getActionText return
     * null and makes onActionClick and the report switch in openDetail do nothing. The value is
     * set only through setContentType, which also clears selected.
     */
    private int contentType;
    /**
     * Passed to the service only when following or collecting; unfollow and uncollect pass null
     * instead.
     */
    private String sourceInfo;

    /**
     * Holds the bound User, Album or AlbumInfo, and every click handler branches on its runtime
     * type.
     */
    private Object itemData;
    /**
     * Set by IntelliRecommendViewModel.createItemViewModel from its isNewUser flag. It gates the
     * click reports in openDetail and onActionClick.
     */
    public boolean reportEnabled;

    public IntelliRecommendItemViewModel(@NonNull AppBaseActivity hostActivity)
    {
        super(hostActivity);
    }

    public ObservableField<String> getCoverUrl()
    {
        return coverUrl;
    }

    public ObservableField<String> getTitle()
    {
        return title;
    }

    public ObservableField<String> getSubtitle()
    {
        return subtitle;
    }

    public ObservableLong getPlayCount()
    {
        return playCount;
    }

    public ObservableField<String> getDesc()
    {
        return desc;
    }

    public ObservableBoolean getSelected()
    {
        return selected;
    }

    public ObservableField<DrawableTransformation> getImageStyle()
    {
        return imageStyleField;
    }

    public ObservableBoolean getTipVisible()
    {
        return tipVisible;
    }

    /**
     * The selected argument matters only for types 8 and 4, where it switches between the not-yet
     * and done forms of the label. Types 32 and 16 have a single label.
     */
    @Nullable
    public String getActionText(boolean selected)
    {
        String actionText = null;
        switch (contentType)
        {
        case 8:
            actionText = !selected ?
                    activity.getString(R.string.profile_btn_follow) :
                    activity.getString(R.string.profile_btn_has_follow);
            break;
        case 32:
            actionText = activity.getString(R.string.listen_album);
            break;
        case 4:
            actionText = !selected ?
                    activity.getString(R.string.album_detail_collect) :
                    activity.getString(R.string.album_detail_collected);
            break;
        case 16:
            actionText = activity.getString(R.string.album_detail_download);
            break;
        }

        return actionText;
    }

    /**
     * Opens the album detail fragment for an Album, whether it was bound directly or wrapped in an
     * AlbumInfo. The album is passed as WupCodec.encode bytes under KEY_ALBUM. A User opens the
     * profile instead. In both cases the host activity finishes right after starting the new
     * screen. An AlbumInfo with a null album, or any other type, does nothing.
     */
    public void openDetail(View v)
    {
        Album albumData = null;
        if (itemData instanceof AlbumInfo)
        {
            albumData = ((AlbumInfo) itemData).album;
        }
        else if (itemData instanceof Album)
        {
            albumData = (Album) itemData;
        }

        if (null != albumData)
        {
            Bundle bundle = new Bundle();
            bundle.putByteArray("KEY_ALBUM", WupCodec.encode(albumData));
            activity.startFragment(AlbumDetailFragment.class, bundle);
            activity.finish();
            if (reportEnabled)
            {
                // Each album contentType reports a distinct code string, and type 8 has no case
                // here.
                switch (contentType)
                {
                case 32:
                    TooltipReporter.reportAlbumClick(albumData, "48");
                    break;
                case 16:
                    TooltipReporter.reportAlbumClick(albumData, "45");
                    break;
                case 4:
                    TooltipReporter.reportAlbumClick(albumData, "47");
                    break;
                }
            }
        }
        else if (itemData instanceof User)
        {
            User user = (User) itemData;
            UserProfileActivity.startProfileFragment(activity, user, false);
            activity.finish();
            if (reportEnabled)
            {
                TooltipReporter.reportUserClick(user);
            }
        }
    }

    /**
     * Follow (8) and collect (4) report nothing at this point. Play (32) and download (16) report
     * itemData after the action has run, and only when reportEnabled is set.
     */
    public void onActionClick(View view)
    {
        switch (contentType)
        {
        case 8:
            followUser(itemData);
            break;
        case 32:
            playAlbum(itemData);
            if (reportEnabled)
            {
                TooltipReporter.reportAlbumOrInfo(itemData, "49");
            }
            break;
        case 16:
            downloadAlbum(itemData);
            if (reportEnabled)
            {
                TooltipReporter.reportAlbumOrInfo(itemData, "46");
            }
            break;
        case 4:
            collectAlbum(itemData);
            break;
        }
    }

    /**
     * Accepts an Album, or the album inside an AlbumInfo; any other type only logs and returns.
     */
    private void collectAlbum(Object data)
    {
        Album album = null;
        if (data instanceof Album || data instanceof AlbumInfo)
        {
            if (data instanceof AlbumInfo)
            {
                album = ((AlbumInfo) data).album;
            }
            else if (data instanceof Album)
            {
                album = (Album) data;
            }
        }
        else
        {
            Logger3.error(TAG, "collect album failed, album is null");
            return;
        }

        boolean toSelected = false;
        FollowService ugcWriteService = getFavoriteService();
        // With no network or no FollowService, only the network tip is shown and selected stays as
        // it was.
        if (NetworkUtils2.isNetworkAvailable(activity) && ugcWriteService != null)
        {
            boolean isSuccess;
            // The target state is the inverse of the current flag. If selected is false,
            // collectAlbum is called, and a true return sets selected to true at once. The banner,
            // or the rollback on failure, comes later in handleResult's 3005 case.
            toSelected = !selected.get();
            if (toSelected)
            {
                isSuccess = ugcWriteService.collectAlbum(activity, null, album, this, sourceInfo);
            }
            else
            {
                isSuccess = ugcWriteService.uncollectAlbum(activity, null, album, this, null);
            }

            if (isSuccess)
            {
                selected.set(toSelected);
            }
        }
        else
        {
            BannerTips.showInfoTip(activity, RadioUtil.getString3(R.string.common_network_unavailable));
        }
    }

    /**
     * Mirrors collectAlbum for a User, keyed by user.uid. The asynchronous outcome arrives in
     * handleResult's 3002 case.
     */
    private void followUser(Object data)
    {
        User user = null;
        if (data instanceof User)
        {
            user = (User) data;
        }
        else
        {
            Logger3.error(TAG, "follow anchor failed, user is null");
            return;
        }

        boolean toSelected = false;
        FollowService ugcWriteService = getFavoriteService();
        if (NetworkUtils2.isNetworkAvailable(activity) && ugcWriteService != null)
        {
            boolean isSuccess;
            toSelected = !selected.get();
            if (toSelected)
            {
                isSuccess = ugcWriteService.follow(activity, null, user.uid, this, sourceInfo);
            }
            else
            {
                isSuccess = ugcWriteService.unfollow(activity, null, user.uid, this, null);
            }

            if (isSuccess)
            {
                selected.set(toSelected);
            }
        }
        else
        {
            BannerTips.showInfoTip(activity, RadioUtil.getString3(R.string.common_network_unavailable));
        }
    }

    /**
     * Accepts only an AlbumInfo, so an item bound through bindAlbum alone reaches the error log.
     * Unlike openDetail, the album is put into the Bundle as a Serializable, and the activity is
     * not finished.
     */
    private void downloadAlbum(Object data)
    {
        if (data instanceof AlbumInfo)
        {
            Album albumInfo = ((AlbumInfo) data).album;

            if (albumInfo != null)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_ALBUM", albumInfo);
                activity.startFragment(AlbumDownloadFragment.class, bundle);
            }
        }
        else
        {
            Logger3.error(TAG, "download album failed, album is null");
        }
    }

    /**
     * Starts playback of the AlbumInfo and finishes the activity; a bare Album only logs a
     * warning. reportTips runs in both branches, whatever reportEnabled is.
     */
    private void playAlbum(Object data)
    {
        if (data instanceof AlbumInfo)
        {
            AlbumInfo albumInfo = (AlbumInfo) data;
            AudioPlayManager.getInstance().playAlbum(albumInfo, true);
            activity.finish();
        }
        else
        {
            Logger3.warn(TAG, "performPlay data type mismatch! cannot start play");
        }

        TooltipReporter.reportTips();
    }

    /**
     * A null user leaves every previously bound field as it was. Otherwise it sets the fixed user
     * sourceInfo and type 8, which clears selected. It hides the subtitle, sets playCount to -1
     * and uses the circular cover style.
     */
    public void bindUser(@Nullable User user)
    {
        if (null != user)
        {
            sourceInfo = "adpos=20018&col_id=2";
            setContentType(8);
            imageStyleField.set(defaultImageStyle);
            coverUrl.set(user.logo);
            title.set(user.nickname);
            desc.set(user.desc);
            subtitle.set(null); // do not show
            playCount.set(-1);
            itemData = user;
        }
    }

    /**
     * A null album changes nothing. Otherwise it sets type 4 and uses the thumbnail variant of
     * album.cover. The description comes from buildDescription and the play count from lPlayNum.
     */
    public void bindAlbum(@Nullable Album album)
    {
        if (null != album)
        {
            sourceInfo = "adpos=20018&col_id=1";
            setContentType(4);
            coverUrl.set(RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            imageStyleField.set(null);
            title.set(album.name);
            desc.set(buildDescription(album));
            subtitle.set(album.categoryName);
            playCount.set(album.lPlayNum);
            itemData = album;
        }
    }

    /**
     * Binds the nested album (type 3) or user (type 4) first, then overrides part of what those
     * binders set. An unknown type only logs, yet it still sets desc, contentType and tipVisible
     * on top of whatever was bound before. A null item changes nothing, including tipVisible.
     */
    public void bindTooltip(@Nullable TooltipItem item, boolean tipVisible)
    {
        if (null != item)
        {
            switch (item.type)
            {
            case 3:
                bindAlbumInfo(item.albumInfo);
                break;
            case 4:
                bindUserInfo(item.userInfo);
                break;
            default:
                Logger3.warn(TAG, "ToolTipItem::type not valid " + item.type);
                break;
            }

            desc.set(item.extraText);
            // Must come after the nested bind. Otherwise the 8 or 4 that bindUser and bindAlbum
            // set would replace item.operation; like them, this also clears selected.
            setContentType(item.operation);

            // 缓存专辑时，描述前需要显示总集数
            if (item.operation == 16)
            {
                // With showNum 12 and an empty extraText, desc becomes the count text alone. With
                // extraText x, the count text comes first, then four spaces, then x. If hasShowNum
                // fails, desc keeps the extraText set above.
                if (TextUtils.isEmpty(item.extraText))
                {
                    if (hasShowNum(item))
                    {
                        desc.set("共" + item.albumInfo.album.showNum + "集");
                    }
                }
                else
                {
                    if (hasShowNum(item))
                    {
                        desc.set("共" + item.albumInfo.album.showNum + "集    " + item.extraText);
                    }
                }
            }

            this.tipVisible.set(tipVisible);
        }
    }

    /**
     * Runs bindUser for the display fields, then replaces the fixed sourceInfo that bindUser set
     * with the one carried on the user itself.
     */
    private void bindUserInfo(UserInfo userInfo)
    {
        if (userInfo != null && userInfo.user != null)
        {
            bindUser(userInfo.user); // 需要设置sourceInfo
            itemData = userInfo.user;
            sourceInfo = userInfo.user.sourceInfo;
        }
    }

    /**
     * itemData is switched from the bare Album to the wrapping AlbumInfo. As a result, playAlbum
     * and downloadAlbum, which accept only AlbumInfo, act on tooltip album items.
     */
    private void bindAlbumInfo(AlbumInfo albumInfo)
    {
        if (albumInfo != null && albumInfo.album != null)
        {
            bindAlbum(albumInfo.album); // 需要设置sourceInfo
            itemData = albumInfo;
            sourceInfo = albumInfo.album.sourceInfo;
        }
    }

    /**
     * A nonzero isAllowFollowed picks the server-supplied displayText. Zero formats the no-update
     * string with showNum.
     */
    private String buildDescription(Album albumData)
    {
        String result = null;
        if (albumData.isAllowFollowed != 0)// 有更新
        {
            result = albumData.displayText;
        }
        else
        {
            result = activity.getString(R.string.discovery_album_no_update, albumData.showNum);
        }

        return result;
    }

    /**
     * Guards the chained dereference, and treats a showNum of 0 or below as absent.
     */
    private boolean hasShowNum(TooltipItem item)
    {
        return item.albumInfo != null && item.albumInfo.album != null 
                && item.albumInfo.album.showNum > 0;
    }

    /**
     * Because selected is cleared here, every rebind starts unselected. Nothing in this class
     * restores an existing follow or collect state.
     */
    private void setContentType(int contentType)
    {
        this.contentType = contentType;
        selected.set(false);
    }

    /**
     * Both callers check the result for null and show the network tip when it is missing.
     */
    private FollowService getFavoriteService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    /**
     * Reads the target state from KEY_IS_TICKED, falling back to the current selected flag. On
     * success it shows the matching banner. On failure it sets selected to the opposite of
     * isTicked; for example, a failed collect with isTicked true sets selected back to false.
     * Other result ids are ignored.
     */
    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
        case 3005:
            boolean isTicked = result.getBoolean("KEY_IS_TICKED", selected.get());

            if (result.getSucceed())
            {
                BannerTips.showTip(activity, 0,
                        RadioUtil.getString3(isTicked ? R.string.already_collect : R.string.already_undo_collect), 1000);
            }
            else
            {
                selected.set(!isTicked);
            }
            break;
        case 3002:
            isTicked = result.getBoolean("KEY_IS_TICKED", selected.get());
            if (result.getSucceed())
            {
                BannerTips.showTip(activity, 0,
                        activity.getResources().getString(isTicked ? R.string.profile_follow_succeed : R.string.profile_follow_cancel_success),
                        1000);
            }
            else
            {
                selected.set(!isTicked);
            }
            break;
        }
    }
}
