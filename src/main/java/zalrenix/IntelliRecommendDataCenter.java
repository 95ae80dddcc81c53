/*
 * Per-album state store for the recommendation features: it tracks the current and previous show,
 * sends each backend request at most once per album, and keeps answers only while they still match
 * the current album, show or anchor. Strategies read those answers through getters, and results
 * come back through handleResult on the main thread, dispatched by result ID. A program change to
 * a different album clears every cached answer and request flag, while a change within the same
 * album keeps them. Broadcasts and event-bus events record pending collection and follow changes
 * that getAlbumWithUserState applies later. Receivers are registered in the constructor, so
 * release must be called to unregister them.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetAlbumPlayEndRsp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.intellirecommend.model.AlbumRecommendInfo;
import com.tencent.radio.intellirecommend.model.AnchorRecommendInfo;
import com.tencent.radio.intellirecommend.service.IntelliRecommendService;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.List;

import vapor.event.Subscribe;

/**
 * 智能推荐数据中心
 */
final class IntelliRecommendDataCenter extends BizResultHandler2 implements PlayEventListener {

    /**
     * Created on the first play-end request with isRefresh set to 1 and reused for every later
     * request; resetRecommendState leaves it in place.
     */
    private CommonInfo commonInfo;

    private int collectionState;// 设置专辑收藏标志暂存，0：初始状态，1：已收藏，2：未收藏
    /**
     * Same encoding as collectionState: 0 nothing pending, 1 followed, 2 unfollowed, set by
     * handleAnchorFollow.
     */
    private int followState;// 设置主播关注标志暂存

    private RecommendBroadcastReceiver receiver;
    private ProgramShow currentShow;
    private ProgramShow prevShow;
    /**
     * Album detail fetched by requestCollectionState; accepted only when it matches the current
     * album and cleared on album change.
     */
    private Album album;
    private AlbumRecommendInfo albumRecommend;
    private AnchorRecommendInfo anchorRecommend;
    private List<AlbumRecommendInfo> mostPlayedAlbums;
    private GetAlbumPlayEndRsp albumPlayEndRsp;

    /**
     * Each Requested flag makes its request fire at most once until resetRecommendState clears it.
     */
    private boolean collectionRequested;
    private boolean albumRecommendRequested;
    private boolean anchorRecommendRequested;
    private boolean mostPlayedRequested;
    private boolean playEndRequested;

    /**
     * The Marked flags stop a recommendation from being reported more than once within one album.
     */
    private boolean albumRecommendMarked;
    private boolean anchorRecommendMarked;
    /**
     * Set by skipRecommendation; it blocks canRefresh until the album changes.
     */
    private boolean recommendSkipped;

    public IntelliRecommendDataCenter() {
        registerReceivers();
    }

    public void release() {
        unregisterReceivers();
    }

    /**
     * Falls back to 3 when the service is unavailable.
     */
    public int getRecommendNum() {
        IntelliRecommendService srv = getRecommendService();
        return srv != null ? srv.getCollectUpLimit() : 3;
    }

    /**
     * True when there is no service. Otherwise valid only when the last play is under 12 hours old
     * by server time and the recommend count has reached the pop-window frequency; a last play 13
     * hours ago makes it invalid whatever the count.
     */
    private boolean isCacheValid() {
        boolean result = true;
        IntelliRecommendService srv = getRecommendService();
        if (srv != null) {
            long thisPlay = srv.getLastPlayTime();
            long thisTime = TimeCheckManager.getInstance().getServerTimeMillis();
            // 是否过期
            result = (thisTime - thisPlay) < 12 * 60 * 60 * 1000L;
            // 是否已达到弹窗次数
            result = result && (srv.getPlayRecommendCount() >= srv.getPopWindowFrequency());
        }
        return result;
    }

    private void updateRecommendCounter() {
        IntelliRecommendService srv = getRecommendService();
        if (srv != null) {
            long thisTime = TimeCheckManager.getInstance().getServerTimeMillis();
            long thisPlay = srv.getLastPlayTime();
            // The count restarts at 1 once 12 hours or more have passed since the last recorded
            // play and increments otherwise; the play time then moves to now, so the window is
            // measured from the latest call.
            int count = (thisTime - thisPlay) >= 12 * 60 * 60 * 1000L ? 1 : srv.getPlayRecommendCount() + 1;
            srv.setPlayRecommendCount(count);
            srv.setLastPlayTime(thisTime);
        }
    }

    public String getPrevAlbumId() {
        return AlbumShowUtils.getShowAlbumId(prevShow);
    }

    public Album getCurrentAlbum() {
        return AlbumShowUtils.getShowAlbum(currentShow);
    }

    public String getCurrentAlbumId() {
        return AlbumShowUtils.getShowAlbumId(currentShow);
    }

