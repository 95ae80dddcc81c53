/*
 * Turns a booked-broadcast alarm into a user notification. onReceive decodes the show from the
 * intent's byte extra. If the show has not started yet, it builds and posts a notification through
 * showBookNotification. If the show has already started, it removes the booking from
 * BookBroadcastShowService instead. showBookNotification picks the message text and the target
 * screen from the source type, where 1 means a live room and any other value a regular broadcast
 * detail page, and then posts the notification through RadioNotificationManager.
 */
package com.tencent.radio.broadcast.broadcastdetail.book;

import EVBEBEX.BroadcastShow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailActivity;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailFragment;
import com.tencent.radio.broadcast.liveroom.ui.LiveRoomDetailActivity;
import com.tencent.radio.broadcast.liveroom.ui.LiveRoomDetailFragment;
import com.tencent.radio.common.notification.RadioNotificationManager;

import zalrenix.ActionItem;
import zalrenix.BroadcastTiming;
import zalrenix.BookBroadcastShowService;
import zalrenix.LegacyLogger;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.WupCodec;

public class BookReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (TextUtils.equals(intent.getAction(), "book_broadcast_notification")) {
            // The show arrives as bytes decoded by WupCodec; a null result or an empty showId
            // sends the intent to the error branch without any notification.
            BroadcastShow broadcastShow = WupCodec.decode(BroadcastShow.class, intent.getByteArrayExtra("book_broadcast_show"));
            // This id comes from a separate extra and may differ from broadcastShow.showId; it is
            // only passed on as the broadcast detail page's target.
            String showId = intent.getStringExtra("book_broadcast_id");
            // Defaults to 0 when the extra is absent, which selects the regular broadcast message
            // and screen rather than the live room ones.
            int sourceType = intent.getIntExtra("book_broadcast_source", 0);
            if (broadcastShow != null && !TextUtils.isEmpty(broadcastShow.showId)) {
                if (!BroadcastTiming.hasStarted(broadcastShow)) {
                    showBookNotification(broadcastShow, showId, sourceType);
                } else {
                    // A booking whose show has already started is dropped instead of notified; if
                    // the account service is unavailable, the booking is left in place.
                    BookBroadcastShowService service = (BookBroadcastShowService) RadioContext.getInstance().getAccountService(BookBroadcastShowService.class);
                    if (service != null) {
                        service.deleteBookedShow(broadcastShow.showId);
                    }
                }
                // Logged after both the notified and the deleted case.
                LegacyLogger.debug("broadcast.BookReceiver", "notify bookBroadcastShow, name=" + broadcastShow.showName + " id=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));
            } else {
                LegacyLogger.error("broadcast.BookReceiver", "broadcastShow is null");
            }
        }
    }

    private void showBookNotification(BroadcastShow broadcastShow, String showId, int sourceType)
    {
        Context context = RadioContext.getInstance().getApplication();
        String message = sourceType == 1 ? context.getResources().getString(R.string.radio_broadcast_live_room_notification_msg, broadcastShow.showName) :
                            context.getResources().getString(R.string.radio_broadcast_notification_msg, broadcastShow.showName);
        // Derived from the showId's hashCode, so the same show always maps to the same
        // notification id; 100 is used only when showId is null.
        int notificationId;
        if (broadcastShow.showId != null) {
            notificationId = broadcastShow.showId.hashCode();
        } else {
            notificationId = 100;
        }

        Intent intent;
        // The live room screen receives only the fragment name; the broadcast id and source info
        // extras go to the detail page alone.
        if (sourceType == 1) {
            intent = new Intent(context, LiveRoomDetailActivity.class);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, LiveRoomDetailFragment.class.getName());
        } else {
            intent = new Intent(context, BroadcastDetailActivity.class);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, BroadcastDetailFragment.class.getName());
            intent.putExtra("KEY_BROADCAST_ID", showId);
            intent.putExtra("KEY_SOURCEINFO", broadcastShow.sourceInfo);
        }

        // The fixed alarm title string becomes the message, and the show-specific text built above
        // goes in as the hint.
        ActionItem actionItem = new ActionItem("notification_broadcast_book", notificationId, "CONTENT");
        actionItem.setMessage(RadioUtil.getString3(R.string.radio_broadcast_alarm_title))
                .setHint(message)
                .setIntent(intent);
        RadioNotificationManager.getInstance().sendNotificationWithIcon(actionItem, 0);
    }
}
