/*
 * Builds confirmation dialogs for removing an album, show, broadcast or album collection from the
 * user's collection, plus two null-tolerant lookup helpers. Each dialog's positive button fetches
 * FollowService when pressed and calls the matching uncollect method with the application context.
 * If the service or the item is missing, no request is sent. Each method shows its dialog before
 * returning it, so callers only keep or register it.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumCollection;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.IssueInfo;
import EVBEBEX.ShowInfo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;

import java.util.HashSet;
import java.util.Map;

public class UncollectDialogs {

    /**
     * Returns false for a null or empty map instead of throwing, so a missing map reads as the key
     * being absent.
     */
    public static boolean mapContainsKey(Map<String, Integer> map, String key) {
        return (map != null && !map.isEmpty()) && map.containsKey(key);
    }

    /**
     * Follows the same rule as mapContainsKey: a null or empty set gives false.
     */
    public static boolean setContainsValue(HashSet<String> set, String value) {
        return (set != null && !set.isEmpty()) && set.contains(value);
    }

    public static Dialog createUncollectAlbumDialog(Context context, Album album, View.OnClickListener listener) {
        // Uses the generic uncollect tip, filled with the album title string.
        String defaultMessage = RadioUtil.getFormattedString(R.string.mine_uncollect_tip, RadioUtil.getString3(R.string.album_detail_title));
        return createUncollectAlbumDialog(context, album, defaultMessage, listener);
    }

    public static Dialog createUncollectAlbumDialog(Context context, Album album, String message, View.OnClickListener listener) {
        RadioAlertDialog dialog = new RadioAlertDialog(context);

        dialog.setCustomTitle(R.string.dialog_heart_dialog_title);
        dialog.setCustomMessage(message);

        // Only the album dialog adds a negative button; the other dialogs have just the uncollect
        // button.
        dialog.setNegativeButton(R.string.anthology_tips_known, null);
        dialog.setPositiveButton(R.string.mine_uncollect, v -> {
            FollowService service = getUncollectService();
            // 通知服务器取消收藏该专辑
            if (service != null && album != null) {
                // The caller's listener runs before the request is sent, and only when both the
                // service and the album exist.
                if (listener != null) {
                    listener.onClick(v);
                }
                // The album's own sourceInfo is passed along with the request.
                service.uncollectAlbum(RadioContext.getInstance().getAppContext(), null, album, null, album.sourceInfo);
            }
        });

        dialog.show();
        return dialog;
    }

    public static Dialog createUncollectShowDialog(Context context, ShowInfo showInfo) {
        RadioAlertDialog dialog = new RadioAlertDialog(context);

        dialog.setCustomTitle(R.string.dialog_heart_dialog_title);
        dialog.setCustomMessage(RadioUtil.getFormattedString(R.string.mine_uncollect_tip, RadioUtil.getString3(R.string.type_show)));

        dialog.setPositiveButton(R.string.mine_uncollect, v -> {
            FollowService service = getUncollectService();
            // 通知服务器取消收藏该单集
            if (service != null && RadioUtil.hasShow(showInfo)) {
                // A bound show is required because the request takes the show's sourceInfo.
                service.uncollectShow(RadioContext.getInstance().getAppContext(), null, showInfo, null, showInfo.show.sourceInfo);
            }
        });

        dialog.show();
        return dialog;
    }

    public static Dialog createUncollectBroadcastDialog(Context context, BroadcastInfo broadcastInfo) {
        RadioAlertDialog dialog = new RadioAlertDialog(context);

        dialog.setCustomTitle(R.string.dialog_heart_dialog_title);
        dialog.setCustomMessage(RadioUtil.getFormattedString(R.string.mine_uncollect_tip, RadioUtil.getString3(R.string.radio_broadcast_main_page_title)));

        dialog.setPositiveButton(R.string.mine_uncollect, v -> {
            FollowService service = getUncollectService();
            // 通知服务器取消收藏该广播
            if (service != null && broadcastInfo != null) {
                // No source info is sent for broadcasts.
                service.uncollectBroadcast(RadioContext.getInstance().getAppContext(), null, broadcastInfo, null, null);
            }
        });

        dialog.show();
        return dialog;
    }

    public static Dialog createUncollectAlbumCollectionDialog(Context context, AlbumCollection albumCollection) {
        RadioAlertDialog dialog = new RadioAlertDialog(context);

        dialog.setCustomTitle(R.string.dialog_heart_dialog_title);
        // This message is formatted through the app resources rather than RadioUtil, with the
        // topic title as the item name.
        dialog.setCustomMessage(RadioContext.getInstance().getResources().getString(R.string.mine_uncollect_tip, RadioUtil.getString3(R.string.topic_detail_title)));

        dialog.setPositiveButton(R.string.mine_uncollect, v -> {
            FollowService service = getUncollectService();
            // 通知服务器取消收藏该专题
            if (service != null && albumCollection != null) {
                // The collection is sent as an issue whose id is the collection's topic id.
                IssueInfo issueInfo = new IssueInfo();
                issueInfo.issueID = albumCollection.topicID;
                service.uncollectIssue(RadioContext.getInstance().getAppContext(), null, issueInfo, null, null);
            }
        });

        dialog.show();
        return dialog;
    }

    private static FollowService getUncollectService() {
        // Looked up when the button is pressed, not when the dialog is built.
        return RadioContext.getInstance().getService(FollowService.class);
    }
}
