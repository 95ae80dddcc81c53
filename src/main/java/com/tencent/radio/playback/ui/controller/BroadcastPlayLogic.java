/*
 * Drives retries of broadcast playback after a failure, with separate state for live streams and
 * for on-demand shows. Each init method resets one inspector's counters and asks
 * MediaServiceManager for a starting IpSpeedStruct. Each retry method first adds the time spent
 * since the previous attempt and gives up once the total reaches the limit. Otherwise it picks the
 * next URL or IP, hands the program to PlayLogic and marks a new start time. The live path cycles
 * through several URLs and changes IP only after the last one, while the demand path has one URL
 * and changes IP on every retry. Both inspectors call saveState after changing their fields.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.radio.common.process.StateInspector;
import com.tencent.radio.playback.model.program.ProgramBroadcast;

import zalrenix.BroadcastUtils;
import zalrenix.BroadcastTiming;
import zalrenix.Logger3;
import zalrenix.MediaServiceManager;
import zalrenix.ResourceUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BroadcastPlayLogic
{
    /**
     * Separate inspectors keep live and demand retry counters, used-IP lists and timing apart.
     */
    private final BroadcastLiveInspector liveInspector = new BroadcastLiveInspector();
    private final BroadcastDemandInspector demandInspector = new BroadcastDemandInspector();

    /**
     * Must run before retryPlayLive, because it fills the URL list and the starting speed struct
     * that retryPlayLive requires. It also zeroes the count and the timing, so the retry time
     * budget starts fresh.
     */
    public void initLiveState(@NonNull BroadcastInfo broadcastInfo)
    {
        liveInspector.mUsedIpList.clear();
        liveInspector.mUrlList = BroadcastUtils.getPlayUrls(broadcastInfo);
        liveInspector.mCurrentUrlIndex = 0;
        liveInspector.mRetryCount = 0;
        liveInspector.mRetryStartTime = 0L;
        liveInspector.mRetryTotalCostTime = 0L;
        // With an empty URL list, mCommonPlayUrl keeps its earlier value and retryPlayLive later
        // refuses to run.
        if (!ResourceUtils.isCollectionEmpty(liveInspector.mUrlList))
        {
            liveInspector.mCommonPlayUrl = liveInspector.mUrlList.get(0);
        }
        liveInspector.mCurrentSpeedStruct = MediaServiceManager.getInstance().getBestIP2(broadcastInfo.livingIdType, liveInspector.mCommonPlayUrl, 0, null);
        liveInspector.saveState();
    }

    /**
     * Demand playback has one fixed URL, so only the used-IP list, the count and the timing are
     * reset here.
     */
    public void initDemandState(@NonNull String broadcastPlayUrl, int vodIdType)
    {
        demandInspector.mUsedIpList.clear();
        demandInspector.mRetryCount = 0;
        demandInspector.mCommonPlayUrl = broadcastPlayUrl;
        demandInspector.mRetryStartTime = 0L;
        demandInspector.mRetryTotalCostTime = 0L;
        demandInspector.mCurrentSpeedStruct = MediaServiceManager.getInstance().getBestIP2(vodIdType, demandInspector.mCommonPlayUrl, 0, null);
        demandInspector.saveState();
    }

    /**
     * May return null if the matching init was not called or getBestIP2 found nothing.
     */
    public IpSpeedStruct getCurrentSpeedStruct(boolean isLivePlay)
    {
        return (isLivePlay) ? liveInspector.mCurrentSpeedStruct : demandInspector.mCurrentSpeedStruct;
    }

    /**
     * Returns false when there is no URL list or speed struct, when the time budget is spent, when
     * no IP can be found, or when no live show is found. True means a new attempt was handed to
     * playLogic.
     */
    public boolean retryPlayLive(@NonNull BroadcastInfo broadcastInfo, @NonNull PlayLogic playLogic, boolean isPausePlay)
    {
        boolean result = true;
        if ((!ResourceUtils.isCollectionEmpty(liveInspector.mUrlList)) && (liveInspector.mCurrentSpeedStruct != null))
        {
            // Adds the time since the previous attempt started before the limit is checked; for
            // example, an attempt marked at uptime 10000 ms and retried at 70000 ms adds 60000 ms.
            accumulateRetryCost(liveInspector);
            if (isRetryTimedOut(liveInspector))
            {
                Logger3.debug("PlayController.BroadcastPlayLogic", "retryPlayLive end, time out");
                result = false;
            }
            else
            {
                // Tries each URL with the same IP before changing IP. With three URLs the index
                // goes 0, 1, 2 and then wraps to 0, and only at that wrap is the current IP scored
                // as failed and replaced.
                if (liveInspector.mCurrentUrlIndex + 1 >= liveInspector.mUrlList.size())
                {
                    liveInspector.mCurrentUrlIndex = 0;
                    MediaServiceManager.getInstance().downloadFailScore2(broadcastInfo.livingIdType, liveInspector.mCurrentSpeedStruct.structFinger, liveInspector.mCommonPlayUrl, liveInspector.mCurrentSpeedStruct, false);
                    liveInspector.mUsedIpList.add(liveInspector.mCurrentSpeedStruct);
                    // The index is already 0 here, so the new IP is looked up for the first URL,
                    // passing the list of IPs used so far.
                    IpSpeedStruct ipSpeedStruct = MediaServiceManager.getInstance().getBestIP2(broadcastInfo.livingIdType, liveInspector.mUrlList.get(liveInspector.mCurrentUrlIndex), liveInspector.mCurrentSpeedStruct.structFinger, liveInspector.mUsedIpList);
                    if (ipSpeedStruct == null)
                    {
                        // When no IP comes back, the used list is emptied and the lookup is tried
                        // once more, so previously tried IPs can come round again.
                        liveInspector.mUsedIpList.clear();
                        ipSpeedStruct = MediaServiceManager.getInstance().getBestIP2(broadcastInfo.livingIdType, liveInspector.mUrlList.get(liveInspector.mCurrentUrlIndex), liveInspector.mCurrentSpeedStruct.structFinger, liveInspector.mUsedIpList);
                        liveInspector.saveState();
                        if (ipSpeedStruct == null)
                        {
                            Logger3.warn("PlayController.BroadcastPlayLogic", "getBestIP return null even after mUsedIpList cleared, retry count = " + liveInspector.mRetryCount);
                            // On this path mCurrentSpeedStruct still holds the failed IP and the
                            // retry count is not raised.
                            return false;
                        }
                    }
                    Logger3.debug("PlayController.BroadcastPlayLogic", "retryPlayLive newIpSpeedStruct=" + ipSpeedStruct.toString());
                    liveInspector.mCurrentSpeedStruct = ipSpeedStruct;
                }
                else
                {
                    BroadcastLiveInspector inspector = liveInspector;
                    inspector.mCurrentUrlIndex = (inspector.mCurrentUrlIndex + 1);
                }
                String url = liveInspector.mUrlList.get(liveInspector.mCurrentUrlIndex);
                liveInspector.mRetryCount += 1;

                BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
                if (broadcastShow == null)
                {
                    Logger3.warn("PlayController.BroadcastPlayLogic", "broadcastShow is null, can not play live broadcast show");

                    return false;
                }

                // The third argument is 5 when isPausePlay is set and 1 otherwise.
                ProgramBroadcast mProgramBroadcast = new ProgramBroadcast(broadcastInfo, broadcastShow, isPausePlay ? 5 : 1);

                mProgramBroadcast.setUrl(url);
                playLogic.playBroadcastIfNeeded(mProgramBroadcast, playLogic.getPlaySource2());
                // The start mark is set after dispatch, so the next retry's accumulateRetryCost
                // measures how long this attempt ran.
                markRetryStart(liveInspector);
                logRetryInfo(liveInspector, broadcastInfo, url);
                liveInspector.saveState();
            }
        }
        else
        {
            Logger3.warn("PlayController.BroadcastPlayLogic", "retryPlayLive data is empty");
            result = false;
        }
        return result;
    }

    /**
     * Returns false when there is no current speed struct, when the time budget is spent, or when
     * no IP is found even after clearing the used list. Otherwise it replays the same program on a
     * new IP.
     */
    public boolean retryPlayDemand(@NonNull ProgramBroadcast broadcast, @NonNull PlayLogic playLogic)
    {
        boolean result = true;
        if (demandInspector.mCurrentSpeedStruct == null)
        {
            Logger3.warn("PlayController.BroadcastPlayLogic", "retryPlayDemand data is empty");
            result = false;
        }
        else
        {
            accumulateRetryCost(demandInspector);
            if (isRetryTimedOut(demandInspector))
            {
                Logger3.debug("PlayController.BroadcastPlayLogic", "retryPlayDemand end, time out");
                result = false;
            }
            else
            {
                BroadcastShow broadcastShow = broadcast.getBroadcastShow();
                // Without a show, -1 is passed as the id type to MediaServiceManager.
                int vodIdType = (broadcastShow != null) ? broadcastShow.vodIdType : -1;
                // Unlike the live path, every demand retry scores the current IP as failed and
                // switches IP, since the URL never changes.
                MediaServiceManager.getInstance().downloadFailScore2(vodIdType, demandInspector.mCurrentSpeedStruct.structFinger, demandInspector.mCommonPlayUrl, demandInspector.mCurrentSpeedStruct, false);
                demandInspector.mUsedIpList.add(demandInspector.mCurrentSpeedStruct);
                IpSpeedStruct ipSpeedStruct = MediaServiceManager.getInstance().getBestIP2(vodIdType, demandInspector.mCommonPlayUrl, demandInspector.mCurrentSpeedStruct.structFinger, demandInspector.mUsedIpList);
                if (ipSpeedStruct == null)
                {
                    demandInspector.mUsedIpList.clear();
                    ipSpeedStruct = MediaServiceManager.getInstance().getBestIP2(vodIdType, demandInspector.mCommonPlayUrl, demandInspector.mCurrentSpeedStruct.structFinger, demandInspector.mUsedIpList);
                    demandInspector.saveState();
                    if (ipSpeedStruct == null)
                    {
                        Logger3.warn("PlayController.BroadcastPlayLogic", "getBestIP return null even after mUsedIpList cleared, retry count = " + demandInspector.mRetryCount);
                        result = false;
                    }
                }
                // result is still true only if an IP was found, so ipSpeedStruct is non-null
                // inside this block.
                if (result)
                {
                    Logger3.debug("PlayController.BroadcastPlayLogic", "retryPlayDemand newIpSpeedStruct=" + ipSpeedStruct.toString());
                    demandInspector.mCurrentSpeedStruct = ipSpeedStruct;
                    demandInspector.mRetryCount += 1;
                    playLogic.playBroadcastIfNeeded(broadcast, playLogic.getPlaySource2());
                    markRetryStart(demandInspector);
                    logRetryInfo(demandInspector, broadcast.getBroadcastInfo(), broadcast.getUrl());
                    demandInspector.saveState();
                }
            }
        }
        return result;
    }

    public int getLiveRetryCount()
    {
        return liveInspector.mRetryCount;
    }

    public int getDemandRetryCount()
    {
        return demandInspector.mRetryCount;
    }

    /**
     * Returns a new list of the IPs tried so far followed by the current one. Changing the
     * returned list does not change the inspector's list.
     */
    public ArrayList<IpSpeedStruct> getLiveIpList()
    {
        ArrayList<IpSpeedStruct> ipSpeedStructArrayList = new ArrayList<IpSpeedStruct>(liveInspector.mUsedIpList);
        if (liveInspector.mCurrentSpeedStruct != null)
        {
            ipSpeedStructArrayList.add(liveInspector.mCurrentSpeedStruct);
        }
        return ipSpeedStructArrayList;
    }

    public ArrayList<IpSpeedStruct> getDemandIpList()
    {
        ArrayList<IpSpeedStruct> ipSpeedStructArrayList = new ArrayList<IpSpeedStruct>(demandInspector.mUsedIpList);
        if (demandInspector.mCurrentSpeedStruct != null)
        {
            ipSpeedStructArrayList.add(demandInspector.mCurrentSpeedStruct);
        }
        return ipSpeedStructArrayList;
    }

    public void resetRetryTiming(boolean isLiveInspector)
    {
        resetRetryTime(isLiveInspector ? demandInspector : liveInspector);
    }

    /**
     * Reads ip and port from mCurrentSpeedStruct, which both callers have already checked or just
     * set to a non-null value.
     */
    private static void logRetryInfo(@NonNull BroadcastBaseInspector baseInspector, @NonNull BroadcastInfo broadcastInfo, String url)
    {
        StringBuilder logBuilder = new StringBuilder(baseInspector instanceof BroadcastLiveInspector ? "retryPlayLiveBroadcast" : "retryPlayDemandBroadcast");
        logBuilder.append(" broadcastName=").append(broadcastInfo.name)
                .append(" broadcastID=").append(broadcastInfo.broadcastId)
                .append(" currentRetryCount=").append(baseInspector.mRetryCount)
                .append(" currentSpeedStructIp=").append(baseInspector.mCurrentSpeedStruct.ip)
                .append(" currentSpeedStructPort=").append(baseInspector.mCurrentSpeedStruct.port)
                .append(" currentUrl=").append(url);
        if (baseInspector instanceof BroadcastLiveInspector)
        {
            logBuilder.append(" currentUrlIndex=")
                    .append(((BroadcastLiveInspector)baseInspector).mCurrentUrlIndex);
        }
        Logger3.debug("PlayController.BroadcastPlayLogic", logBuilder.toString());
    }

    /**
     * A start time of 0 means no attempt is pending, so the first retry after init or reset adds
     * nothing.
     */
    private static void accumulateRetryCost(BroadcastBaseInspector inspector)
    {
        if (inspector.mRetryStartTime > 0L)
        {
            // uptimeMillis does not advance during deep sleep, so time asleep is not counted
            // towards the limit.
            inspector.mRetryTotalCostTime += SystemClock.uptimeMillis() - inspector.mRetryStartTime;
            inspector.mRetryStartTime = 0L;
        }
    }

    private static void resetRetryTime(BroadcastBaseInspector inspector)
    {
        inspector.mRetryTotalCostTime = 0L;
        inspector.mRetryStartTime = 0L;
    }

    private static void markRetryStart(BroadcastBaseInspector inspector)
    {
        inspector.mRetryStartTime = SystemClock.uptimeMillis();
    }

    // Retrying stops once the accumulated retry time reaches three minutes.
    private static boolean isRetryTimedOut(BroadcastBaseInspector inspector)
    {
        return inspector.mRetryTotalCostTime >= 180000L;
    }

    /**
     * Holds the retry state common to both modes; each subclass supplies its own key.
     */
    abstract static class BroadcastBaseInspector extends StateInspector
    {
        protected ArrayList<IpSpeedStruct> mUsedIpList = new ArrayList();
        protected int mRetryCount;
        protected String mCommonPlayUrl;
        protected IpSpeedStruct mCurrentSpeedStruct;
        protected long mRetryStartTime;
        protected long mRetryTotalCostTime;

        public BroadcastBaseInspector()
        {
            register(true);
        }

        @Override
        public void fillData(@NotNull Object dest)
        {
            // Copies each field from dest into this inspector only when dest is a base inspector
            // and ignores other types. The used-IP list is shared by reference, not copied.
            if ((dest instanceof BroadcastBaseInspector))
            {
                BroadcastBaseInspector destData = (BroadcastBaseInspector)dest;
                mUsedIpList = destData.mUsedIpList;
                mRetryCount = destData.mRetryCount;
                mCommonPlayUrl = destData.mCommonPlayUrl;
                mCurrentSpeedStruct = destData.mCurrentSpeedStruct;
                mRetryStartTime = destData.mRetryStartTime;
                mRetryTotalCostTime = destData.mRetryTotalCostTime;
            }
        }
    }

    static class BroadcastDemandInspector extends BroadcastBaseInspector
    {
        private BroadcastDemandInspector()
        {
        }

        @Override
        @NotNull
        public String getKey()
        {
            // Fixed key that sets the demand inspector's state apart from the live inspector's.
            return "KEY_BROADCAST_LOGIC_DEMAND";
        }
    }

    static class BroadcastLiveInspector extends BroadcastBaseInspector
    {
        /**
         * Candidate live URLs from BroadcastUtils.getPlayUrls; mCurrentUrlIndex points at the one
         * in use.
         */
        private ArrayList<String> mUrlList;
        private int mCurrentUrlIndex;

        private BroadcastLiveInspector()
        {
        }

        @Override
        public void fillData(@NotNull Object dest)
        {
            // Base fields are filled first, then the URL list and index, which only live
            // inspectors carry.
            super.fillData(dest);
            if ((dest instanceof BroadcastLiveInspector))
            {
                BroadcastLiveInspector destData = (BroadcastLiveInspector)dest;
                mUrlList = destData.mUrlList;
                mCurrentUrlIndex = destData.mCurrentUrlIndex;
            }
        }

        @Override
        @NotNull
        public String getKey()
        {
            return "KEY_BROADCAST_LOGIC_LIVE";
        }
    }
}
