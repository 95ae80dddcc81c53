/*
 * Turns search responses and display styles into playable MediaBrowserCompat items. toMediaItems
 * walks album, show and broadcast results in an order led by the response's own search type,
 * filling one shared list until maxItems is reached. Each converter encodes the raw id with
 * XorStringCodec and wraps it with Protocol.MediaId.wrapId under the "^id" type and a play type of
 * album, show or broadcast, the same shape PlayMediaSessionManager decodes. Entries lacking a
 * usable id convert to null and are skipped.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.Button;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.SearchAreaItem;
import EVBEBEX.SearchRsp;
import EVBEBEX.ShowInfo;

import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.mediasession.control.Protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaSessionUtils {
    @NonNull
    public static List<MediaBrowserCompat.MediaItem> toMediaItems(@Nullable SearchRsp searchRsp, int maxItems) {
        if (searchRsp != null) {
            List<MediaBrowserCompat.MediaItem> itemList = new ArrayList<>();

            // search types: 1 album, 2 show, 8 broadcast; the response's own type goes first
            List<Integer> typeList = new ArrayList<>();
            typeList.add(1);
            typeList.add(2);
            typeList.add(8);

            // Boxing with Integer.valueOf selects remove(Object); remove(int) would delete by
            // position instead. Example: searchType 2 turns [1, 2, 8] into [1, 8], then [2, 1, 8].
            // A searchType outside the three, such as 5, removes nothing and gives [5, 1, 2, 8],
            // where 5 falls to the default branch.
            typeList.remove(Integer.valueOf(searchRsp.searchType));
            typeList.add(0, searchRsp.searchType);

            for (Integer type : typeList) {
                switch (type) {
                    case 2:
                        addShowItems(searchRsp, maxItems, itemList);
                        break;
                    case 1:
                        addAlbumItems(searchRsp, maxItems, itemList);
                        break;
                    case 8:
                        addBroadcastItems(searchRsp, maxItems, itemList);
                        break;
                    default:
                        break;
                }
                // Stops before later types once the list is full, so a type earlier in the order
                // can use up the whole budget.
                if (itemList.size() >= maxItems) {
                    break;
                }
            }
            return itemList;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Adds converted albums from albumList first, then from albumTab, stopping as soon as itemList
     * reaches maxItems.
     */
    private static void addAlbumItems(@NonNull SearchRsp searchRsp, int maxItems, @NonNull List<MediaBrowserCompat.MediaItem> itemList) {
        if (searchRsp.albumList != null) {
            for (Album album : searchRsp.albumList) {
                MediaBrowserCompat.MediaItem item = albumToMediaItem(album);
                if (item != null) {
                    itemList.add(item);
                }
                if (itemList.size() >= maxItems) {
                    // Returning rather than breaking means albumTab is never visited once
                    // albumList alone fills the list.
                    return;
                }
            }
        }
        // album tab fills up what the album list left
        if (searchRsp.albumTab != null) {
            for (SearchAreaItem albumTabItem : searchRsp.albumTab) {
                // Album tab entries go through their button, so only buttons that map to a show or
                // broadcast id produce an item here.
                MediaBrowserCompat.MediaItem item = searchAreaItemToMediaItem(albumTabItem);
                if (item != null) {
                    itemList.add(item);
                }
                if (itemList.size() >= maxItems) {
                    break;
                }
            }
        }
    }

    /**
     * Appends converted shows in response order until itemList reaches maxItems; entries that
     * convert to null are skipped.
     */
    private static void addShowItems(@NonNull SearchRsp searchRsp, int maxItems, @NonNull List<MediaBrowserCompat.MediaItem> itemList) {
        if (searchRsp.showList != null) {
            for (ShowInfo showInfo : searchRsp.showList) {
                MediaBrowserCompat.MediaItem item = showInfoToMediaItem(showInfo);
                if (item != null) {
                    itemList.add(item);
                }
                if (itemList.size() >= maxItems) {
                    break;
                }
            }
        }
    }

    /**
     * Same pattern as addShowItems, applied to broadcastList; a null list adds nothing.
     */
    private static void addBroadcastItems(@NonNull SearchRsp searchRsp, int maxItems, @NonNull List<MediaBrowserCompat.MediaItem> itemList) {
        if (searchRsp.broadcastList != null) {
            for (BroadcastInfo broadcastInfo : searchRsp.broadcastList) {
                MediaBrowserCompat.MediaItem item = broadcastToMediaItem(broadcastInfo);
                if (item != null) {
                    itemList.add(item);
                }
                if (itemList.size() >= maxItems) {
                    break;
                }
            }
        }
    }

    @Nullable
    public static MediaBrowserCompat.MediaItem albumToMediaItem(@Nullable Album album) {
        MediaBrowserCompat.MediaItem mediaItem = null;
        // Requires a non-empty albumID and name, so an album lacking either returns null; the show
        // and broadcast converters check only the id.
        if (album != null && !TextUtils.isEmpty(album.albumID) && !TextUtils.isEmpty(album.name)) {
            MediaDescriptionCompat description =
                    new MediaDescriptionCompat.Builder()
                            .setMediaId(Protocol.MediaId.wrapId(XorStringCodec.getInstance().encode(album.albumID), "^id", "album"))
                            .setTitle(album.name)
                            .setIconUri(Uri.parse(ResourceUtils.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)))
                            .build();
            mediaItem = new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
        }
        return mediaItem;
    }

    @Nullable
    public static MediaBrowserCompat.MediaItem showInfoToMediaItem(@Nullable ShowInfo showInfo) {
        // A show needs its nested show object and a non-empty showID; a null or empty name still
        // yields an item with that title.
        if (showInfo != null && showInfo.show != null && !TextUtils.isEmpty(showInfo.show.showID)) {
            MediaDescriptionCompat description =
                    new MediaDescriptionCompat.Builder()
                            .setMediaId(Protocol.MediaId.wrapId(XorStringCodec.getInstance().encode(showInfo.show.showID), "^id", "show"))
                            .setTitle(showInfo.show.name)
                            .setIconUri(Uri.parse(ResourceUtils.getPictureUrlByType(showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)))
                            .build();
            return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
        }
        return null;
    }

    @Nullable
    public static MediaBrowserCompat.MediaItem broadcastToMediaItem(@Nullable BroadcastInfo broadcastInfo) {
        // Only broadcastId is checked; name and cover pass through as they are.
        if (broadcastInfo != null && !TextUtils.isEmpty(broadcastInfo.broadcastId)) {
            MediaDescriptionCompat description =
                    new MediaDescriptionCompat.Builder()
                            .setMediaId(Protocol.MediaId.wrapId(XorStringCodec.getInstance().encode(broadcastInfo.broadcastId), "^id", "broadcast"))
                            .setTitle(broadcastInfo.name)
                            .setIconUri(Uri.parse(ResourceUtils.getPictureUrlByType(broadcastInfo.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)))
                            .build();
            return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
        }
        return null;
    }

    @Nullable
    public static MediaBrowserCompat.MediaItem searchAreaItemToMediaItem(@Nullable SearchAreaItem searchAreaItem) {
        MediaBrowserCompat.MediaItem mediaItem = null;
        if (searchAreaItem != null) {
            String mediaId = buttonToMediaId(searchAreaItem.button);
            if (mediaId != null) {
                MediaDescriptionCompat description =
                        new MediaDescriptionCompat.Builder()
                                .setMediaId(mediaId)
                                .setSubtitle(searchAreaItem.subTitle)
                                .setTitle(searchAreaItem.title)
                                .setIconUri(Uri.parse(ResourceUtils.getPictureUrlByType(searchAreaItem.pic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)))
                                .build();
                mediaItem = new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
            }
        }
        return mediaItem;
    }

    @Nullable
    public static MediaBrowserCompat.MediaItem styleToMediaItem(@Nullable PictureLeftTextRightStyle style) {
        MediaBrowserCompat.MediaItem mediaItem = null;
        if (style != null && !ResourceUtils.isCollectionEmpty(style.vecButton)) {
            String mediaId = getFirstButtonMediaId(style.vecButton);
            if (mediaId != null) {
                MediaDescriptionCompat description =
                        new MediaDescriptionCompat.Builder()
                                .setMediaId(mediaId)
                                .setTitle(style.stTitleData != null ? style.stTitleData.strText : null)
                                .setSubtitle(style.strDesc)
                                .setIconUri(Uri.parse(ResourceUtils.getPictureUrlByType(style.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)))
                                .build();
                mediaItem = new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
            }
        }
        return mediaItem;
    }

    @Nullable
    private static String getFirstButtonMediaId(ArrayList<Button> buttonList) {
        String mediaId = null;
        for (Button button : buttonList) {
            mediaId = buttonToMediaId(button);
            if (mediaId != null) {
                break;
            }
        }
        return mediaId;
    }

    @Nullable
    private static String buttonToMediaId(Button button) {
        String mediaId = null;
        if (button != null && !TextUtils.isEmpty(button.strItemId)) {
            // button types: 1 plays a show, 12 plays a broadcast
            switch (button.iType) {
                case 1:
                    mediaId = Protocol.MediaId.wrapId(XorStringCodec.getInstance().encode(button.strItemId), "^id", "show");
                    break;
                case 12:
                    mediaId = Protocol.MediaId.wrapId(XorStringCodec.getInstance().encode(button.strItemId), "^id", "broadcast");
                    break;
                default:
                    break;
            }
        }
        return mediaId;
    }
}
