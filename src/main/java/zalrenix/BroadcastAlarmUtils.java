/*
 * Schedules and cancels AlarmManager wake-up alarms for broadcast shows: a booking reminder ten
 * minutes before a show starts, a timing alarm at show start shifted by a clock offset, and two
 * live room alarms at show start. Each public set/cancel pair builds its PendingIntent through the
 * same private factory. That way the cancel produces an intent Android matches to the scheduled
 * one by action, data, target class and request code; extras play no part in matching.
 * AlarmScheduler wraps the system service, skips a null PendingIntent, and logs a missing service
 * or a SecurityException instead of throwing.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.broadcast.broadcastdetail.book.BookReceiver;
import com.tencent.radio.broadcast.broadcastdetail.timing.TimingReceiver;

public final class BroadcastAlarmUtils
{
    /**
     * The type is RTC_WAKEUP, so the trigger is wall-clock milliseconds. For a show starting within
     * ten minutes the trigger is already past, and AlarmManager then fires it at once.
     */
    public static void setBookAlarm(@NonNull BroadcastShow broadcastShow, @NonNull String broadcastID, int shareInfo)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "setBookAlarm() showName=" + broadcastShow.showName + " showID=" +
                broadcastShow.showId + " broadcastID=" + broadcastID + RadioUtil.formatTimeRange(broadcastShow.startTime,
                broadcastShow.endTime));

        // The trigger is the start time converted by RadioUtil.secondsToMillis minus 600000 ms,
        // used as is, without the clock offset that setTimingAlarm applies.
        PendingIntent intent = createBookIntent(broadcastShow, broadcastID, shareInfo);
        // fire ten minutes before the show starts
        new AlarmScheduler().scheduleAlarm(AlarmManager.RTC_WAKEUP, RadioUtil.secondsToMillis(broadcastShow.startTime) - 600000L, intent);
    }


    public static void cancelBookAlarm(@NonNull BroadcastShow broadcastShow, @NonNull String broadcastID, int shareInfo)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "setBookAlarm() showName=" + broadcastShow.showName + " showID=" +
                broadcastShow.showId + " broadcastID=" + broadcastID + RadioUtil.formatTimeRange(broadcastShow.startTime,
                broadcastShow.endTime));

        // broadcastID and shareInfo only end up in extras, so their values do not affect which
        // alarm is cancelled; the show ID alone decides the match through the data URI and request
        // code.
        PendingIntent intent = createBookIntent(broadcastShow, broadcastID, shareInfo);
        new AlarmScheduler().cancelAlarm(intent);
    }

    public static void setTimingAlarm(@NonNull BroadcastShow broadcastShow, @NonNull BroadcastInfo broadcastInfo)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "setTimingAlarm() showName=" + broadcastShow.showName + " showID="
                + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));
        PendingIntent intent = createTimingIntent(broadcastShow, broadcastInfo);
        AlarmScheduler alarmScheduler = new AlarmScheduler();
        long startTime = RadioUtil.secondsToMillis(broadcastShow.startTime);
        // A value of zero or less leaves the start time unshifted. Worked example: start
        // 10,000,000, System.currentTimeMillis() 5,000,200 and this value 5,000,000 give a trigger
        // of 10,000,200, so a local clock 200 ms ahead delays the alarm by the same 200 ms.
        long diff = TimeCheckManager.getInstance().getRealTimeMillis();
        // shift the trigger by the offset between the local clock and the corrected time
        startTime = (diff > 0) ? (startTime + System.currentTimeMillis() - diff) : startTime;
        alarmScheduler.scheduleAlarm(AlarmManager.RTC_WAKEUP, startTime, intent);
    }

    public static void cancelTimingAlarm(@NonNull BroadcastShow broadcastShow,
                                         @NonNull BroadcastInfo broadcastInfo)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils","cancelTimingAlarm() showName=" + broadcastShow.showName + " showID=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));
        // Timing alarms match on their own action, so cancelling one leaves a booking alarm for
        // the same show in place, although both use the same request code and data.
        PendingIntent intent = createTimingIntent(broadcastShow, broadcastInfo);
        new AlarmScheduler().cancelAlarm(intent);
    }

    private static PendingIntent createBookIntent(@NonNull BroadcastShow broadcastShow,
                                                 @NonNull String broadcastID, int shareInfo)
    {
        Intent intent = new Intent("book_broadcast_notification");
        intent.setData(Uri.parse("show://" + broadcastShow.showId));
        intent.setClass(RadioContext.getInstance().getApplication(), BookReceiver.class);
        intent.putExtra("book_broadcast_show", WupCodec.encode(broadcastShow));
        intent.putExtra("book_broadcast_id", broadcastID);
        intent.putExtra("book_broadcast_source", shareInfo);

        // FLAG_UPDATE_CURRENT keeps one PendingIntent per action, show URI and request code and
        // overwrites its extras, so booking the same show again refreshes the encoded show, ID and
        // source rather than adding a second reminder.
        PendingIntent intent2 = PendingIntent.getBroadcast(
                RadioContext.getInstance().getApplication(),
                ObjectUtils.hashCode(broadcastShow.showId),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return intent2;
    }

    private static PendingIntent createTimingIntent(@NonNull BroadcastShow broadcastShow,
                                                    @NonNull BroadcastInfo broadcastInfo)
    {
        Intent intent = new Intent("update_broadcast_notification");
        intent.setData(Uri.parse("show://" + broadcastShow.showId));
        intent.setClass(RadioContext.getInstance().getApplication(), TimingReceiver.class);
        // The show is stored under the same extra key as in the booking intent, alongside the
        // encoded broadcast info; only the action and receiver class tell the two intents apart.
        intent.putExtra("book_broadcast_show", WupCodec.encode(broadcastShow));
        intent.putExtra("book_broadcast_INFO", WupCodec.encode(broadcastInfo));
        PendingIntent intent2 = PendingIntent.getBroadcast(
                RadioContext.getInstance().getApplication(),
                ObjectUtils.hashCode(broadcastShow.showId),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return intent2;
    }

    public static void setLiveRoomPlayShowChangeAlarm(@NonNull BroadcastShow broadcastShow, @NonNull AllDayBroadcastInfo allDayBroadcastInfo)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "setLiveRoomPlayShowChangeAlarm() showName=" +
                broadcastShow.showName + " showID=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));

        // When the broadcast info or its ID is null the factory returns null, and the scheduler
        // then returns without scheduling or logging.
        PendingIntent intent = createLiveRoomPlayShowChangeIntent(allDayBroadcastInfo);
        new BroadcastAlarmUtils.AlarmScheduler().scheduleAlarm(AlarmManager.RTC_WAKEUP, RadioUtil.secondsToMillis(broadcastShow.startTime), intent);
    }

    public static void cancelLiveRoomPlayShowChangeAlarm(@NonNull BroadcastShow broadcastShow, @NonNull AllDayBroadcastInfo allDayBroadcastInfo)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "cancelLiveRoomPlayShowChangeAlarm() showName=" +
                broadcastShow.showName + " showID=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));
        PendingIntent intent = createLiveRoomPlayShowChangeIntent(allDayBroadcastInfo);
        new BroadcastAlarmUtils.AlarmScheduler().cancelAlarm(intent);
    }

    private static PendingIntent createLiveRoomPlayShowChangeIntent(@NonNull  AllDayBroadcastInfo allDayBroadcastInfo)
    {
        // Unlike the show intents this one has no data URI, so there is one alarm per broadcast
        // ID: setting it for a later show of the same broadcast replaces the earlier alarm.
        Intent intent = new Intent("action_update_broadcast_live_room_play_show_change");
        intent.setClass(RadioContext.getInstance().getApplication(), TimingReceiver.class);
        intent.putExtra("extra_broadcast_alldaybroadcastinfo", WupCodec.encode(allDayBroadcastInfo));
        PendingIntent ret = null;
        if(allDayBroadcastInfo.broadcastInfo != null &&  allDayBroadcastInfo.broadcastInfo.broadcastId != null)
        {
            ret = PendingIntent.getBroadcast(
                    RadioContext.getInstance().getApplication(),
                    allDayBroadcastInfo.broadcastInfo.broadcastId.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return ret;
    }

    public static void setLiveRoomUIUpdateAlarm(@NonNull BroadcastShow broadcastShow)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "setLiveRoomUIUpdateAlarm() showName=" +
                broadcastShow.showName + " showID=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));

        PendingIntent intent = createLiveRoomUIUpdateIntent(broadcastShow);
        new BroadcastAlarmUtils.AlarmScheduler().scheduleAlarm(AlarmManager.RTC_WAKEUP, RadioUtil.secondsToMillis(broadcastShow.startTime), intent);
    }

    public static void cancelLiveRoomUIUpdateAlarm(@NonNull BroadcastShow broadcastShow)
    {
        Logger3.debug("broadcast.BroadcastAlarmUtils", "cancelLiveRoomUIUpdateAlarm() showName=" +
                broadcastShow.showName + " showID=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));
        // The match uses only the action and the showId hash; a null showId yields no
        // PendingIntent, and the cancel does nothing.
        PendingIntent intent = createLiveRoomUIUpdateIntent(broadcastShow);
        new BroadcastAlarmUtils.AlarmScheduler().cancelAlarm(intent);
    }

    private static PendingIntent createLiveRoomUIUpdateIntent(BroadcastShow broadcastShow)
    {
        Intent intent = new Intent("action_update_broadcast_live_room_ui_update");
        // This intent carries no extras, so the receiver gets only the action; two shows whose IDs
        // share a hash code share one alarm.
        intent.setClass(RadioContext.getInstance().getApplication(), TimingReceiver.class);
        PendingIntent ret = null;
        if(broadcastShow.showId != null)
        {
            ret = PendingIntent.getBroadcast(
                    RadioContext.getInstance().getApplication(),
                    broadcastShow.showId.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return ret;
    }

    static final class AlarmScheduler
    {
        /**
         * Looked up once per scheduler instance; each public method creates a new instance, so the
         * system service is fetched on every call.
         */
        private AlarmManager alarmManager = null;

        public AlarmScheduler()
        {
            alarmManager = (AlarmManager) RadioContext.getInstance().getApplication().getSystemService(Context.ALARM_SERVICE);
        }

        public void scheduleAlarm(int type, long triggerAtTime, PendingIntent operation)
        {
            // The live room factories return null when an ID is missing; such calls end here
            // without a log entry.
            if (operation == null)
            {
                return;
            }
            if (alarmManager == null)
            {
                Logger3.error("broadcast.BroadcastAlarmUtils", "Unable to get alarm manager.");
                return;
            }
            try
            {
                // AlarmManager.set first cancels any alarm with an equal PendingIntent, so
                // repeated set calls for the same key move the alarm instead of adding one.
                alarmManager.set(type, triggerAtTime, operation);
            }
            catch (SecurityException e)
            {
                // The failure is only logged; callers get no indication that the alarm was not
                // set.
                Logger3.error("broadcast.BroadcastAlarmUtils", e.toString());
            }
        }

        public void cancelAlarm(PendingIntent operation)
        {
            if (operation == null)
            {
                return;
            }
            if (alarmManager == null)
            {
                Logger3.error("broadcast.BroadcastAlarmUtils", "Unable to get alarm manager.");
                return;
            }

            try
            {
                // Removes any alarm whose PendingIntent matches; if none is scheduled, the call
                // does nothing.
                alarmManager.cancel(operation);
            }
            catch (SecurityException e)
            {
                Logger3.error("broadcast.BroadcastAlarmUtils", e.toString());
            }
        }
    }
}
