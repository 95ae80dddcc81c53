/*
 * Converts server and local model objects (shows, albums, album collections, broadcasts,
 * activities, download records, discovery and converge items) into display structs:
 * PictureUponTextBelowStyle, PictureLeftTextRightStyle, TitleStyle, CategoryStyle, and lists of
 * RowData. Every method is static and holds no state; each converter reads its input, fills a
 * freshly built style object and returns it, or logs an error and returns null when required input
 * is missing. Several converters build Button entries and pass them through applyButtonStatus,
 * which sets iStatus from the forLogin flag for types 12, 1 and 8. Some outputs come from other
 * lookups, such as download record groups, play history and live broadcast timing. Some converters
 * also change or share the objects they are given instead of copying them.
 */
package zalrenix;

import EVBEBEX.ActivityItem;
import EVBEBEX.Album;
import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastCategory;
import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.Button;
import EVBEBEX.CategoryStyle;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.IdList;
import EVBEBEX.ItemExtraInfo;
import EVBEBEX.Picture;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.PictureURL;
import EVBEBEX.PictureUponTextBelowStyle;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.SupplementaryData;
import EVBEBEX.TitleStyle;
import EVBEBEX.User;
import EVBEBEX.UserWithUpdateInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.ShowHistoryBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表item样式数据转换
 */

public final class AlbumStyleMapper
{
    /**
     * 服务端返回数据转换 -> RowData。{@link RowData}
     *
     * @param data 列表数据
     */
    public static ArrayList<RowData> convertToRowDataList(@NonNull ArrayList<CommonRowStruct> data) {
        // The capacity is sized to the input, but the result can be shorter because rows that
        // cannot be converted are dropped. The order of the surviving rows follows the input.
        ArrayList<RowData> list = new ArrayList<>(data.size());
        for (CommonRowStruct e : data) {
            // Null rows and rows whose vecCommonItem counts as empty for
            // RadioUtil.isCollectionEmpty are skipped with a warning and never reach
            // RowDataConverter.
            if (e == null || RadioUtil.isCollectionEmpty(e.vecCommonItem)) {
                Logger3.warn("DataConvert", "data is null");
                continue;
            }
            // A converted row is kept only when both the RowData and its mData are non-null. For
            // input [null, row with 2 items, row with no items], at most one RowData comes back.
            RowData l = RowDataConverter.convert(e);
            if (l != null && l.mData != null) {
                list.add(l);
            }
        }
        return list;
    }

    /**
     * Flattens the strId of every item in every row into one list, in row order and then item
     * order. Duplicate ids are kept, and items with a null strId are left out.
     */
    public static ArrayList<String> collectItemIds(@NonNull ArrayList<CommonRowStruct> data) {
        // The capacity is the row count, not the item count, so the list grows when rows hold more
        // than one item each.
        ArrayList<String> list = new ArrayList<>(data.size());
        for (CommonRowStruct row : data) {
            if (row == null || row.vecCommonItem == null) {
                continue;
            }
            // Null rows and null vecCommonItem are skipped, but each element inside vecCommonItem
            // is dereferenced directly, so every element must be non-null.
            for (CommonItemStruct item : row.vecCommonItem) {
                if (item.strId != null) {
                    list.add(item.strId);
                }
            }
        }
        return list;
    }

    /**
     * 将更新专辑数显示在StatusText下面
     * @param updateInfo 更新信息
     * @param su 数据
     * @param statusText 无更新时显示的文本
     * @param topicId id
     */
    static void setUpdateCountText(HashMap<String, Integer> updateInfo, SupplementaryData su, String statusText, String topicId) {
        // su.strText is assigned in every branch. When topicId is in the map with a positive
        // count, an update-count string replaces statusText. Otherwise the caller's statusText is
        // written unchanged. Each map value is unboxed to int, so a null value stored for topicId
        // would throw NullPointerException.
        if (updateInfo != null && updateInfo.containsKey(topicId)) {
            int updateCount = updateInfo.get(topicId);
            if (updateCount > 0) {
                // Counts above 99 are not printed as numbers. For 150, the max-count resource
                // string goes into the format. For 7, the format receives "7".
                if (updateCount > 99) {
                    // 大于99显示更多
                    String maxCount = RadioUtil.getString3(R.string.mine_collect_update_max_count);
                    statusText = RadioUtil.getFormattedString(R.string.mine_collect_update_count, maxCount);
                } else {
                    // 专辑更新
                    statusText = RadioUtil.getFormattedString(R.string.mine_collect_update_count, String.valueOf(updateCount));
                }
            }
            // A count of 0 or less reaches this line with statusText still as passed in. su is the
            // caller's object and is changed in place.
            su.strText = statusText;
        } else {
            // 未更新
            su.strText = statusText;
        }
    }
    /************************************************* RowData数据转换  ****************************************************************************/