    public String getCurrentAnchorId() {
        return AlbumShowUtils.getAlbumOwnerUid(getCurrentAlbum());
    }

    public String getCurrentShowId() {
        return AlbumShowUtils.getShowId(currentShow);
    }

    public ProgramShow getCurrentShow() {
        return currentShow;
    }

    public boolean isSameAlbum() {
        // Requires a non-null current album ID, so two shows that both lack an album never count
        // as the same album.
        return getCurrentAlbumId() != null && TextUtils.equals(getCurrentAlbumId(), getPrevAlbumId());
    }

    /**
     * Refreshing is allowed only when the recommendation was not skipped for this album and the
     * cache check fails.
     */
    public boolean canRefresh() {
        return !recommendSkipped && !isCacheValid();
    }

    public void skipRecommendation() {
        recommendSkipped = true;
        updateRecommendCounter();
    }

    /**
     * Needs both the current album ID and show ID; the flag is set only after a request is sent,
     * so a call with missing IDs or no service can be retried later.
     */
    public void requestAlbumPlayEnd() {
        if (!playEndRequested) {
            IntelliRecommendService srv = getRecommendService();
            if (srv != null) {
                if (commonInfo == null) {
                    commonInfo = new CommonInfo();
                    commonInfo.isRefresh = 1;
                }
                String albumID = getCurrentAlbumId();
                String showID = getCurrentShowId();
                if (!TextUtils.isEmpty(albumID) && !TextUtils.isEmpty(showID)) {
                    srv.fetchAlbumPlayEnd(commonInfo, albumID, showID, this);
                    playEndRequested = true;
                } else {
                    Logger3.warn("IntelliRecommend_DataCenter", "showID or albumID invalid! failed to getAlbumPlayEndRequest");
                }
            }
        }
    }

    public GetAlbumPlayEndRsp getAlbumPlayEndRsp() {
        return albumPlayEndRsp;
    }

    public void requestAlbumRecommend() {
        if (!albumRecommendRequested) {
            IntelliRecommendService srv = getRecommendService();
            String albumID = getCurrentAlbumId();
            if (srv != null && !TextUtils.isEmpty(albumID)) {
                srv.queryAlbumRecommend(albumID, this);
                albumRecommendRequested = true;
            }
        }
    }

    public AlbumRecommendInfo getAlbumRecommend() {
        return albumRecommend;
    }

    public void requestAnchorRecommend() {
        if (!anchorRecommendRequested) {
            IntelliRecommendService srv = getRecommendService();
            Album album = getCurrentAlbum();
            if (srv != null && album != null && !TextUtils.isEmpty(getCurrentAnchorId())) {
                srv.queryAnchorRecommend(getCurrentAnchorId(), this);
                anchorRecommendRequested = true;
            }
        }
    }

    public AnchorRecommendInfo getAnchorRecommend() {
        return anchorRecommend;
    }

    public void requestMostPlayedAlbums() {
        if (!mostPlayedRequested) {
            IntelliRecommendService srv = getRecommendService();
            String anchorID = getCurrentAnchorId();
            String albumID = getCurrentAlbumId();
            if (srv != null && !TextUtils.isEmpty(anchorID) && !TextUtils.isEmpty(albumID)) {
                srv.queryMostPlayedAlbums(anchorID, albumID, this);
                mostPlayedRequested = true;
            }
        }
    }

    public List<AlbumRecommendInfo> getMostPlayedAlbums() {
        return mostPlayedAlbums;
    }

    public void requestCollectionState() {
        if (!collectionRequested) {
            // Uses the album detail service instead of the recommend service; the answer arrives
            // under result ID 10001 and may replace album.
            AlbumDetailService srv = (AlbumDetailService)RadioContext.getInstance().getAccountService(AlbumDetailService.class);
            Album album = getCurrentAlbum();
            if (srv != null && album != null && !TextUtils.isEmpty(album.albumID)) {
                srv.getAlbumDetail3(album.albumID, null, null, null, this);
                collectionRequested = true;
            }
        }
    }

    /**
     * Run after login: clears pending states, sets both flags on the cached album to 1 until a
     * fresh detail replaces it, and re-requests that detail.
     */
    public void resetUserState() {
        collectionRequested = false;
        collectionState = 0;
        followState = 0;

        if (album != null) {
            album.isCollected= (byte) 1;
            album.isFollowed= (byte) 1;
        }

        requestCollectionState();
    }

    /**
     * Applies a pending collection or follow state once and resets it to 0, so a second call
     * returns the album unchanged; a follow state stays pending while the album has no owner.
     * Returns null until an album detail has been accepted.
     */
    public Album getAlbumWithUserState() {
        if (album != null) {
            if (collectionState != 0) {
                boolean enable = collectionState == 1;
                collectionState = 0;
                album.isCollected= (byte) (enable ? 1 : 0);
            }

            if (followState != 0 && album.owner != null) {
                boolean enable = followState == 1;
                followState = 0;
                album.owner.isFollowed= (byte) (enable ? 1 : 0);
            }
        }

        return album;
    }

