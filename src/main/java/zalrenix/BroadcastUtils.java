/*
 * Static helpers for broadcasts: starting live or on-demand playback through AudioPlayManager
 * after checking inputs, with an error tip on failure; opening the detail screen; telling whether
 * a show is the program now playing; and choosing shows, URL lists and today's show list.
 * Playing-state checks compare program IDs made by buildShowProgramId. Today's list is looked up
 * with a key built by the same date formatter, applied to server time.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailFragment;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;

import java.util.ArrayList;

public class BroadcastUtils
{
    public static void playLiveAndOpenBroadcast(BizContainerFragment container, BroadcastInfo broadcastInfo)
    {
        // The live show only serves as a gate: without a show live now nothing plays and the error
        // tip is shown. The show itself is not passed on; playBroadcast receives just the
        // broadcast info.
        BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
        if(container == null || broadcastInfo == null || broadcastShow == null) {
            Logger3.debug("broadcast.BroadcastUtils", "playLiveAndOpenBroadcast() fail, broadcastInfo is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getApplication(), R.string.radio_broadcast_open_error);
            return;
        }

        AudioPlayManager.getInstance().playBroadcast(broadcastInfo, true);
    }

    public static void playLiveAndOpenBroadcastFromColumn(BizContainerFragment container, BroadcastInfo broadcastInfo, int fromType)
    {
        BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
        if(container == null || broadcastInfo == null || broadcastShow == null) {
            Logger3.debug("broadcast.BroadcastUtils", "playLiveAndOpenBroadcast() with fromColumn fail, broadcastInfo is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getApplication(), R.string.radio_broadcast_open_error);
            return;
        }

        // Same gate as playLiveAndOpenBroadcast; fromType is passed to the player unchanged.
        AudioPlayManager.getInstance().playBroadcastWithType(broadcastInfo, true,fromType);
    }

    public static void playDemandAndOpenBroadcast(BizContainerFragment container, BroadcastInfo broadcastInfo, ArrayList<BroadcastShow> list, BroadcastShow currTime)
    {
        // Here the container is checked with isProgramStateValid rather than a null test. No live
        // show is needed, since currTime names the show to play; list is not checked and may be
        // null.
        if(!RadioUtil.isProgramStateValid(container) || broadcastInfo == null || currTime == null) {
            Logger3.debug("broadcast.BroadcastUtils", "playDemandAndOpenBroadcast() fail, broadcastInfo is " + broadcastInfo + " broadcastShow is " + currTime);
            BannerTips.showInfoTip(RadioContext.getInstance().getApplication(), R.string.radio_broadcast_open_error);
            return;
        }

        AudioPlayManager.getInstance().launchBroadcastWithShow(broadcastInfo, currTime, list, true);
    }

    public static BroadcastShow getBroadcastShowBySource(BroadcastInfo broadcastInfo, int source)
    {
        BroadcastShow broadcastShow = null;

        // Source 1 requires a show that is live now, and source 5 falls back to the latest show;
        // any other source returns null.
        switch (source)
        {
        case 1:
            broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
            break;
        case 5:
            broadcastShow = BroadcastTiming.findLiveOrLatestBroadcastShow2(broadcastInfo);
            break;
        }

        return broadcastShow;
    }

    public static boolean isPlayingBroadcastShow(@Nullable BroadcastInfo broadcastInfo, @Nullable BroadcastShow broadcastShow)
    {
        boolean ret = false;
        // An empty show ID returns false without asking the player.
        if(broadcastInfo != null && broadcastShow != null && !TextUtils.isEmpty(broadcastShow.showId))
        {
            IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
            if(program != null && program.type() == IProgram.Type.Broadcast)
            {
                String playingProgramId = program.getID();
                // The formatted start date is part of the ID, so the same show on another day
                // yields a different ID and only the exact dated show counts as playing.
                String targetProgramId = buildShowProgramId(broadcastShow.showId, broadcastShow);
                ret = TextUtils.equals(targetProgramId, playingProgramId);
            }
        }
        return ret;
    }

    public static String buildShowProgramId(String broadcastShowId, BroadcastShow broadcastShow)
    {
        // With a null show the plain ID is returned; otherwise the ID gets "_" plus the start date
        // formatted by DateUtils2, e.g. "s1" becomes "s1_" followed by that date.
        String showProgramId = broadcastShowId;
        if(broadcastShow != null)
        {
            showProgramId += "_" + DateUtils2.formatDate(RadioUtil.secondsToMillis(broadcastShow.startTime));
        }
        return showProgramId;
    }

    public static boolean isBroadcastProgram(@Nullable IProgram program)
    {
        return program != null && program.type() == IProgram.Type.Broadcast;
    }

    public static boolean isDemandProgram(@Nullable IProgram program)
    {
        // The type check runs first, so the cast is reached only for Broadcast-type programs,
        // which are taken to be ProgramBroadcast instances.
        return isBroadcastProgram(program) && ((ProgramBroadcast)program).isDemand();
    }

    public static boolean isLiveProgram(@Nullable IProgram program)
    {
        return isBroadcastProgram(program) && ((ProgramBroadcast)program).isLive();
    }

    public static void openBroadcastDetailById(BizContainerFragment container, String broadcastID, String sourceInfo)
    {
        if(container == null || TextUtils.isEmpty(broadcastID)) {
            Logger3.debug("broadcast.BroadcastUtils", "openBroadcastDetail() fail, data is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getApplication(), R.string.radio_broadcast_open_error);
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("KEY_BROADCAST_ID", broadcastID);
        extras.putString("KEY_SOURCEINFO", sourceInfo);

        // The broadcast ID and source are handed to BroadcastDetailFragment in the host activity;
        // sourceInfo is not checked and may be null.
        container.startHostActivity(BroadcastDetailFragment.class, extras);
    }

    public static void openBroadcastDetail(BizContainerFragment container, BroadcastInfo broadcastInfo)
    {
        if(broadcastInfo == null || container == null || TextUtils.isEmpty(broadcastInfo.broadcastId)) {
            Logger3.debug("broadcast.BroadcastUtils", "openBroadcastDetail() fail, data is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getApplication(), R.string.radio_broadcast_open_error);
            return;
        }

        // An empty ID has already been rejected above, so the delegate's own check passes and only
        // the container is checked again.
        openBroadcastDetailById(container, broadcastInfo.broadcastId, broadcastInfo.sourceInfo);
    }

    public static boolean hasShowList(AllDayBroadcastInfo allDayBroadcastInfo)
    {
        // True only for a non-empty show list; a null wrapper, info or list each give false.
        if(allDayBroadcastInfo == null || allDayBroadcastInfo.broadcastInfo == null || allDayBroadcastInfo.broadcastInfo.showList == null ||
                !(allDayBroadcastInfo.broadcastInfo.showList.size() > 0))
        {
            return false;
        }
        return true;
    }

    public static ArrayList<String> getPlayUrls(BroadcastInfo broadcastInfo)
    {
        // A null info gives null. aac_urls is chosen only when isAacEnabled is true and that list
        // is non-empty; since isAacEnabled returns false, callers receive the urls list.
        return broadcastInfo == null ? null : isAacEnabled() && !RadioUtil.isCollectionEmpty(broadcastInfo.aac_urls) ? broadcastInfo.aac_urls : broadcastInfo.urls;
    }

    private static boolean isAacEnabled()
    {
        return false;
    }

    public static boolean isSameShow(BroadcastShow broadcastShow, BroadcastShow currShow)
    {
        if(broadcastShow == null || currShow == null)
            return false;
        // Two null show IDs compare equal under TextUtils.equals, so such shows count as the same.
        return TextUtils.equals(broadcastShow.showId, currShow.showId);
    }

    // shows are keyed by date; look up today's list using the server time
    @Nullable
    public static ArrayList<BroadcastShow> getTodayBroadcastList(@Nullable BroadcastInfo broadcastInfo)
    {
        // Returns null for a null or empty show map; get also returns null when there is no entry
        // under today's key.
        if (broadcastInfo == null || broadcastInfo.showList == null || !(broadcastInfo.showList.size() > 0))
        {
            Logger3.debug("broadcast.BroadcastUtils", "getToadyBroadcastList: showList=null");
            return null;
        }
        else
        {
            // Server time is used instead of the device clock, so the key does not depend on how
            // the device clock is set.
            String today_key = DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis());
            return broadcastInfo.showList.get(today_key);
        }
    }
}
