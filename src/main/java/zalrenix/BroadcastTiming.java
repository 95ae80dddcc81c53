/*
 * Static helpers that place broadcast shows on the server clock (TimeCheckManager) and act on the
 * results. Most lookups take the show list stored under today's formatted date, compare the
 * current time with each show's start and end times after converting them through
 * RadioUtil.secondsToMillis, and return the first match or null. startTiming2 sends the live show
 * and its broadcast as command 7 through CommandDispatcher, then sets an alarm for the show that
 * follows the live one. The AllDayBroadcastInfo helpers read only the first show of the first
 * entry in each info's show map. Status helpers map a single show to integer codes.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BroadcastTiming
{
    /**
     * 开启直播广播计时
     */
    public static void startLiveTiming(BroadcastInfo broadcastInfo)
    {
        // If nothing is on air, startTiming2 receives null and returns at once, so neither the
        // command nor the alarm is issued.
        if (broadcastInfo != null)
        {
            BroadcastShow liveBroadcastShow = findLiveBroadcastShow2(broadcastInfo);
            startTiming2(liveBroadcastShow, broadcastInfo);
        }
    }

    /**
     * 开启计时
     */
    public static void startTiming2(BroadcastShow broadcastShow, BroadcastInfo broadcastInfo)
    {
        // Either argument being null makes this a no-op.
        if (broadcastShow == null || broadcastInfo == null)
        {
            return;
        }

        Logger3.debug("broadcast.TimingUtils", "startTiming(), name=" + broadcastShow.showName + " id="
                + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));
        // The command goes out before the alarm is set, and it uses the show passed in; the alarm
        // target is worked out separately from the broadcast's list.
        dispatchCommand2(broadcastShow, broadcastInfo);

        // 设置下一个定时任务
        BroadcastShow nextAlarmBroadcastShow = findNextAlarmBroadcastShow2(broadcastInfo);
        if (nextAlarmBroadcastShow != null)
        {
            BroadcastAlarmUtils.setTimingAlarm(nextAlarmBroadcastShow, broadcastInfo);
        }
    }

    /**
     * 停止计时
     */
    public static void cancelAlarm(BroadcastInfo broadcastInfo)
    {
        if (broadcastInfo == null)
        {
            return;
        }
        // Recomputes the next show from the current time, so it cancels the alarm for whichever
        // show findNextAlarmBroadcastShow2 picks now.
        BroadcastShow broadcastShow = findNextAlarmBroadcastShow2(broadcastInfo);
        if (broadcastShow != null)
        {
            BroadcastAlarmUtils.cancelTimingAlarm(broadcastShow, broadcastInfo);
        }
    }

    /**
     * 获取当前直播场次，没有则取最近结束的场次
     */
    public static BroadcastShow findLiveOrLatestBroadcastShow2(BroadcastInfo broadcastInfo)
    {
        // A null info or an empty list for today both return null after logging.
        if (broadcastInfo == null)
        {
            Logger3.error("broadcast.TimingUtils", "findLiveOrLatestBroadcastShow() broadcastInfo is null");
            return null;
        }

        // Starts at Long.MAX_VALUE so that the first ended show always becomes the closest one.
        long currentDiff = Long.MAX_VALUE;
        BroadcastShow showToBeReturned = null;

        String date = DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis());
        ArrayList<BroadcastShow> todayShowList = broadcastInfo.showList.get(date);
        if (RadioUtil.isCollectionEmpty(todayShowList))
        {
            Logger3.error("broadcast.TimingUtils", "findLiveOrLatestBroadcastShow() todayShowList is null");
            return null;
        }

        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        // A show on air wins at once and ends the loop; otherwise the ended show with the smallest
        // gap is kept. For example, at 12:00 with shows ending at 10:00 and 11:30, the gaps are 2
        // h and 30 min, so the 11:30 show is returned. Shows not yet started are never chosen, so
        // a day with only future shows gives null.
        for (BroadcastShow broadcastShow : todayShowList)
        {
            long endTime = RadioUtil.secondsToMillis(broadcastShow.endTime);

            // 找到直播场次，即当前时间处于直播场次的时间段
            if (currentTime >= RadioUtil.secondsToMillis(broadcastShow.startTime) && currentTime <= endTime)
            {
                showToBeReturned = broadcastShow;
                break;
            }

            if (currentTime > endTime)
            {
                long diff = currentTime - endTime;
                // The strict comparison keeps the earlier show in the list when two gaps are
                // equal.
                if (diff < currentDiff)
                {
                    currentDiff = diff;
                    showToBeReturned = broadcastShow;
                }
            }
        }

        return showToBeReturned;
    }

    /**
     * 获取广播当前状态
     *
     * @param broadcastShow 广播
     * @return 0 未知，1 直播中，2 已结束，3 未开始
     */
    public static int getBroadcastStatus(BroadcastShow broadcastShow)
    {
        // Returns 0 only for a null show: a show that is not live must have now before its start
        // or after its end, so every non-null show gets 1, 3 or 2.
        if (broadcastShow == null)
        {
            Logger3.error("broadcast.TimingUtils", "broadcastShow is null");
            return 0;
        }

        int broadcastStatus = 0;
        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();

        // The live check comes first, so at the exact start or end second the status is 1 rather
        // than 3 or 2.
        if (isLive(broadcastShow))
        {
            broadcastStatus = 1;
        }
        else if (currentTime < RadioUtil.secondsToMillis(broadcastShow.startTime))
        {
            broadcastStatus = 3;
        }
        else if (currentTime > RadioUtil.secondsToMillis(broadcastShow.endTime))
        {
            broadcastStatus = 2;
        }
        return broadcastStatus;
    }

    /**
     * 判断场次是否处于直播状态
     */
    public static boolean isLive(BroadcastShow broadcastShow)
    {
        if (broadcastShow == null)
        {
            return false;
        }

        // Both bounds are inclusive: a show is live at its exact start and at its exact end.
        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        return currentTime >= RadioUtil.secondsToMillis(broadcastShow.startTime)
                && currentTime <= RadioUtil.secondsToMillis(broadcastShow.endTime);
    }


    /**
     * 找到下一个闹钟开始时间
     */
    public static BroadcastShow findNextAlarmBroadcastShow2(BroadcastInfo broadcastInfo)
    {
        // Needs a non-empty show map and a non-empty list under today's date; otherwise the result
        // is null.
        if (broadcastInfo == null || broadcastInfo.showList == null || broadcastInfo.showList
                .isEmpty())
        {
            Logger3.error("broadcast.TimingUtils", "findNextAlarmBroadcastShow() broadcastInfo is null");
            return null;
        }

        String date = getTodayDate();
        ArrayList<BroadcastShow> todayShowList = broadcastInfo.showList.get(date);
        if (RadioUtil.isCollectionEmpty(todayShowList))
        {
            Logger3.error("broadcast.TimingUtils", "findNextAlarmBroadcastShow() todayShowList is null");
            return null;
        }

        int count = todayShowList.size();
        // Stops at the second-to-last show, because each match needs a following show; with a
        // single show the loop does not run and the result is null.
        for (int i = 0; i < count - 1; ++i)
        {
            long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();

            // The clock is read again on each pass, so a long list is compared against a slightly
            // moving time.
            if (currentTime >= RadioUtil.secondsToMillis(todayShowList.get(i).startTime) &&
                    currentTime <= RadioUtil.secondsToMillis(todayShowList.get(i).endTime))
            {
                BroadcastShow oldBroadcastShow = todayShowList.get(i);
                BroadcastShow newBroadcastShow = todayShowList.get(i + 1);
                // The following show is returned only if it starts no earlier than the live show
                // ends and lasts more than zero seconds; if not, the loop goes on to the later
                // shows. For example, at 9:30 with shows 9:00–10:00 and 10:00–11:00, the 10:00
                // show is returned.
                if (newBroadcastShow.startTime >= oldBroadcastShow.endTime && newBroadcastShow
                        .endTime > newBroadcastShow.startTime)
                {
                    Logger3.debug("broadcast.TimingUtils", "findLiveBroadcastShow() succeed showName="
                            + newBroadcastShow.showName + " showID=" + newBroadcastShow.showId + RadioUtil
                            .formatTimeRange(newBroadcastShow.startTime, newBroadcastShow.endTime));
                    return newBroadcastShow;
                }
            }
        }

        return null;
    }

    /**
     * 发送计时器通知
     */
    private static void dispatchCommand2(BroadcastShow broadcastShow, BroadcastInfo broadcastInfo)
    {
        if (broadcastShow == null || broadcastInfo == null)
        {
            return;
        }

        Logger3.debug("broadcast.TimingUtils", "dispatchCommand() showName=" + broadcastShow.showName + " showID="
                + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow.startTime, broadcastShow.endTime));

        // Both objects travel as Serializable extras under these two keys with command id 7.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_LIVE_BRAODCAST_SHOW", broadcastShow);
        bundle.putSerializable("KEY_BRAODCAST_INFO", broadcastInfo);
        CommandDispatcher.getInstance().dispatchCommand(7, bundle);
    }

    /**
     * 距离 getNextHourMillis() 所得时间点的毫秒数
     */
    public static long getMillisToNextHour()
    {
        // The result is the target time minus now; it is negative whenever the target lies in the
        // past.
        return getNextHourMillis() - TimeCheckManager.getInstance().getServerTimeMillis();
    }

    /**
     * 获取当前时间加一小时后所在日期的 00:00:05
     */
    private static long getNextHourMillis()
    {
        // Adds one hour, then resets the hour and minute to 0 and the second to 5, which gives
        // 00:00:05 on the date reached. At 23:30 that is the next day's 00:00:05, 30 min 5 s
        // ahead; at 10:00 it is the same day's 00:00:05, before now. Milliseconds are not reset.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(TimeCheckManager.getInstance().getServerTimeMillis());
        c.add(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 5);
        return c.getTimeInMillis();
    }

    /**
     * Gives the same formatted date string that the show maps are keyed by, so it can be used
     * directly with showList.get.
     */
    public static String getTodayDate()
    {
        return DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis());
    }

    public static String getYesterdayDate()
    {
        // Shifts the server time back by exactly 24 hours before formatting.
        return DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    public static String getTomorrowDate()
    {
        // Shifts the server time forward by exactly 24 hours before formatting.
        return DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis() + DateUtils.DAY_IN_MILLIS);
    }

    // 当前直播场次是否已经开始
    public static boolean hasStarted(BroadcastShow liveShow)
    {
        if (liveShow == null)
        {
            return false;
        }

        // Inclusive: a show counts as started at its exact start second; a null show gives false.
        return TimeCheckManager.getInstance().getServerTimeMillis() >= RadioUtil.secondsToMillis(liveShow.startTime);
    }

    // 距离场次开始是否还有至少10分钟
    public static boolean isStartingSoon(BroadcastShow show)
    {
        // True only when now is at or before ten minutes before the start; a show starting in 5
        // minutes, or one already running, gives false.
        return show != null &&
                (TimeCheckManager.getInstance().getServerTimeMillis() <= RadioUtil.secondsToMillis(show.startTime) -
                        10 * DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * 获取当前直播场次
     */
    @Nullable
    public static BroadcastShow findLiveBroadcastShow2(BroadcastInfo broadcastInfo)
    {
        // Only a null info is guarded here; the show map itself is read without a null check.
        if (broadcastInfo == null)
        {
            Logger3.error("broadcast.TimingUtils", "findLiveBroadcastShow() broadcastInfo is null");
            return null;
        }

        String date = DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis());
        ArrayList<BroadcastShow> todayShowList = broadcastInfo.showList.get(date);
        if (RadioUtil.isCollectionEmpty(todayShowList))
        {
            Logger3.error("broadcast.TimingUtils", "findLiveBroadcastShow() todayShowList is null");
            return null;
        }

        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        // Returns the first show in list order whose inclusive range holds now, so with
        // overlapping shows the earlier entry wins.
        for (BroadcastShow broadcastShow : todayShowList)
        {
            //找到直播场次
            if (currentTime >= RadioUtil.secondsToMillis(broadcastShow.startTime) && currentTime <= RadioUtil
                    .secondsToMillis(broadcastShow.endTime))
            {
                return broadcastShow;
            }
        }
        return null;
    }

    /**
     * 从全天播放数据中查找当前正在直播的数据
     *
     * @param list 全天播放数据
     * @return 当前正在直播的节目的广播数据
     */
    public static Pair<AllDayBroadcastInfo, BroadcastShow> findLiveAllDayBroadcast(List<AllDayBroadcastInfo> list)
    {
        // Goes through the list in order and returns the first info whose first show is on air,
        // paired with that show; infos without a usable show list are skipped.
        if (RadioUtil.isCollectionEmpty(list))
        {
            Logger3.error("broadcast.TimingUtils", "findLiveBroadcastShow() AllDayBroadcastInfo is null");
            return null;
        }

        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        for (AllDayBroadcastInfo info : list)
        {
            if (!BroadcastUtils.hasShowList(info))
            {
                continue;
            }
            // Only the first entry the map's iterator yields is used, and only the first show
            // within it.
            ArrayList<BroadcastShow> todayShowList = info.broadcastInfo.showList.entrySet().iterator().next()
                    .getValue();
            if (todayShowList == null || todayShowList.size() <= 0)
            {
                continue;
            }
            BroadcastShow broadcastShow = todayShowList.get(0);
            if (currentTime >= RadioUtil.secondsToMillis(broadcastShow.startTime) && currentTime <= RadioUtil
                    .secondsToMillis(broadcastShow.endTime))
            {
                return new Pair<>(info, broadcastShow);
            }
        }
        return null;
    }

    /**
     * 从全天播放数据中查找从某个时间点开始播放的数据
     *
     * @param list 全天播放数据
     * @param seconds 某个时间点
     * @return 从该时间点开始播放的节目的广播数据
     */
    public static Pair<AllDayBroadcastInfo, BroadcastShow> findAllDayBroadcastFrom(int seconds,
                                                                                   List<AllDayBroadcastInfo> list)
    {
        if (RadioUtil.isCollectionEmpty(list))
        {
            Logger3.error("broadcast.TimingUtils", "findLiveBroadcastShow() AllDayBroadcastInfo is null");
            return null;
        }

        for (AllDayBroadcastInfo info : list)
        {
            if (!BroadcastUtils.hasShowList(info))
            {
                continue;
            }
            ArrayList<BroadcastShow> todayShowList = info.broadcastInfo.showList.entrySet().iterator().next()
                    .getValue();
            if (todayShowList == null || todayShowList.size() <= 0)
            {
                continue;
            }
            BroadcastShow broadcastShow = todayShowList.get(0);
            // Compares the raw startTime against the argument with no millisecond conversion, so
            // both are in the same unit. For example, with seconds 3600 and first shows starting
            // at 1800 and 5400, the second info is returned.
            if (broadcastShow.startTime >= seconds)
            {
                return new Pair<>(info, broadcastShow);
            }
        }
        return null;
    }

    /**
     * 获取广播
     */
    public static BroadcastShow getBroadcastShow3(AllDayBroadcastInfo allDayBroadcastInfo)
    {
        // Gives the first show of the first map entry, or null when hasShowList rejects the info
        // or that entry's list is empty.
        BroadcastShow broadcastShow = null;
        if (!BroadcastUtils.hasShowList(allDayBroadcastInfo))
        {
            Logger3.error("broadcast.TimingUtils", "getBroadcastShow() allDayBroadcastInfo is null");
            return broadcastShow;
        }

        ArrayList<BroadcastShow> todayShowList = allDayBroadcastInfo.broadcastInfo.showList.entrySet()
                .iterator().next().getValue();
        if (todayShowList == null || todayShowList.size() <= 0)
        {
            return broadcastShow;
        }
        broadcastShow = todayShowList.get(0);
        return broadcastShow;
    }

    /**
     * 是否是指定播出日的广播
     */
    public static boolean isBroadcastOnDate(AllDayBroadcastInfo allDayBroadcastInfo, String date)
    {
        // Delegates to isShowOnDate, so the day is taken from the first show's start time.
        if (!BroadcastUtils.hasShowList(allDayBroadcastInfo))
        {
            return false;
        }

        return isShowOnDate(getBroadcastShow3(allDayBroadcastInfo), date);
    }

    /**
     * 场次是否在指定播出日
     *
     * @param show 场次
     * @param date 指定的播出日，为空时取当天
     */
    public static boolean isShowOnDate(@Nullable BroadcastShow show, @Nullable String date)
    {
        if (show == null)
        {
            return false;
        }
        // A null or empty date falls back to today's date on the server clock.
        if (TextUtils.isEmpty(date))
        {
            date = DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis());
        }
        // Only the show's start time is formatted, so a show running past midnight counts for the
        // day it started.
        return TextUtils.equals(date, DateUtils2.formatDate(RadioUtil.secondsToMillis(show.startTime)));
    }

    /**
     * 直播节目单条目在播放时间的状态
     *
     * @param item 直播节目的播放信息
     * @return 播放时间是否在直播时间内 -1 超出，1 在，2 即将播放
     */
    public static int getShowTimeState(BroadcastShow item)
    {
        // A null item is reported the same way as a show that has already ended.
        if (item == null)
        {
            return -1;
        }
        long curTime = TimeCheckManager.getInstance().getServerTimeMillis();
        // The end is inclusive: at the exact end second the show still counts as current.
        if (curTime > RadioUtil.secondsToMillis(item.endTime))
        {
            return -1;
        }

        // Before the start gives 2; from the start up to and including the end gives 1.
        return curTime < RadioUtil.secondsToMillis(item.startTime) ? 2 : 1;
    }
}