    /**
     * ShowInfo -> {@link EVBEBEX.PictureUponTextBelowStyle}
     */
    @Nullable
    public static PictureUponTextBelowStyle convertShowInfoToUponTextBelowStyle(ShowInfo showInfo, boolean forLogin) {
        // Returns null and logs when showInfo or its show is missing. Otherwise it builds a card
        // from the show, with a single type-1 button carrying the show's sourceInfo.
        PictureUponTextBelowStyle ret = null;
        if (showInfo == null || showInfo.show == null)
        {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> show is null");
        } else {
            Show show = showInfo.show;
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = show.cover;
            // TextUtils.isEmpty treats null and "" alike, so the show name is used whenever
            // operationName is null or empty.
            ret.strTitle = !TextUtils.isEmpty(show.operationName) ? show.operationName : show.name;
            ret.stTitleLowerData = new SupplementaryData();
            ret.stTitleLowerData.iType = 0;
            // The subtitle is the owner's nickname, or null when the show has no owner.
            ret.stTitleLowerData.strText = show.owner != null ? show.owner.nickname : null;
            // The card's action plays this show, built from its showID and sourceInfo.
            ret.stAction = ActionSchemeBuilder.buildPlayShowAction(show.showID, show.sourceInfo);

            Button btn = new Button();
            btn.iType = 1;
            btn.strSourceInfo = show.sourceInfo;
            ret.vecButton = new ArrayList<>();
            // The button is type 1, so applyButtonStatus sets iStatus to 1 when forLogin is false
            // and 0 when it is true.
            applyButtonStatus(forLogin, btn);
            ret.vecButton.add(btn);
            // chargeIcon comes from the album only when one is attached. Otherwise it keeps the
            // value a new PictureUponTextBelowStyle starts with.
            if (showInfo.album != null)
            {
                ret.chargeIcon = showInfo.album.chargeIcon;
            }
        }

        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertAlbumCollectionToUponTextBelowStyle(
            AlbumCollection albumCollection, HashMap<String, Integer> updateInfo, boolean forLogin)
    {
        // Returns null for a null collection. Otherwise it builds a card from cover and title,
        // with one type-1 button that carries neither an item id nor a sourceInfo.
        PictureUponTextBelowStyle ret = null;
        if (albumCollection == null)
        {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> albumCollection is null");
        }
        else
        {
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = albumCollection.cover;
            ret.strTitle = albumCollection.title;
            ret.stTitleLowerData = new SupplementaryData();
            ret.stTitleLowerData.iType = 0;
            ret.stTitleLowerData.strText = albumCollection.statusText;

            // 有更新时显示更新数目
            String statusText = albumCollection.anchorsText;
            String topicId =  albumCollection.topicID;
            SupplementaryData su = ret.stTitleLowerData;
            setUpdateCountText(updateInfo, su, statusText, topicId);

            Button btn = new Button();
            btn.iType = 1;
            ret.vecButton = new ArrayList<>(1);

            // Status is applied before the button is added. The list was created with capacity 1
            // because it only ever holds this button.
            applyButtonStatus(forLogin, btn);
            ret.vecButton.add(btn);

            ret.chargeIcon = albumCollection.chargeIcon;
        }

        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertAlbumToUponTextBelowStyle(Album album, boolean forLogin)
    {
        // Delegates with useOwnerNickname false, so the subtitle is the album's category name.
        return convertAlbumToUponTextBelowStyleWithOwner(album, forLogin, false);
    }

    @Nullable
    public static PictureUponTextBelowStyle convertAlbumToUponTextBelowStyleWithOwner(Album album, boolean forLogin, boolean useOwnerNickname) {
        PictureUponTextBelowStyle ret = null;
        if (album == null) {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> album is null");
        } else {
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = album.cover;
            ret.strTitle = album.name;
            ret.stTitleLowerData = new SupplementaryData();
            ret.stTitleLowerData.iType = 0;
            if (useOwnerNickname) {
                User user = album.owner;
                // The nickname is read only when RadioAccountManager.hasUid accepts the owner.
                // Otherwise an empty string is used, not null.
                ret.stTitleLowerData.strText = RadioAccountManager.hasUid(user) ? user.nickname : "";
            } else {
                ret.stTitleLowerData.strText = album.categoryName;
            }
            ret.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo);

            ret.chargeIcon = album.chargeIcon;

            // fillUponTextBelowButton replaces vecButton with a single type-1 button that carries
            // album.sourceInfo.
            fillUponTextBelowButton(album, ret, forLogin);
        }
        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertShowInfoAlbumToUponTextBelowStyle(ShowInfo info, boolean forLogin)
    {
        // Both info and info.album are required, and each missing one logs its own message. The
        // show is optional and only supplies the subtitle.
        PictureUponTextBelowStyle ret = null;
        if (info == null)
        {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> showInfo is null");
        }
        else
        {
            Album album = info.album;
            if (album == null)
            {
                Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> album is null");
            }
            else
            {
                Show show = info.show;
                ret = new PictureUponTextBelowStyle();
                ret.stPicture = album.cover;
                ret.strTitle = album.name;
                ret.stTitleLowerData = new SupplementaryData();
                ret.stTitleLowerData.iType = 0;
                // Picture and title come from the album, while the subtitle is the show's name, or
                // null when info.show is null.
                ret.stTitleLowerData.strText = show != null ? show.name : null;

                ret.chargeIcon = album.chargeIcon;

                fillUponTextBelowButton(album, ret, forLogin);
            }
        }

        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertBroadcastToUponTextBelowStyle(BroadcastInfo broadcastInfo, boolean forLogin) {
        // Returns null for a null broadcastInfo. Otherwise it builds a card whose subtitle is the
        // show that BroadcastUtils returns for source 1, or empty when none is found.
        PictureUponTextBelowStyle ret = null;
        if (broadcastInfo == null)
        {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> broadcastInfo is null");
        }
        else
        {
            String subTitle;
            BroadcastShow show = BroadcastUtils.getBroadcastShowBySource(broadcastInfo, 1);
            if (show == null)
            {
                subTitle = "";
            }
            else
            {
                subTitle = show.showName;
            }
            String prefix1 = RadioUtil.getString3(R.string.mine_recent_live_broadcast);
            // When the subtitle begins with the localized live-broadcast prefix, the first match
            // is removed. For a subtitle made of that prefix followed by "Morning News", the
            // result is "Morning News". String.replaceFirst treats prefix1 as a regular
            // expression.
            String subTitle2 = !TextUtils.isEmpty(subTitle) && subTitle.startsWith(prefix1) ? subTitle.replaceFirst(prefix1, "") : subTitle;
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = broadcastInfo.cover;
            ret.strTitle = broadcastInfo.name;
            ret.stTitleLowerData = new SupplementaryData();
            ret.stTitleLowerData.iType = 0;
            ret.stTitleLowerData.strText = subTitle2;

            // A type-12 button carries the broadcastId and sourceInfo, so applyButtonStatus sets
            // its status from forLogin.
            Button btn = new Button();
            btn.iType = 12;
            btn.strItemId = broadcastInfo.broadcastId;
            btn.strSourceInfo = broadcastInfo.sourceInfo;
            ret.vecButton = new ArrayList<>();

            applyButtonStatus(forLogin, btn);
            ret.vecButton.add(btn);
        }
        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertActivityToUponTextBelowStyle(ActivityItem activity, boolean forLogin) {
        // Returns null for a null activity. Otherwise it builds a card from the banner, title and
        // subTitle, and copies the activity's own action.
        PictureUponTextBelowStyle ret = null;
        if (activity == null)
        {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> activityItem is null");
        }
        else
        {
            // The single banner URL is stored under keys 3, 2, 1 and 0, so a lookup with any of
            // those keys finds the same PictureURL instance.
            Picture pic = new Picture();
            pic.urls = new HashMap<>();
            PictureURL picUrl = new PictureURL();
            picUrl.url = activity.bannerUrl;
            pic.urls.put((byte) 3, picUrl);
            pic.urls.put((byte) 2, picUrl);
            pic.urls.put((byte) 1, picUrl);
            pic.urls.put((byte) 0, picUrl);
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = pic;
            ret.strTitle = activity.title;
            ret.stTitleLowerData = new SupplementaryData();
            ret.stTitleLowerData.iType = 0;
            ret.stTitleLowerData.strText = activity.subTitle;

            Button btn = new Button();
            btn.iType = 0;
            // Concatenating with "" turns the activity id into its string form. For id 42,
            // strItemId becomes "42".
            btn.strItemId = activity.id + "";
            btn.strSourceInfo = "";
            ret.vecButton = new ArrayList<>();

            // Type 0 is not among the types applyButtonStatus handles, so it only logs a warning
            // and iStatus keeps its initial value.
            applyButtonStatus(forLogin, btn);
            ret.vecButton.add(btn);

            ret.stAction = activity.action;
        }
        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertLeftTextRightToUponTextBelowStyle(
            PictureLeftTextRightStyle pictureLeftTextRightStyle, boolean forLogin) {
        // Maps an existing left-text-right style onto the upon-text-below layout, mostly by
        // reference. Picture, lower data, button list, report map and action are the input's own
        // objects, so later changes to either style show in both.
        PictureUponTextBelowStyle ret = null;
        if (pictureLeftTextRightStyle == null) {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> pictureLeftTextRightStyle is null");
        } else {
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = pictureLeftTextRightStyle.stPicture;
            // The title is the text of stTitleData, or null when stTitleData is absent.
            ret.strTitle = (pictureLeftTextRightStyle.stTitleData != null) ? pictureLeftTextRightStyle.stTitleData.strText : null;
            ret.stTitleLowerData = pictureLeftTextRightStyle.stDescLowerLeftData;
            ret.chargeIcon = pictureLeftTextRightStyle.chargeIcon;
            if (pictureLeftTextRightStyle.vecButton != null) {
                // Each non-null button in the input list has its status set in place. Null entries
                // are skipped here but stay in the shared list.
                for (Button btn : pictureLeftTextRightStyle.vecButton) {
                    if (btn != null) {
                        applyButtonStatus(forLogin, btn);
                    }
                }
            }
            ret.vecButton = pictureLeftTextRightStyle.vecButton;
            ret.mapReportKV = pictureLeftTextRightStyle.mapReportKV;
            ret.stAction = pictureLeftTextRightStyle.stAction;
        }
        return ret;
    }

    @Nullable
    public static PictureUponTextBelowStyle convertAlbumRecordToUponTextBelowStyle(@Nullable AlbumRecordEntity albumRecord, boolean forLogin) {
        // Returns null when the record, its album or the download record group is missing.
        // Otherwise the subtitle shows an unread count when above zero, or else the downloaded
        // count.
        PictureUponTextBelowStyle ret = null;
        if (albumRecord == null)
        {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> albumRecord is null");
        }
        else
        {
            Album album = albumRecord.album;
            if (album == null) {
                Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> album is null");
                return null;
            }
            ret = new PictureUponTextBelowStyle();
            ret.stPicture = album.cover;
            ret.strTitle = album.name;
            ret.stTitleLowerData = new SupplementaryData();
            ret.stTitleLowerData.iType = 0;
            // chargeIcon is cleared on purpose for downloaded-album cards, unlike the other album
            // converters.
            ret.chargeIcon = null;

            // 统计已下载和未读的节目数
            DownloadRecordGroup albumRecordContainer = DownloadManager2.getInstance().getAlbumRecordGroup
                    (album.albumID, 4, true);
            if (albumRecordContainer == null) {
                Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> albumRecordContainer is null");
                return null;
            }

            int downloadedCount = 0;
            int unreadCount = 0;
            // When per-show records exist, every non-null ShowRecordMeta counts as downloaded, and
            // those not yet listened to also count as unread. For [listened, null, unlistened,
            // unlistened], the result is downloaded 3 and unread 2.
            if (albumRecordContainer.getShowCount() > 0) {
                for (ShowRecordMeta show : albumRecordContainer.shows) {
                    if (show != null) {
                        downloadedCount++;
                        if (show.hasListen()) {
                            continue;
                        }
                        unreadCount++;
                    }
                }
            } else {
                // With no show records, the counts fall back to the album record's specs 1 and 2,
                // added together. If that record is also missing, both counts stay 0 and the
                // subtitle shows a download count of 0.
                AlbumRecordMeta item = albumRecordContainer.album;
                if (item == null) {
                    Logger3.warn("DataConvert", "convertToPictureUponTextBelowStyle() -> albumRecordContainer.albumRecord is null");
                } else {
                    // Each specFor result is dereferenced directly, so both specs must exist
                    // whenever the album record does.
                    AlbumUISpec firstSpec = item.specFor(1);
                    downloadedCount += firstSpec.downloadedCount;
                    unreadCount += firstSpec.unReadCount;

                    AlbumUISpec secondSpec = item.specFor(2);
                    downloadedCount += secondSpec.downloadedCount;
                    unreadCount += secondSpec.unReadCount;
                }
            }

            // Unread wins over downloaded. With unread 2 and downloaded 3, only the unread string
            // with 2 is shown.
            if (unreadCount > 0) {
                ret.stTitleLowerData.strText = RadioUtil.getFormattedString(R.string.mine_download_unread_count, unreadCount);
            } else {
                ret.stTitleLowerData.strText = RadioUtil.getFormattedString(R.string.mine_download_count, downloadedCount);
            }
            fillUponTextBelowButton(album, ret, forLogin);
        }
        return ret;
    }

    /**
     * album must be non-null because its sourceInfo is read directly. Any existing vecButton on
     * style is replaced by a new one-element list.
     */
    private static void fillUponTextBelowButton(Album album, PictureUponTextBelowStyle style, boolean forLogin)
    {
        Button btn = new Button();
        btn.iType = 1;
        btn.strSourceInfo = album.sourceInfo;
        style.vecButton = new ArrayList<>();
        applyButtonStatus(forLogin, btn);
        style.vecButton.add(btn);
    }

    /**************************************************************************************************************************************/

    /**
     * AlbumContent -> TitleStyle
     * @param columnItem 需要转换为{@link EVBEBEX.TitleStyle}的数据
     */
    public static TitleStyle convertItemToTitleStyle(AlbumContent columnItem) {
        // Returns a title-only style built from columnName, or null for null input without
        // logging.
        TitleStyle titleStyle = columnItem != null ? new TitleStyle(null, columnItem.columnName, null) : null;
        return titleStyle;
    }

    public static TitleStyle convertSpecialAnchorToTitleStyle(SpecialAnchorItem columnItem) {
        TitleStyle titleStyle;
        // Only itemType 0 is accepted. itemData is then cast to String, so for that type it must
        // hold a String or the cast throws ClassCastException.
        if (columnItem != null && columnItem.itemType == 0) {
            titleStyle = new TitleStyle(null, (String) columnItem.itemData, null);
        } else {
            Logger3.error("DataConvert", "SpecialAnchorItemData  has problem");
            titleStyle = null;
        }

        return titleStyle;
    }

    /**
     * Returns the wrapper's own User instance, not a copy. Its desc is overwritten with a
     * formatted string built from albumName and showName, so the wrapper sees the change too. Null
     * input or a null user gives null.
     */
    public static User buildUserWithUpdateInfo(UserWithUpdateInfo userWithUpdateInfo) {
        User ret = null;
        if (userWithUpdateInfo != null && userWithUpdateInfo.user != null)
        {
            ret = userWithUpdateInfo.user;
            ret.desc = RadioUtil.getFormattedString(R.string.profile_special_desc,
                    userWithUpdateInfo.albumName, userWithUpdateInfo.showName);
        }

        return ret;
    }

    /**************************************************************************************************************************************/

    /**
     * DiscoveryItem -> PictureLeftTextRightStyle
     * AlbumInfo -> PictureLeftTextRightStyle
     */
    public static PictureLeftTextRightStyle convertAlbumItemToLeftTextRightStyle(DiscoveryItem item, boolean forLogin) {
        PictureLeftTextRightStyle pictureLeftTextRightStyle;
        // Only items of type 1 whose data is an AlbumExposure pass. An AlbumExposure without
        // albumInfo or album also yields null.
        if (!isValidAlbumItem(item)) {
            Logger3.error("DataConvert", "albumItem data error");
            pictureLeftTextRightStyle = null;
        } else {
            // The cast cannot fail because isValidAlbumItem already checked that item.data is an
            // AlbumExposure.
            AlbumExposure albumItemData = (AlbumExposure) item.data;
            pictureLeftTextRightStyle = (albumItemData.albumInfo == null || albumItemData.albumInfo.album == null) ? null : convertAlbumInfoToLeftTextRightStyle(albumItemData.albumInfo, forLogin);
        }
        return pictureLeftTextRightStyle;
    }

    /**
     * Returns null when albumData or its album is missing. Otherwise it builds a list row with
     * title, cover, description, a detail action, lower-left and lower-middle entries, and an
     * optional download button.
     */
    public static PictureLeftTextRightStyle convertAlbumInfoToLeftTextRightStyle(AlbumInfo albumData, boolean forLogin) {
        PictureLeftTextRightStyle pictureLeftTextRightStyle = null;
        if (albumData != null && albumData.album != null) {
            pictureLeftTextRightStyle = new PictureLeftTextRightStyle();
            Album album = albumData.album;
            pictureLeftTextRightStyle.strTitleRightIconUrl = "";
            // The right-hand title icon is mapIconUrl entry 1, used only when that entry has a
            // non-empty url. isTinted is copied only in that case, and otherwise
            // strTitleRightIconUrl stays "".
            if (album.mapIconUrl != null && album.mapIconUrl.get(1) != null && !TextUtils.isEmpty(album.mapIconUrl.get(1).url)) {
                pictureLeftTextRightStyle.strTitleRightIconUrl = album.mapIconUrl.get(1).url;
                pictureLeftTextRightStyle.isTinted = album.isTinted;
            }
            pictureLeftTextRightStyle.chargeIcon = album.chargeIcon;
            pictureLeftTextRightStyle.stDescLowerLeftData = new SupplementaryData();
            pictureLeftTextRightStyle.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            pictureLeftTextRightStyle.stDescLowerLeftData.iType = 20;
            pictureLeftTextRightStyle.stTitleData = new SupplementaryData();
            // operationName takes precedence over the name when non-empty.
            if (TextUtils.isEmpty(album.operationName)) {
                pictureLeftTextRightStyle.stTitleData.strText = album.name;
            } else {
                pictureLeftTextRightStyle.stTitleData.strText = album.operationName;
            }
            pictureLeftTextRightStyle.stPicture = album.cover;
            pictureLeftTextRightStyle.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo);
            pictureLeftTextRightStyle.strDesc = album.displayText;
            // This entry is what the lower-left slot finally holds, replacing the score entry set
            // above. It shows the owner's nickname with type 1 when forLogin is true, or the
            // category name with type 3 otherwise.
            SupplementaryData su2 = new SupplementaryData();
            su2.iType = forLogin ? 1 : 3;
            su2.strText = forLogin ? RadioUtil.getUserNickname(album.owner) : album.categoryName;
            pictureLeftTextRightStyle.stDescLowerLeftData = su2;
            SupplementaryData su3 = new SupplementaryData();
            // The middle entry carries a formatted play count only when playNum is positive.
            // Otherwise it is left as a default SupplementaryData with no type or text assigned.
            if (album.playNum > 0) {
                su3.iType = 2;
                su3.strText = RadioUtil.formatCount((long) album.playNum);
            }
            pictureLeftTextRightStyle.stDescLowerMiddleData = su3;
            ArrayList<Button> vecBtn = new ArrayList<>();
            ItemExtraInfo itemExtraInfo = albumData.itemExtraInfo;
            // The type-9 download button is added only when itemExtraInfo exists with
            // isDisplayDownload equal to 1. Otherwise vecButton is an empty list, never null.
            if (itemExtraInfo != null && itemExtraInfo.isDisplayDownload == 1) {
                vecBtn.add(createButton(9, album.albumID, album.sourceInfo, "24", "22"));
            }
            pictureLeftTextRightStyle.vecButton = vecBtn;
        }
        return pictureLeftTextRightStyle;
    }

    /**
     * Only iType, id and sourceInfo are copied onto the new Button. No status is assigned to it.
     */
    public static Button createButton(int iType, String id, String sourceInfo, String topRightText, String buttonText) {
        Button btn = new Button();
        btn.iType = iType;
        btn.strItemId = id;
        btn.strSourceInfo = sourceInfo;
        return btn;
    }

    /**
     * Accepts only a non-null item of type 1 whose data is an AlbumExposure. The instanceof check
     * also excludes null data.
     */
    private static boolean isValidAlbumItem(DiscoveryItem item) {
        return item != null && item.data != null && item.type == 1 && (item.data instanceof AlbumExposure);
    }

    /**
     * Requires the item, its albumInfo and that albumInfo's album to be non-null.
     * convertConvergeListItemToLeftTextRightStyle reads the album without further checks.
     */
    public static boolean isValidConvergeListItem(BroadcastConvergeItemData convergeListItem) {
        return convergeListItem != null && convergeListItem.albumInfo != null && convergeListItem.albumInfo.album != null;
    }

    /**
     * AlbumInfo -> PictureLeftTextRightStyle in album detail
     */
    public static PictureLeftTextRightStyle convertAlbumInfoToDetailLeftTextRightStyle(AlbumInfo albumInfo) {
        // The detail variant of the album row. It uses lPlayNum for the play count and puts the
        // category and play count in the middle and right slots.
        PictureLeftTextRightStyle pictureLeftTextRightStyle;
        if (albumInfo == null || albumInfo.album == null) {
            Logger3.error("DataConvert", "convertToPictureLeftTextRightStyleInAlbumDetail() -> album is null");
            pictureLeftTextRightStyle = null;
        } else {
            Album album = albumInfo.album;
            pictureLeftTextRightStyle = new PictureLeftTextRightStyle();
            pictureLeftTextRightStyle.chargeIcon = album.chargeIcon;
            pictureLeftTextRightStyle.strTitleRightIconUrl = "";
            ItemExtraInfo itemExtraInfo = albumInfo.itemExtraInfo;
            Map<Integer, PictureURL> mapIconUrl = album.mapIconUrl;
            // The title icon is shown only when itemExtraInfo exists and isDisplayDownload is 0.
            // With a null itemExtraInfo, neither the icon nor the download button appears, and
            // when the value is 1 only the download button does.
            if (itemExtraInfo != null && itemExtraInfo.isDisplayDownload == 0 && mapIconUrl != null) {
                PictureURL iconUrl = mapIconUrl.get(1);
                if (iconUrl != null && !TextUtils.isEmpty(iconUrl.url)) {
                    pictureLeftTextRightStyle.strTitleRightIconUrl = iconUrl.url;
                    pictureLeftTextRightStyle.isTinted = album.isTinted;
                }
            }
            pictureLeftTextRightStyle.stDescLowerLeftData = new SupplementaryData();
            pictureLeftTextRightStyle.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            pictureLeftTextRightStyle.stDescLowerLeftData.iType = 20;
            pictureLeftTextRightStyle.stPicture = album.cover;
            pictureLeftTextRightStyle.stTitleData = new SupplementaryData();
            pictureLeftTextRightStyle.stTitleData.strText = album.name;
            pictureLeftTextRightStyle.stTitleData.iType = 0;
            pictureLeftTextRightStyle.strDesc = album.displayText;
            pictureLeftTextRightStyle.stDescLowerMiddleData = new SupplementaryData();
            // A non-null category gives type 3 with its text. Otherwise type 0 with null text. An
            // empty but non-null category still takes the type-3 branch.
            if (album.categoryName != null) {
                pictureLeftTextRightStyle.stDescLowerMiddleData.iType = 3;
                pictureLeftTextRightStyle.stDescLowerMiddleData.strText = album.categoryName;
            } else {
                pictureLeftTextRightStyle.stDescLowerMiddleData.iType = 0;
                pictureLeftTextRightStyle.stDescLowerMiddleData.strText = null;
            }
            pictureLeftTextRightStyle.stDescLowerRightData = new SupplementaryData();
            // Zero or negative lPlayNum clears the right slot to type 0 and null text. For 1200,
            // it holds type 2 with RadioUtil.formatCount(1200).
            if (album.lPlayNum <= 0) {
                pictureLeftTextRightStyle.stDescLowerRightData.iType = 0;
                pictureLeftTextRightStyle.stDescLowerRightData.strText = null;
            } else {
                pictureLeftTextRightStyle.stDescLowerRightData.iType = 2;
                pictureLeftTextRightStyle.stDescLowerRightData.strText = RadioUtil.formatCount(album.lPlayNum);
            }
            pictureLeftTextRightStyle.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo);
            ArrayList<Button> vecBtn = new ArrayList<>();
            if (itemExtraInfo != null && itemExtraInfo.isDisplayDownload == 1) {
                vecBtn.add(createButton(9, album.albumID, album.sourceInfo, "24", "22"));
            }
            pictureLeftTextRightStyle.vecButton = vecBtn;
        }
        return pictureLeftTextRightStyle;
    }

    /**
     * Album -> PictureLeftTextRightStyle
     */
    @Nullable
    public static PictureLeftTextRightStyle convertAlbumToLeftTextRightStyle(Album album) {
        // Returns null for a null album. The lower slots depend on whether albumID is non-empty,
        // and a type-1 resume button appears only when play history exists for the album.
        PictureLeftTextRightStyle ret = null;
        if (album == null) {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> album is null");
        } else {
            ret = new PictureLeftTextRightStyle();
            ret.stPicture = album.cover;
            // The three-argument constructor sets type 0, the album name and an empty third field
            // in one step.
            ret.stTitleData = new SupplementaryData(0, album.name, "");
            ret.chargeIcon = album.chargeIcon;
            ret.stDescLowerLeftData = new SupplementaryData();
            ret.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            ret.stDescLowerLeftData.iType = 20;

            ret.stDescLowerRightData = new SupplementaryData();
            ret.stDescLowerMiddleData = new SupplementaryData();

            ret.strTitleRightIconUrl = "";
            if (album.mapIconUrl != null && album.mapIconUrl.get(1) != null && !TextUtils.isEmpty(album.mapIconUrl.get(1).url)) {
                ret.strTitleRightIconUrl = album.mapIconUrl.get(1).url;
                ret.isTinted = album.isTinted;
            }
            // With a non-empty albumID, the middle slot shows the owner's nickname (type 1, or
            // type 0 and null without an owner) and the right slot is cleared. With an empty
            // albumID, the middle slot shows the play count when positive and the right slot the
            // owner.
            if (RadioUtil.isNonEmptyString(album.albumID)) {
                ret.stDescLowerMiddleData.iType = album.owner != null ? 1 : 0;
                ret.stDescLowerMiddleData.strText = album.owner != null ? album.owner.nickname : null;

                ret.stDescLowerRightData.iType = 0;
                ret.stDescLowerRightData.strText = null;
            } else {
                ret.stDescLowerMiddleData.iType = album.lPlayNum > 0 ? 2 : 0;
                ret.stDescLowerMiddleData.strText = album.lPlayNum > 0 ? RadioUtil.formatCount(album.lPlayNum) : null;

                if (album.owner != null) {
                    ret.stDescLowerRightData.iType = 1;
                    ret.stDescLowerRightData.strText = album.owner.nickname;
                }
            }
            // The detail action is built even when albumID is empty, passing whatever albumID
            // holds.
            ret.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo);
            ret.vecButton = new ArrayList<>();
            //播放历史
            ShowHistoryBiz.HistoryEntry historyEntry = AlbumDetailLoader.findLatestShowHistory(album.albumID);
            if (null != historyEntry) {
                Button button = new Button();
                button.iType = 1;
                button.strItemId = historyEntry.showID;
                button.strSourceInfo = album.sourceInfo;
                ret.vecButton.add(button);
            }
        }
        return ret;
    }

    /**
     * AlbumInfo -> PictureLeftTextRightStyle，附带首个节目的播放按钮
     */
    public static PictureLeftTextRightStyle convertAlbumInfoWithShowToLeftTextRightStyle(AlbumInfo albumInfo) {
        // Builds on convertAlbumToLeftTextRightStyle and then adds the description and a type-1
        // button for the first show. The list can hold two buttons: the history button first, then
        // the first-show button.
        PictureLeftTextRightStyle ret = null;
        if (albumInfo == null || albumInfo.album == null) {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> album is null");
        } else {
            Album album = albumInfo.album;
            ret = convertAlbumToLeftTextRightStyle(album);
            if (ret != null) {
                ret.strDesc = album.displayText;
                if (!RadioUtil.isCollectionEmpty(albumInfo.allShowList)) {
                    Button btn = new Button();
                    // The first element of allShowList is dereferenced directly, so it must be
                    // non-null whenever the list is non-empty.
                    Show show = albumInfo.allShowList.get(0);
                    btn.iType = 1;
                    btn.strItemId = show.showID;
                    btn.strSourceInfo = show.sourceInfo;
                    if (ret.vecButton == null) {
                        ret.vecButton = new ArrayList<>();
                    }
                    ret.vecButton.add(btn);
                } else {
                    Logger3.error("DataConvert", "there is no show to play");
                }
            }
        }
        return ret;
    }

    public static PictureLeftTextRightStyle convertAlbumCollectionToLeftTextRightStyle(AlbumCollection albumCollection) {
        // Builds a collection row whose description, lower-left text, topic action and single
        // button come from the collection, its play info and the earliest matching play history.
        PictureLeftTextRightStyle pictureLeftTextRightStyle = null;
        if (albumCollection == null) {
            Logger3.error("DataConvert", "convertToPictureUponTextBelowStyle() -> album is null");
        } else {
            pictureLeftTextRightStyle = new PictureLeftTextRightStyle();
            pictureLeftTextRightStyle.stPicture = albumCollection.cover;
            pictureLeftTextRightStyle.stTitleData = new SupplementaryData(0, albumCollection.title, "");

            ShowHistoryBiz.HistoryEntry history = AlbumCollectionHelper.findEarliestMatchingHistory(albumCollection);
            String desc = null;
            // A history entry with a non-empty showName gives a "recently played" description.
            // Otherwise statusText is used.
            if (history != null && !TextUtils.isEmpty(history.showName)) {
                desc = RadioUtil.getFormattedString(R.string.profile_recent_item_play, history.showName);
            } else {
                desc = albumCollection.statusText;
            }
            pictureLeftTextRightStyle.strDesc = desc;

            pictureLeftTextRightStyle.stDescLowerLeftData = new SupplementaryData();
            pictureLeftTextRightStyle.stDescLowerLeftData.iType = 0;
            pictureLeftTextRightStyle.stDescLowerLeftData.strText = albumCollection.albumNumText;

            pictureLeftTextRightStyle.stDescLowerMiddleData = null;
            pictureLeftTextRightStyle.stAction = ActionSchemeBuilder.buildTopicAction(albumCollection.topicID, albumCollection.sourceInfo);

            // The button is added before its fields are set, so the list always holds exactly one
            // button, even when playInfo is null or its type is neither 1 nor 2. In that case the
            // button keeps its constructed values.
            Button btn = new Button();
            pictureLeftTextRightStyle.vecButton = new ArrayList<>();
            pictureLeftTextRightStyle.vecButton.add(btn);
            if (albumCollection.playInfo != null) {
                // For play type 1, history takes priority: its showID is paired with
                // RecentAdConfig's recent sourceInfo. Without history, the play info's show is
                // used when RadioUtil.hasShow accepts it.
                if (albumCollection.playInfo.type == 1) {
                    btn.iType = 1;
                    if (history != null) {
                        //有历史记录
                        btn.strItemId = history.showID;
                        btn.strSourceInfo = RecentAdConfig.getRecentSourceInfo();
                    } else if (RadioUtil.hasShow(albumCollection.playInfo.stShowInfo)) {
                        btn.strItemId = RadioUtil.getShowId(albumCollection.playInfo.stShowInfo);
                        btn.strSourceInfo = albumCollection.playInfo.stShowInfo.show.sourceInfo;
                    }
                } else if (albumCollection.playInfo.type == 2
                        && RadioUtil.hasShow(albumCollection.playInfo.stShowInfo)
                        && !RadioUtil.isCollectionEmpty(albumCollection.playInfo.vecShowId)) {
                    btn.iType = 8;
                    btn.strItemId = RadioUtil.getShowId(albumCollection.playInfo.stShowInfo);
                    btn.strSourceInfo = albumCollection.playInfo.stShowInfo.show.sourceInfo;
                    IdList l = new IdList(null, albumCollection.playInfo.vecShowId);
                    btn.vecExtraInfo = WupCodec.encode(l);
                }
            }
            pictureLeftTextRightStyle.chargeIcon = albumCollection.chargeIcon;
        }
        return pictureLeftTextRightStyle;
    }

    /**
     * Builds a row for either a collection (type 2) or an album. Returns null when the branch's
     * own data is missing, and sets neither buttons nor an action.
     */
    public static PictureLeftTextRightStyle convertAlbumCollectionItemToLeftTextRightStyle(AlbumCollectionItem collectionItem) {
        PictureLeftTextRightStyle pictureLeftTextRightStyle = null;
        if (collectionItem == null) {
            Logger3.error("DataConvert", "renderView error, albumCollectionItem is null");
        } else {
            boolean isAlbumCollection = collectionItem.type == 2;
            AlbumInfo albumInfo = collectionItem.albumInfo;
            AlbumCollection albumCollection = collectionItem.albumCollection;
            if (isAlbumCollection && albumCollection == null) {
                Logger3.error("DataConvert", "renderView error, albumCollection is null");
            } else if (!isAlbumCollection && (albumInfo == null || albumInfo.album == null)) {
                Logger3.error("DataConvert", "renderView error, albumInfo is null");
            } else {
                pictureLeftTextRightStyle = new PictureLeftTextRightStyle();
                Album album = albumInfo != null ? albumInfo.album : null;
                pictureLeftTextRightStyle.stDescLowerLeftData = new SupplementaryData();
                pictureLeftTextRightStyle.stDescLowerLeftData.strText = album != null ? RadioUtil.formatScore(album.score) : null;
                pictureLeftTextRightStyle.stDescLowerLeftData.iType = 20;
                pictureLeftTextRightStyle.strTitleRightIconUrl = "";
                if (album != null && album.mapIconUrl != null && album.mapIconUrl.get(1) != null && !TextUtils.isEmpty(album.mapIconUrl.get(1).url)) {
                    pictureLeftTextRightStyle.strTitleRightIconUrl = album.mapIconUrl.get(1).url;
                    pictureLeftTextRightStyle.isTinted = album.isTinted;
                }
                pictureLeftTextRightStyle.stTitleData = new SupplementaryData();
                // In the album branch, album is non-null here because of the earlier check.
                // operationName is preferred over the name when non-empty.
                pictureLeftTextRightStyle.stTitleData.strText = isAlbumCollection ? albumCollection.title : (TextUtils.isEmpty(album.operationName) ? album.name : album.operationName);
                pictureLeftTextRightStyle.stPicture = isAlbumCollection ? albumCollection.cover : album.cover;
                pictureLeftTextRightStyle.strDesc = isAlbumCollection ? albumCollection.statusText : album.displayText;
                pictureLeftTextRightStyle.chargeIcon = isAlbumCollection ? albumCollection.chargeIcon : album.chargeIcon;
                SupplementaryData su3 = new SupplementaryData();
                if (album != null && album.playNum > 0) {
                    su3.iType = 2;
                    su3.strText = RadioUtil.formatCount((long) album.playNum);
                }
                pictureLeftTextRightStyle.stDescLowerMiddleData = su3;
                SupplementaryData su4 = new SupplementaryData();
                // The right slot shows the category with type 3 for an album, or albumNumText with
                // type 0 for a collection.
                su4.iType = !isAlbumCollection ? 3 : 0;
                su4.strText = isAlbumCollection ? albumCollection.albumNumText : album.categoryName;
                pictureLeftTextRightStyle.stDescLowerRightData = su4;
            }
        }
        return pictureLeftTextRightStyle;
    }

    /**************************************************************************************************************************************/

    /**
     * BroadcastConvergeItem -> CategoryStyle
     * BroadcastConvergeItemData -> PictureLeftTextRightStyle
     */
    public static CategoryStyle convertConvergeItemToCategoryStyle(BroadcastConvergeItem convergeItem) {
        // Returns a CategoryStyle whose only field set is the category name, or null when the item
        // or its category is missing.
        CategoryStyle ret = null;
        if (convergeItem == null || convergeItem.category == null) {
            Logger3.error("DataConvert", "convergeItem is null!");
        } else {
            BroadcastCategory category = convergeItem.category;
            ret = new CategoryStyle();
            ret.strTitle = category.categoryName;
        }
        return ret;
    }

    /**
     * Uses isValidConvergeListItem as its precondition, so the album below is read without further
     * null checks.
     */
    public static PictureLeftTextRightStyle convertConvergeListItemToLeftTextRightStyle(BroadcastConvergeItemData convergeListItem) {
        PictureLeftTextRightStyle pictureLeftTextRightStyle;
        if (!isValidConvergeListItem(convergeListItem)) {
            Logger3.error("DataConvert", "convergeListItem data has problem");
            pictureLeftTextRightStyle = null;
        } else {
            Album album = convergeListItem.albumInfo.album;
            pictureLeftTextRightStyle = new PictureLeftTextRightStyle();
            pictureLeftTextRightStyle.stTitleData = new SupplementaryData();
            pictureLeftTextRightStyle.stTitleData.strText = album.name;
            pictureLeftTextRightStyle.stPicture = album.cover;
            pictureLeftTextRightStyle.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo);
            pictureLeftTextRightStyle.strDesc = album.displayText;
            pictureLeftTextRightStyle.stDescLowerLeftData = new SupplementaryData();
            pictureLeftTextRightStyle.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            pictureLeftTextRightStyle.stDescLowerLeftData.iType = 20;
            pictureLeftTextRightStyle.chargeIcon = album.chargeIcon;
            pictureLeftTextRightStyle.strTitleRightIconUrl = "";
            if (album.mapIconUrl != null && album.mapIconUrl.get(1) != null && !TextUtils.isEmpty(album.mapIconUrl.get(1).url)) {
                pictureLeftTextRightStyle.strTitleRightIconUrl = album.mapIconUrl.get(1).url;
                pictureLeftTextRightStyle.isTinted = album.isTinted;
            }
            // This entry is what the lower-left slot finally holds, replacing the score entry set
            // above. It carries a type-2 formatted count when lPlayNum is positive, or an empty
            // default entry otherwise.
            SupplementaryData su3 = new SupplementaryData();
            if (album.lPlayNum > 0) {
                su3.iType = 2;
                su3.strText = RadioUtil.formatCount(album.lPlayNum);
            }
            pictureLeftTextRightStyle.stDescLowerLeftData = su3;
            // The middle slot carries the category name with type 1, even when categoryName is
            // null.
            SupplementaryData su4 = new SupplementaryData();
            su4.iType = 1;
            su4.strText = album.categoryName;
            pictureLeftTextRightStyle.stDescLowerMiddleData = su4;
        }
        return pictureLeftTextRightStyle;
    }

    /**
     * Returns a TitleStyle holding only the item's name, or null for a null item.
     */
    public static TitleStyle convertConvergeListItemToTitleStyle(BroadcastConvergeItemData convergeListItem) {
        TitleStyle ret = null;
        if (convergeListItem == null) {
            Logger3.error("DataConvert", "convergeListItem data is null");
        } else {
            ret = new TitleStyle();
            ret.strTitle = convergeListItem.name;
        }
        return ret;
    }

    /**
     * Delegates to convertBroadcastInfoToLeftTextRightStyle. A null broadcastInfo on a non-null
     * item still gives null, logged by the callee.
     */
    public static PictureLeftTextRightStyle convertConvergeListItemAlbumToLeftTextRightStyle(BroadcastConvergeItemData convergeListItem) {
        PictureLeftTextRightStyle ret = null;
        if (convergeListItem == null) {
            Logger3.error("DataConvert", "convergeListItem data is null");
        } else {
            ret = convertBroadcastInfoToLeftTextRightStyle(convergeListItem.broadcastInfo);
        }
        return ret;
    }

    /**
     * Returns null for a null broadcastInfo. Otherwise it builds a row from cover and name, a
     * description of what is playing now, and one type-12 button with no id, sourceInfo or status
     * set.
     */
    public static PictureLeftTextRightStyle convertBroadcastInfoToLeftTextRightStyle(BroadcastInfo broadcastInfo) {
        PictureLeftTextRightStyle ret = null;
        if (broadcastInfo == null) {
            Logger3.error("DataConvert", "convergeListItem data is null");
        } else {
            ret = new PictureLeftTextRightStyle();
            ret.stPicture = broadcastInfo.cover;
            ret.stTitleData = new SupplementaryData();
            ret.stTitleData.strText = broadcastInfo.name;
            // The description formats the live show's name into the playing-show resource string.
            // When findLiveBroadcastShow2 finds no show, the fixed no-playing-show string is used
            // instead.
            BroadcastShow show = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
            if (show != null) {
                ret.strDesc = String.format(RadioUtil.getString3(R.string.radio_broadcast_playing_show), show.showName);
            } else {
                ret.strDesc = RadioUtil.getString3(R.string.radio_broadcast_no_playing_show);
            }
            ArrayList<Button> vecBtn = new ArrayList<>();
            Button btn = new Button();
            btn.iType = 12;
            vecBtn.add(btn);
            ret.vecButton = vecBtn;
        }
        return ret;
    }

    /**************************************************************************************************************************************/

    /**
     * AlbumInfo -> PictureLeftTextRightStyle，显示分类和主播
     */
    public static PictureLeftTextRightStyle convertRankAlbumStyleByCategory(AlbumInfo albumInfo) {
        // Rank row variant: the middle slot holds the category and the right slot the owner. No
        // action or description is set.
        PictureLeftTextRightStyle pictureLeftTextRightStyle = null;
        if (albumInfo == null || albumInfo.album == null) {
            Logger3.error("DataConvert", "convertPictureLeftTextRightStyleRankAlbum() -> album is null");
        } else {
            Album album = albumInfo.album;
            pictureLeftTextRightStyle = new PictureLeftTextRightStyle();
            pictureLeftTextRightStyle.stPicture = album.cover;
            pictureLeftTextRightStyle.stTitleData = new SupplementaryData();
            pictureLeftTextRightStyle.stTitleData.strText = album.name;
            pictureLeftTextRightStyle.stTitleData.iType = 0;
            pictureLeftTextRightStyle.chargeIcon = album.chargeIcon;
            pictureLeftTextRightStyle.stDescLowerLeftData = new SupplementaryData();
            pictureLeftTextRightStyle.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            pictureLeftTextRightStyle.stDescLowerLeftData.iType = 20;
            pictureLeftTextRightStyle.stDescLowerMiddleData = new SupplementaryData();
            if (album.categoryName != null) {
                pictureLeftTextRightStyle.stDescLowerMiddleData.iType = 3;
                pictureLeftTextRightStyle.stDescLowerMiddleData.strText = album.categoryName;
            } else {
                pictureLeftTextRightStyle.stDescLowerMiddleData.iType = 0;
                pictureLeftTextRightStyle.stDescLowerMiddleData.strText = null;
            }
            pictureLeftTextRightStyle.stDescLowerRightData = new SupplementaryData();
            User user = album.owner;
            if (user == null) {
                pictureLeftTextRightStyle.stDescLowerRightData.iType = 0;
                pictureLeftTextRightStyle.stDescLowerRightData.strText = null;
            } else {
                pictureLeftTextRightStyle.stDescLowerRightData.iType = 1;
                // An owner with a null or empty nickname gives "" with type 1, not null. A missing
                // owner gives type 0 and null text.
                pictureLeftTextRightStyle.stDescLowerRightData.strText = TextUtils.isEmpty(user.nickname) ? "" : user.nickname;
            }
            ArrayList<Button> buttons = new ArrayList<>();
            Button btn = new Button();
            btn.iType = 1;
            // The type-1 button is added only when allShowList has a first element, whose id comes
            // from RadioUtil.getShowIdOf. An empty or null list leaves vecButton as an empty list.
            if (albumInfo.allShowList != null && albumInfo.allShowList.size() > 0) {
                btn.strItemId = RadioUtil.getShowIdOf(albumInfo.allShowList.get(0));
                buttons.add(btn);
            }
            pictureLeftTextRightStyle.vecButton = buttons;
        }
        return pictureLeftTextRightStyle;
    }

    /**
     * AlbumInfo -> PictureLeftTextRightStyle，显示播放数和主播
     */
    public static PictureLeftTextRightStyle convertRankAlbumStyleByPlayNum(AlbumInfo albumInfo) {
        // Rank row variant: the middle slot holds the play count and the right slot the owner, and
        // the description is the album's displayText.
        PictureLeftTextRightStyle ret = null;

        if (albumInfo == null || albumInfo.album == null) {
            Logger3.error("DataConvert", "convertPictureLeftTextRightStyleRankAlbum() -> album is null");
        } else {
            Album album = albumInfo.album;
            ret = new PictureLeftTextRightStyle();
            ret.stPicture = album.cover;
            ret.strDesc = album.displayText;
            ret.stTitleData = new SupplementaryData();
            ret.stTitleData.strText = album.name;
            ret.stTitleData.iType = 0;
            ret.chargeIcon = album.chargeIcon;
            ret.stDescLowerLeftData = new SupplementaryData();
            ret.stDescLowerRightData = new SupplementaryData();
            ret.stDescLowerMiddleData = new SupplementaryData();
            ret.stDescLowerLeftData.strText = RadioUtil.formatScore(album.score);
            ret.stDescLowerLeftData.iType = 20;
            // Zero or negative lPlayNum leaves the middle slot as type 0 with null text. A
            // positive value gives type 2 and the formatted count.
            if (album.lPlayNum <= 0) {
                ret.stDescLowerMiddleData.iType = 0;
                ret.stDescLowerMiddleData.strText = null;
            } else {
                ret.stDescLowerMiddleData.iType = 2;
                ret.stDescLowerMiddleData.strText = RadioUtil.formatCount(album.lPlayNum);
            }

            User user = album.owner;
            if (user != null) {
                ret.stDescLowerRightData.iType = 1;
                ret.stDescLowerRightData.strText = TextUtils.isEmpty(user.nickname) ? "" : user.nickname;
            } else {
                ret.stDescLowerRightData.iType = 0;
                ret.stDescLowerRightData.strText = null;
            }

            ArrayList<Button> buttons = new ArrayList<>();
            Button btn = new Button();
            btn.iType = 1;
            // As in the category variant, the button exists only when the album has at least one
            // show, carrying that first show's id and no sourceInfo.
            if (albumInfo.allShowList != null && albumInfo.allShowList.size() > 0) {
                btn.strItemId = RadioUtil.getShowIdOf(albumInfo.allShowList.get(0));
                buttons.add(btn);
            }
            ret.vecButton = buttons;
        }
        return ret;
    }

    /**
     * Only button types 12, 1 and 8 get a status. Any other type is logged and left unchanged.
     * forLogin true sets iStatus 0 and false sets 1, so a type-1 button converted with forLogin
     * false ends with iStatus 1, while a type-0 button keeps its previous iStatus.
     */
    public static void applyButtonStatus(boolean forLogin, @NonNull Button button) {
        if (12 != button.iType && 1 != button.iType && 8 != button.iType) {
            Logger3.warn("DataConvert", "invalid button type = " + button.iType);
        } else if (!forLogin) {
            button.iStatus = 1;
        } else {
            button.iStatus = 0;
        }
    }
}