    /**
     * If no recommendation has arrived, a fallback info holding only the current album ID is
     * reported; with no album ID nothing is reported, and the flag is set only after a report.
     */
    public void markAlbumRecommend() {
        if (!albumRecommendMarked) {
            IntelliRecommendService srv = getRecommendService();
            if (srv != null) {
                AlbumRecommendInfo info = albumRecommend;
                if (info == null && !TextUtils.isEmpty(getCurrentAlbumId())) {
                    // 上报 保底值
                    info = new AlbumRecommendInfo();
                    info.albumID = getCurrentAlbumId();
                    Logger3.warn("IntelliRecommend_DataCenter", "markAlbumRecommend found albumRecommendInfo is null");
                }

                if (info != null) {
                    srv.markAlbumRecommended(info, null);
                    albumRecommendMarked = true;
                }
            }
        }
    }

    /**
     * Same pattern as markAlbumRecommend, with the current anchor ID as the fallback.
     */
    public void markAnchorRecommend() {
        if (!anchorRecommendMarked) {
            IntelliRecommendService srv = getRecommendService();
            if (srv != null) {
                AnchorRecommendInfo info = anchorRecommend;
                if (info == null && !TextUtils.isEmpty(getCurrentAnchorId())) {
                    // 上报一个保底值
                    info = new AnchorRecommendInfo();
                    info.anchorID = getCurrentAnchorId();
                    Logger3.warn("IntelliRecommend_DataCenter", "markAnchorRecommend found anchorRecommendInfo is null");
                }

                if (info != null) {
                    srv.markAnchorRecommended(info, null);
                    anchorRecommendMarked = true;
                }
            }
        }
    }

    @Override
    public boolean onProgramChanged(@NonNull ProgramShow show, int curIndex, int listSize, int modeSize) {

        boolean result = false;
        // A repeat of the current program returns false, which makes the controller skip every
        // other listener.
        if (!RadioUtil.isSameProgram(show, getCurrentShow())) {
            updatePlayingShow(show);
            result = true;
            // Checked after updatePlayingShow, so it compares the new show's album with the
            // previous show's; within the same album the cached answers and flags survive.
            if (!isSameAlbum()) {
                resetRecommendState();
            }
        }
        return result;
    }

    @Override
    public boolean onAutoPlayCheck(boolean can, int curIndex, int listSize, int modeSize) {
        // Counts the current album as played on every auto-play check; never claims the switch.
        reportPlayedAlbum();
        return false;
    }

    @Override
    protected void handleResult(BizResult result) {
        int id = result.getId();
        // Result IDs not listed here are ignored.
        switch (id) {
            case 25001:
                onAlbumPlayEndResult(result);
                break;

            case 25004:
                onAlbumRecommendResult(result);
                break;

            case 25005:
                onAnchorRecommendResult(result);
                break;

            case 25008:
                onMostPlayedResult(result);
                break;

            case 10001:
                onAlbumDetailResult(result);
                break;
        }

    }

    private void onAlbumPlayEndResult(BizResult result) {
        GetAlbumPlayEndRsp rsp = (GetAlbumPlayEndRsp)result.getData();
        if (result.getSucceed() && rsp != null) {
            // 检查请求是否过期
            String albumID = result.getString("KEY_EXTRA_ALBUM_ID");
            String showID = result.getString("KEY_EXTRA_SHOW_ID");

            // A response is kept only while its album and show IDs match the current ones, so a
            // late answer for an earlier show is dropped.
            if (TextUtils.equals(getCurrentAlbumId(), albumID) && TextUtils.equals(getCurrentShowId(), showID)) {
                albumPlayEndRsp = rsp;
            }
        } else {
            Logger3.error("IntelliRecommend_DataCenter", "getAlbumPlayEndRsp failed");
        }
    }

    private void onAlbumDetailResult(BizResult result) {
        GetAlbumAndShowRsp rsp = (GetAlbumAndShowRsp)result.getData();
        if (result.getSucceed() && rsp != null) {
            Album response = rsp.album;
            if (RadioUtil.isSameAlbum(response, getCurrentAlbum())) {
                album = response;
            }
        } else {
            Logger3.error("IntelliRecommend_DataCenter", "getAlbumDetail failed");
        }
    }

