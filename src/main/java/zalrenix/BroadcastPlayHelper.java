/*
 * Starts playback of a broadcast, optionally at a given show, after fetching the broadcast's
 * details. A caller builds it with create and the setters, then calls play. play asks the detail
 * service for the broadcast with this object as listener. When no service can be found, it waits
 * for the login-finished local broadcast and asks then. The reply arrives in onBizResult, and
 * onDetailResult chooses between launching the requested show inside its list and playing the live
 * broadcast.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.GetBroadcastDetailRsp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.app.base.business.BizResult;

import java.util.ArrayList;
import java.util.Collection;

public class BroadcastPlayHelper implements BizResultListener
{
    /**
     * broadcastId and fromSource are read again by the login receiver, and showId is read only
     * when the reply arrives, so setter calls after play still affect those later steps.
     */
    private String broadcastId;
    private String showId;
    private String fromSource;
    /**
     * Held so the receiver can unregister itself after its one login event.
     */
    private BroadcastReceiver loginReceiver;

    private BroadcastPlayHelper()
    {
    }

    public static BroadcastPlayHelper create()
    {
        return new BroadcastPlayHelper();
    }

    public BroadcastPlayHelper setBroadcastId(String broadcastId)
    {
        this.broadcastId = broadcastId;
        return this;
    }

    public BroadcastPlayHelper setShowId(String showId)
    {
        this.showId = showId;
        return this;
    }

    public BroadcastPlayHelper setFromSource(String fromSource)
    {
        this.fromSource = fromSource;
        return this;
    }

    public void play()
    {
        // An empty broadcastId is logged, but the request is still made.
        if (TextUtils.isEmpty(broadcastId))
        {
            Logger3.error("BroadcastPlayHelper", "playBroadcastShow: broadcastId = null");
        }
        BroadcastDetailService broadcastDetailService = getDetailService();
        if (broadcastDetailService != null)
        {
            broadcastDetailService.getBroadcastDetail(broadcastId, null, fromSource, this, true);
            Logger3.debug("BroadcastPlayHelper", "play: getBroadcastDetail");
        } else
        {
            // no service available yet: retry once login has finished
            registerLoginReceiver();
        }
    }

    private static BroadcastDetailService getDetailService()
    {
        BroadcastDetailService broadcastDetailService = null;
        // Any exception from the lookup is logged and turned into null, which play treats as no
        // service yet.
        try
        {
            broadcastDetailService = RadioContext.getInstance().findService(BroadcastDetailService.class);
        } catch (Exception e)
        {
            Logger3.error("BroadcastPlayHelper", e.getMessage());
        }
        return broadcastDetailService;
    }

    @Override
    public void onBizResult(BizResult bizResult)
    {
        // Only id 19001 is handled; other ids are ignored.
        switch (bizResult.getId())
        {
            case 19001:
                onDetailResult(bizResult);
                break;
        }
    }

    private void onDetailResult(BizResult bizResult)
    {
        final GetBroadcastDetailRsp rsp = (GetBroadcastDetailRsp) bizResult.getData();
        if (rsp == null || rsp.broadcastInfo == null)
        {
            // With no usable reply, a tip carrying the result message is shown and nothing plays.
            BannerTips.broadcastTip(2, bizResult.getResultMsg(), 1000, null, null);
            return;
        }

        final BroadcastInfo broadcastInfo = rsp.broadcastInfo;
        final BroadcastShow broadcastShow;
        ArrayList<BroadcastShow> broadcastShowList = null;
        Pair<BroadcastShow, ArrayList<BroadcastShow>> pair;
        // The show lookup runs only when a showId was set; otherwise broadcastShow stays null and
        // the live path is tried.
        if (!TextUtils.isEmpty(showId) && (pair = findShowById(broadcastInfo, showId)) != null)
        {
            broadcastShow = pair.first;
            broadcastShowList = pair.second;
        } else
        {
            broadcastShow = null;
        }

        // findShowById only matches inside non-empty lists, so this branch is taken whenever the
        // requested show was found.
        if (broadcastShow != null && !RadioUtil.isCollectionEmpty(broadcastShowList))
        {
            Logger3.debug("BroadcastPlayHelper", "play: showid = " + broadcastShow.showId);
            final ArrayList<BroadcastShow> finalBroadcastShowLit = broadcastShowList;
            MainThreadUtils.runOnMain(() -> AudioPlayManager.getInstance().launchBroadcastWithShow(broadcastInfo, broadcastShow, finalBroadcastShowLit, true));
        } else if (BroadcastTiming.findLiveBroadcastShow2(broadcastInfo) != null)
        {
            Logger3.debug("BroadcastPlayHelper", "play: broadcastId = " + broadcastInfo.broadcastId);
            MainThreadUtils.runOnMain(() -> AudioPlayManager.getInstance().playBroadcast(broadcastInfo, true));
        }
    }

    private Pair<BroadcastShow, ArrayList<BroadcastShow>> findShowById(BroadcastInfo info, String showId)
    {
        Pair<BroadcastShow, ArrayList<BroadcastShow>> pair = null;
        if (info != null && info.showList != null && info.showList.size() > 0)
        {
            BroadcastShow broadcastShow = null;
            boolean abort = false;
            Collection<ArrayList<BroadcastShow>> collection = info.showList.values();
            if (collection.size() > 0)
            {
                for (ArrayList<BroadcastShow> list : collection)
                {
                    if (list != null && list.size() > 0)
                    {
                        for (BroadcastShow show : list)
                        {
                            if (show != null && TextUtils.equals(showId, show.showId))
                            {
                                broadcastShow = show;
                                // abort carries the match out of the inner loop so the outer loop
                                // also stops and only the first match counts.
                                abort = true;
                                break;
                            }
                        }
                        if (abort)
                        {
                            pair = new Pair<>(broadcastShow, list);
                            break;
                        }
                    }
                }
            }
        } else
        {
            Logger3.debug("BroadcastPlayHelper", "findBroadcastShowById: showList=null");
        }
        return pair;
    }

    private void registerLoginReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        loginReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // On login finished it fetches again only if a service now exists. It unregisters
                // in either case, by a post to the main thread, so the retry is tried just once.
                if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(intent.getAction()))
                {
                    BroadcastDetailService broadcastDetailService = getDetailService();
                    if (broadcastDetailService != null)
                    {
                        broadcastDetailService.getBroadcastDetail(broadcastId, null, fromSource, BroadcastPlayHelper.this, true);
                        Logger3.debug("BroadcastPlayHelper", "registerLoginEvent: getBroadcastDetail");
                    }
                    MainThreadUtils.postToMain(() -> AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(loginReceiver));
                }
            }
        };
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver, filter);
    }
}