    private void onAlbumRecommendResult(BizResult result) {
        String albumID = result.getString("KEY_EXTRA_ALBUM_ID");
        AlbumRecommendInfo info = (AlbumRecommendInfo) result.getData();
        // A null payload for the current album becomes a default info built from the current album
        // and anchor IDs, so getAlbumRecommend is non-null once any matching answer arrives.
        if (TextUtils.equals(albumID, getCurrentAlbumId())) {
            if (info == null) {
                info = new AlbumRecommendInfo(getCurrentAlbumId(), getCurrentAnchorId());
            }
            albumRecommend = info;
        }
    }

    private void onAnchorRecommendResult(BizResult result) {
        String anchorID = result.getString("KEY_EXTRA_ANCHOR_ID");
        AnchorRecommendInfo info = (AnchorRecommendInfo)result.getData();
        if (TextUtils.equals(anchorID, getCurrentAnchorId())) {
            if (info == null) {
                info = new AnchorRecommendInfo();
                info.anchorID = getCurrentAnchorId();
            }
            anchorRecommend = info;
        }
    }

    private void onMostPlayedResult(BizResult result) {
        String anchorID = result.getString("KEY_EXTRA_ANCHOR_ID");
        String albumID = result.getString("KEY_EXTRA_ALBUM_ID");
        // This result is read as a DBResult to get its list, which is kept only if both the anchor
        // and album IDs still match.
        List list = ((DBResult) result).getDataList();
        if (TextUtils.equals(anchorID, getCurrentAnchorId()) && TextUtils.equals(albumID, getCurrentAlbumId())) {
            mostPlayedAlbums = list;
        } else {
            Logger3.info("IntelliRecommend_DataCenter", "getMostPlayedAlbums obsolete");
        }
    }

    /**
     * Restores every per-album field to its initial value; currentShow, prevShow and commonInfo
     * are left as they are.
     */
    private void resetRecommendState() {
        // Album
        album = null;
        collectionRequested = false;
        // Album Recommend
        albumRecommendRequested = false;
        albumRecommend = null;
        // Anchor Recommend
        anchorRecommendRequested = false;
        anchorRecommend = null;
        // Most played albums
        mostPlayedRequested = false;
        mostPlayedAlbums = null;
        // Album play end
        playEndRequested = false;
        albumPlayEndRsp = null;

        albumRecommendMarked = false;
        anchorRecommendMarked = false;
        recommendSkipped = false;

        followState = 0;
        collectionState = 0;
    }

    private void updatePlayingShow(ProgramShow show) {
        // The previous show is kept so that isSameAlbum can compare albums across a program
        // change.
        prevShow = currentShow;
        currentShow = show;
    }

    private void reportPlayedAlbum() {
        IntelliRecommendService srv = getRecommendService();
        String albumID = getCurrentAlbumId();
        String anchorID = getCurrentAnchorId();
        // Skipped when either the album ID or the anchor ID is missing.
        if (srv != null && !TextUtils.isEmpty(albumID) && !TextUtils.isEmpty(anchorID)) {
            srv.increaseAlbumPlayCount(albumID, anchorID, null);
        }
    }

    private IntelliRecommendService getRecommendService() {
        return (IntelliRecommendService) RadioContext.getInstance().getAccountService(IntelliRecommendService.class);
    }

    private void registerReceivers() {
        if (receiver == null) {
            receiver = new RecommendBroadcastReceiver();
        }

        // Only two actions are received: collection-state updates and login completion.
        String[] collectionStateActions = new String[] {
                "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album",
                "com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished"
        };
        IntentFilter filter = new IntentFilter();
        for (String action : collectionStateActions) {
            filter.addAction(action);
        }
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(receiver, filter);
        // Registers this object for its @Subscribe methods such as handleAnchorFollow;
        // unregisterReceivers undoes both registrations.
        EventBus.getInstance().register(this);
    }

    private void unregisterReceivers() {
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(receiver);
        EventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void handleAnchorFollow(RadioEventModels.AlbumHolder.NameFlag event) {
        String uid = event.name;
        boolean enable = event.enabled;
        // Follow changes for anchors other than the current album's owner are ignored.
        if (TextUtils.equals(uid, getCurrentAnchorId())) {
            followState = enable ? 1 : 2;
        }
    }

    /**
     * An inner class, so its handlers write the enclosing data center's pending states directly.
     */
    final class RecommendBroadcastReceiver extends BroadcastReceiver {
        private RecommendBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album":
                    Album album = (Album) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_album");
                    if (album != null && TextUtils.equals(album.albumID, getCurrentAlbumId())) {
                        // Only updates for the current album are recorded; a nonzero isCollected
                        // becomes 1 and zero becomes 2.
                        collectionState = album.isCollected != 0 ? 1 : 2;
                    }
                    break;

                default:
                    // The default branch handles the login-finished action, which re-fetches the
                    // album detail through resetUserState.
                    if (TextUtils.equals(intent.getAction(), "com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished")) {
                        resetUserState();
                    }
                    break;
            }
        }
    }

}
