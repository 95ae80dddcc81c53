/*
 * Issues the account's profile-area network requests (fans, followers, follow feed, subscriptions,
 * bought and collected items, own shows, album lists, profile edits, logout, download and
 * operation settings) and caches their lists in local databases. Each request runs as a
 * RequestTask tagged with a numeric id and executed with this object as listener, so onTaskDone
 * switches on that id to a handler that unwraps the response, may update shared caches or the
 * current user, and forwards the result to the caller's listener. Database reads share one
 * DbResultListener that logs failures and forwards results the same way. Static helpers keep
 * per-account refresh flags and look up show history.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoChangeAtDownLdReq;
import EVBEBEX.DoChangeAtDownLdRsp;
import EVBEBEX.DoModifyProfileRsp;
import EVBEBEX.DoUserLogoutReq;
import EVBEBEX.DoUserLogoutRsp;
import EVBEBEX.GetAlbumListReq;
import EVBEBEX.GetAlbumListRsp;
import EVBEBEX.GetBoughtListRsp;
import EVBEBEX.GetCollectAlbumRsp;
import EVBEBEX.GetCollectShowReq;
import EVBEBEX.GetCollectShowRsp;
import EVBEBEX.GetFansListRsp;
import EVBEBEX.GetFollowFeedRsp;
import EVBEBEX.GetFollowerListRsp;
import EVBEBEX.GetMineRsp;
import EVBEBEX.GetMyShowListRsp;
import EVBEBEX.GetOperationConfigReq;
import EVBEBEX.GetOperationConfigRsp;
import EVBEBEX.GetSubscribeListRsp;
import EVBEBEX.RemoveBuyRecordReq;
import EVBEBEX.RemoveBuyRecordRsp;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.mine.model.CollectAlbumListBiz;
import com.tencent.radio.mine.model.CollectShowListBiz;
import com.tencent.radio.mine.model.MineBoughtListInfo;
import com.tencent.radio.mine.model.MineFansList;
import com.tencent.radio.mine.model.MineFollowFeedList;
import com.tencent.radio.mine.model.MineFollowList;
import com.tencent.radio.mine.model.MyShowListBiz;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.profile.model.AnchorProfileBiz;
import com.tencent.radio.profile.model.ProductAlbumListBiz;
import com.tencent.radio.profile.model.ProfileCollectList;
import com.tencent.radio.profile.model.ProfileProductList;
import com.tencent.radio.profile.model.SubscribeListBiz;
import com.tencent.radio.profile.model.UserProfile;
import com.tencent.radio.profile.service.request.DoModifyProfileRequest;
import com.tencent.radio.profile.service.request.GetBoughtListRequest;
import com.tencent.radio.profile.service.request.GetCollectAlbumRequest;
import com.tencent.radio.profile.service.request.GetFansListRequest;
import com.tencent.radio.profile.service.request.GetFollowFeedRequest;
import com.tencent.radio.profile.service.request.GetFollowerListRequest;
import com.tencent.radio.profile.service.request.GetMineRequest;
import com.tencent.radio.profile.service.request.GetMyShowListRequest;
import com.tencent.radio.profile.service.request.GetSubscribeListRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Every network task created in this class passes this object to execute, so all network replies
 * come back through onTaskDone below, while database reads come back through the inner
 * DbResultListener.
 */
public class AlbumDetailLoader implements AccountBizService, RequestTaskListener
{
    /**
     * Filled from OutboxManager2.getInstance() in onStart and null until that hook has run.
     */
    private OutboxManager profileBiz;

    /**
     * One callback shared by every database query task in this class; each query must pass it to
     * execute, or its caller's listener never receives the DBResult.
     */
    private DbResultListener dbTaskListener = new DbResultListener();

    /**
     * Receives database query completions, runs the handling chosen by task id, then hands the
     * DBResult back to the task so the BizResultListener given to that query is called.
     */
    class DbResultListener implements WorkerTask.a<DBResult>
    {
        /**
         * Only the enclosing class creates this listener, through the field initializer above.
         */
        private DbResultListener()
        {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult dbResult)
        {
            // These ids must match the ids the query methods give their RadioDBQueryTask; most
            // cases only log a failure, while 2018 edits and saves the collect list before the
            // result is forwarded.
            switch (task.getId())
            {
            case 2001:
                logDbResult((BizTask<DBResult>) task, dbResult, "onGetFollowListFromDB()");
                break;

            case 2009:
                logDbResult((BizTask<DBResult>) task, dbResult, "onGetProfileFromDB()");
                break;

            case 2015:
                logDbResult((BizTask<DBResult>) task, dbResult, "onGetProductListFromDB()");
                break;

            case 2018:
                // The collect-list edit and its database save both finish here, before the forward
                // below, so the caller's listener is called only after the updated list has been
                // written.
                onUpdateCollectListFromDb((BizTask<DBResult>) task, dbResult);
                break;

            case 2020:
                logDbResult((BizTask<DBResult>) task, dbResult, "onGetCollectAlbumListFromDB()");
                break;

            case 2022:
                logDbResult((BizTask<DBResult>) task, dbResult, "onGetProductAlbumListFromDB()");
                break;

            case 2024:
                logDbResult((BizTask<DBResult>) task, dbResult, "onGetSubscribeListFromDB()");
                break;

            case 2030:
                logDbResult((BizTask<DBResult>) task, dbResult, "getCollectShowListFromDB()");
                break;

            case 2031:
                logDbResult((BizTask<DBResult>) task, dbResult, "getMineFollowListFromDB()");
                break;

            case 2051:
                logDbResult((BizTask<DBResult>) task, dbResult, "getMineFollowFeedFromDB()");
                break;

            case 2046:
                // The anchor profile query uses logDbResultAlt, whose body matches logDbResult, so
                // its failures are logged the same way.
                logDbResultAlt((BizTask<DBResult>) task, dbResult, "getAnchorProfileFromDB()");
                break;

            // Query ids with no case, such as 2061, 2043 and 2058, skip logging but still fall
            // through to the forward below, so their listeners are still called.
            default:
                break;
            }

            ((BizTask<DBResult>) task).sendBizResult(dbResult);
        }
    }

    /**
     * Fills profileBiz, so any code that reads that field relies on this hook having run first.
     */
    @Override
    public void onStart(AppAccount appAccount)
    {
        Logger3.verbose("AlbumDetailLoader", "Service begins");
        profileBiz = OutboxManager2.getInstance();
    }

    /**
     * Only logs; no field is cleared or released when the service ends.
     */
    @Override
    public void onComplete()
    {
        Logger3.verbose("AlbumDetailLoader", "Service ends");
    }

    /**
     * Sends nothing when uid is null, so in that case the listener is never called; otherwise the
     * reply returns as id 2002 and onTaskDone hands it to onGetFansList2.
     */
    public void getFansList(CommonInfo common, String uid, BizResultListener listener)
    {
        if (uid != null) {
            GetFansListRequest request = new GetFansListRequest(common, uid);
            RequestTask requestTask = new RequestTask(2002, request, listener);
            requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * On a failed call or an empty business body the result is forwarded without data being set
     * here, so listeners must check success and data before casting; on success the GetFansListRsp
     * becomes the data.
     */
    private void onGetFansList2(RequestTask requestTask, RequestResult result)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", "onGetFansList() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }

        // A succeeded result must carry a response here, since getResponse() is dereferenced
        // directly rather than through getNetRsp2.
        GetFansListRsp rsp = (GetFansListRsp) result.getResponse().getBusiRsp();
        if (rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onGetFansList() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }

        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onGetFansList() result succeed");
    }

    /**
     * Sent as id 2010; the tab type is stored in the task extras so onGetMine2 can copy it into
     * the result and the listener can tell which tab the answer belongs to.
     */
    public void getMine2(CommonInfo common, String uid, int tabType, BizResultListener listener, String encryptUid)
    {
        Logger3.debug("AlbumDetailLoader", "getMine() + uid " + uid + " type " + tabType);
        GetMineRequest request = new GetMineRequest(common, uid, tabType, encryptUid);
        RequestTask requestTask = new RequestTask(2010, request, listener);
        requestTask.getExtras().putInt("KEY_TAB_TYPE", tabType);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The possibly null key goes into the request unchanged; the reply returns as id 2066, which
     * onTaskDone routes to the shared raw-forward handler.
     */
    public void getOperationConfig(@Nullable String operationKey, BizResultListener bizResultListener)
    {
        GetOperationConfigReq req = new GetOperationConfigReq(operationKey);
        TransferRequest transferRequest = new TransferRequest("GetOperationConfig", TransferRequest.Type.READ, req, GetOperationConfigRsp.class);
        RequestTask requestTask = new RequestTask(2066, transferRequest, bizResultListener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The reply returns as id 2060 and is handled by onGetMyShowList2, which also shows a warning
     * banner when the call fails.
     */
    public void getMyShowList2(CommonInfo common, String uid, BizResultListener listener)
    {
        Logger3.debug("AlbumDetailLoader", "getMyShowList() + uid " + uid);
        GetMyShowListRequest request = new GetMyShowListRequest(common, uid);
        RequestTask requestTask = new RequestTask(2060, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Reads the cached own-show list with an empty selection; id 2061 has no case in
     * DbResultListener, so failures are not logged, but the result is still forwarded.
     */
    public void getMyShowListFromDb2(BizResultListener listener)
    {
        Logger3.debug("AlbumDetailLoader", "start getMyShowListFromDb()");
        RadioDBQueryTask task = new RadioDBQueryTask(2061, MyShowListBiz.class, listener);
        task.setSelection(task.newSelection()).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Wraps the response in MyShowListBiz and writes it to the account database on a write task
     * with no listener, so the caller gets no completion signal.
     */
    public void saveMyShowListToDb2(GetMyShowListRsp rsp)
    {
        Logger3.debug("AlbumDetailLoader", "start saveMyShowListToDb()");
        final MyShowListBiz myShowListBiz = new MyShowListBiz(rsp);
        new RadioDBWriteTask(2062, null, () -> {
            // Stays 0 when save throws IllegalStateException, so that 0 is what the job returns to
            // the write task.
            int retCode = 0;
            try
            {
                retCode = (int) RadioContext.getInstance().getAccountDb().save(myShowListBiz, 5);
            }
            catch (IllegalStateException e)
            {
                Logger3.error("AlbumDetailLoader", "saveMyShowListToDb save " + e.getMessage());
            }
            return retCode;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Edits the cached bought list for one tab instead of asking the server: it loads the cache,
     * drops matching albums and writes the whole list back. For example, albumIds [a2] with a
     * cached list [a1, a2, a3] saves [a1, a3]. With nothing cached or an empty list it returns
     * without writing; if no id matches, the unchanged list is still saved.
     */
    public void removeBoughtAlbums(@NonNull final List<String> albumIds, final int tabType)
    {
        // The lambda is the listener of query 2043, so it runs after the database read completes,
        // not inline with this call.
        getMineBoughtListFromDb(tabType, result -> {
            GetBoughtListRsp rsp = null;
            MineBoughtListInfo info = (MineBoughtListInfo) result.getData();
            if (info != null)
            {
                rsp = info.mRsp;
            }
            if (rsp == null)
            {
                return;
            }
            // An empty or missing album list leaves nothing to remove, so no write is issued.
            if (RadioUtil.isCollectionEmpty(rsp.AlbumInfoList))
            {
                return;
            }

            // An explicit Iterator is needed so entries can be removed while walking the list
            // without a ConcurrentModificationException.
            Iterator<AlbumInfo> itr = rsp.AlbumInfoList.iterator();
            while (itr.hasNext())
            {
                AlbumInfo albumInfo = itr.next();
                // Entries with no album are kept, since they have no albumID to match against.
                if (albumInfo != null && albumInfo.album != null)
                {
                    if (albumIds.contains(albumInfo.album.albumID))
                    {
                        itr.remove();
                    }
                }
            }

            // rsp is the list inside info, edited in place, so saving info writes the pruned list
            // under the same tab key.
            saveMineBoughtList(info);
        });
    }

    /**
     * Asks the server to delete purchase records with a null common info; on success (id 2064)
     * onRemoveBoughtAlbum2 also prunes the local bought-list caches.
     */
    public void removeBuyRecord(final ArrayList<String> albumIds, final BizResultListener listener)
    {
        RemoveBuyRecordReq req = new RemoveBuyRecordReq(null, albumIds);
        TransferRequest transferRequest = new TransferRequest("RemoveBuyRecord", TransferRequest.Type.WRITE, req,
                                                              RemoveBuyRecordRsp.class);
        RequestTask requestTask = new RequestTask(2064, transferRequest, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The uid comes from the current account, not from a parameter. Extras record whether this is
     * a refresh and which tab, because onGetBoughtList writes the cache only for refreshes.
     */
    public void getBoughtList(CommonInfo common, int tabType, BizResultListener listener)
    {
        String uid = RadioContext.getInstance().getAccountContext().getUid();
        GetBoughtListRequest request = new GetBoughtListRequest(common, uid, tabType);
        RequestTask requestTask = new RequestTask(2042, request, listener);
        // A null CommonInfo counts as a refresh; otherwise only isRefresh == 1 does. For example,
        // isRefresh 0 gives false, so that reply reaches the listener but is never cached.
        boolean isRefresh = common == null || common.isRefresh == 1;
        requestTask.getExtras().putBoolean("key_is_refresh", isRefresh);
        requestTask.getExtras().putInt("key_tab", tabType);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The reply returns as id 2016 and is handled by onGetAlbumList.
     */
    public void getAlbumList(CommonInfo common, String uid, BizResultListener listener, String session)
    {
        GetAlbumListReq req = new GetAlbumListReq(common, uid, session, null, 0, 0);
        TransferRequest transferRequest = new TransferRequest("GetAlbumList", TransferRequest.Type.READ, req,
                                                              GetAlbumListRsp.class);
        RequestTask requestTask = new RequestTask(2016, transferRequest, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Data is set even when getNetRsp2 returns null on failure, so the listener then sees null
     * data; rsp.itemUserInfo goes to PayCacheManager only when a response exists.
     */
    private void onGetAlbumList(RequestTask requestTask, RequestResult result)
    {
        GetAlbumListRsp rsp = (GetAlbumListRsp) getNetRsp2(requestTask, result);
        result.setData(rsp);
        if (rsp != null)
        {
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
        }
        requestTask.sendBizResult(result);
    }

    /**
     * The reply returns as id 2028 and is handled by onGetCollectShow.
     */
    public void getCollectShow(CommonInfo common, String uid, BizResultListener listener, String session)
    {
        GetCollectShowReq req = new GetCollectShowReq(common, uid, session);
        TransferRequest requestTransfer = new TransferRequest("GetCollectShow", TransferRequest.Type.READ, req,
                                                              GetCollectShowRsp.class);
        RequestTask requestTask = new RequestTask(2028, requestTransfer, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Before forwarding, each album attached to a returned show gets albumMask reset to 0, so
     * everything downstream of this response sees 0 in that field.
     */
    private void onGetCollectShow(RequestTask requestTask, RequestResult result)
    {
        GetCollectShowRsp rsp = (GetCollectShowRsp) getNetRsp2(requestTask, result);
        // A null list, a null ShowInfo or a show with no album is skipped rather than failing.
        if (rsp != null && rsp.showList != null) {
            for (ShowInfo showInfo : rsp.showList) {
                if (showInfo != null && showInfo.album != null) {
                    showInfo.album.albumMask = 0;
                }
            }
        }
        result.setData(rsp);
        if (rsp != null)
        {
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null);
        }
        requestTask.sendBizResult(result);
    }

    /**
     * Sent as a READ transfer with id 2065; the reply goes through the shared raw-forward handler
     * below.
     */
    public void doUserLogout(CommonInfo common, BizResultListener listener)
    {
        DoUserLogoutReq req = new DoUserLogoutReq(common);
        TransferRequest requestTransfer = new TransferRequest("DoUserLogout", TransferRequest.Type.READ, req, DoUserLogoutRsp.class);
        RequestTask requestTask = new RequestTask(2065, requestTransfer, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    // Shared by several simple requests: passes the raw response on as the result data
    private void onDoUserLogout(RequestTask requestTask, RequestResult result)
    {
        // getNetRsp2 returns null on failure or on a missing response, so the listener gets null
        // data and must check getSucceed().
        result.setData(getNetRsp2(requestTask, result));
        requestTask.sendBizResult(result);
    }

    /**
     * The list type is passed through to the request; the reply returns as id 2017 to
     * onGetCollectAlbum.
     */
    public void getCollectAlbum(CommonInfo common, String uid, BizResultListener listener, String session, int listType)
    {
        GetCollectAlbumRequest request = new GetCollectAlbumRequest(common, uid, session, listType);
        RequestTask requestTask = new RequestTask(2017, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Same pattern as onGetAlbumList, but hands the item info to the two-argument form of
     * saveItemInfo.
     */
    private void onGetCollectAlbum(RequestTask requestTask, RequestResult result)
    {
        GetCollectAlbumRsp rsp = (GetCollectAlbumRsp) getNetRsp2(requestTask, result);
        result.setData(rsp);
        if (rsp != null)
        {
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null);
        }
        requestTask.sendBizResult(result);
    }

    /**
     * Takes no uid argument; the reply returns as id 2003 and is handled by onGetFollowList2.
     */
    public void getFollowerList(CommonInfo common, BizResultListener listener)
    {
        GetFollowerListRequest request = new GetFollowerListRequest(common);
        RequestTask requestTask = new RequestTask(2003, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The reply returns as id 2053; the log line below runs right after execute is called, not
     * when the request finishes.
     */
    public void getFollowFeed2(CommonInfo common, BizResultListener listener)
    {
        GetFollowFeedRequest request = new GetFollowFeedRequest(common);
        RequestTask requestTask = new RequestTask(2053, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.info("AlbumDetailLoader", "getFollowFeed() is excute");
    }

    /**
     * Same failure contract as onGetFansList2: a failed call or empty body is forwarded without
     * data set here.
     */
    private void onGetFollowList2(RequestTask requestTask, RequestResult result)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", "onGetFollowList() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }

        GetFollowerListRsp rsp = (GetFollowerListRsp) result.getResponse().getBusiRsp();
        if (rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onGetFollowList() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onGetFollowList() result succeed");
    }

    /**
     * Same contract again for the follow feed: data is set only when the call succeeded and the
     * body is present.
     */
    private void onGetFollowFeed2(RequestTask requestTask, RequestResult result)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", "onGetFollowFeed() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }
        GetFollowFeedRsp rsp = (GetFollowFeedRsp) result.getResponse().getBusiRsp();
        if (rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onGetFollowFeed() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onGetFollowFeed() result succeed");
    }

    /**
     * Sent as id 2004 to onGetSubscribeList2.
     */
    public void getSubscribeList2(CommonInfo common, String uid, BizResultListener listener)
    {
        // TextUtils.isEmpty covers both null and "", and in either case the request is dropped and
        // the listener is never called.
        if (TextUtils.isEmpty(uid))
        {
            Logger3.error("AlbumDetailLoader", "getSubscribeList() uid is empty");
            return;
        }
        GetSubscribeListRequest request = new GetSubscribeListRequest(common, uid);
        RequestTask requestTask = new RequestTask(2004, request, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The boolean is sent as 1 for true and 0 for false; the reply returns as id 2057 to the
     * shared raw-forward handler.
     */
    public void doChangeAtDownLoad(boolean dropWifi, @Nullable BizResultListener listener)
    {
        DoChangeAtDownLdReq req = new DoChangeAtDownLdReq(null, dropWifi ? 1 : 0);
        TransferRequest transferRequest = new TransferRequest("DoChangeAtDownLd", TransferRequest.Type.WRITE, req,
                                                              DoChangeAtDownLdRsp.class);
        RequestTask requestTask = new RequestTask(2057, transferRequest, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Unlike the fans and follower handlers, this one hands rsp.itemUserInfo to PayCacheManager
     * before forwarding.
     */
    private void onGetSubscribeList2(RequestTask requestTask, RequestResult result)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", "onGetSubscribeList() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }
        GetSubscribeListRsp rsp = (GetSubscribeListRsp) result.getResponse().getBusiRsp();
        if (rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onGetSubscribeList() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }
        PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onGetSubscribeList() result succeed");
    }

    /**
     * The edited User goes into the task extras under key_user so onDoModifyProfile2 can apply it
     * locally once the server accepts the change; the reply returns as id 2006.
     */
    public void doModifyProfile(CommonInfo common, User user, ArrayList<Integer> modifyMask, BizResultListener listener)
    {
        DoModifyProfileRequest request = new DoModifyProfileRequest(common, user, modifyMask);
        RequestTask requestTask = new RequestTask(2006, request, listener);
        requestTask.getExtras().put("key_user", user);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    private void onDoModifyProfile2(RequestTask requestTask, RequestResult result)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", "onDoModifyProfile() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }
        DoModifyProfileRsp rsp = (DoModifyProfileRsp) result.getResponse().getBusiRsp();
        if (rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onDoModifyProfile() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }
        // Reads back the User stored by doModifyProfile; the local account is updated only after
        // the server has confirmed the change.
        User user = (User) requestTask.getExtras().get("key_user");
        // The broadcast is sent only when the account context reports the update took effect and
        // the user is present.
        if (RadioContext.getInstance().getAccountContext().updateCurrentUser(user) && user != null)
        {
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.ProfileNotification_avatar_updated");
            // The user is serialized with WupCodec; when encoding yields no bytes the broadcast
            // still goes out, only without key_result_user.
            byte[] data = WupCodec.encode(user);
            if (data != null && data.length > 0)
            {
                intent.putExtra("key_result_user", data);
            }
            RadioContext.getInstance().getAppContext().sendBroadcast(intent);
        }
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onDoModifyProfile() result succeed");
    }

    private void onGetMine2(RequestTask requestTask, RequestResult result)
    {
        // Extras are copied before the success check so even a failed result carries KEY_TAB_TYPE
        // for the listener.
        result.putAll(requestTask.getExtras());
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", "onGetMine() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }

        GetMineRsp rsp = (GetMineRsp) result.getResponse().getBusiRsp();
        if (rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onGetMine() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }
        // Item info is cached for every present response, before the user check below.
        PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
        // Only a response for the signed-in user updates the stored account. For example, a
        // current uid u1 with rsp.user.uid u2 skips both the update and the event.
        if (rsp.user != null && user != null && TextUtils.equals(rsp.user.uid, user.uid))
        {
            RadioContext.getInstance().getAccountContext().updateCurrentUser(rsp.user);
            // The event is posted only after the stored account has been updated, so subscribers
            // reading the current user see the new data.
            EventBus.getInstance().postNormal(new RadioEventModels.EmptyHolder.Token());
            Logger3.debug("AlbumDetailLoader", "onGetMine() update user info");
        }
        // Logged on every present response, whether or not the user was updated.
        Logger3.info("AlbumDetailLoader", "isCurrentQQVip=" + RadioContext.getInstance().getAccountContext().isQQVip());
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onGetMine() result succeed");
    }

    /**
     * Failure and an empty response share one path that shows a warning banner with the server's
     * message and then forwards the result without data.
     */
    private void onGetMyShowList2(RequestTask requestTask, RequestResult result)
    {
        GetMyShowListRsp rsp = (GetMyShowListRsp) getNetRsp2(requestTask, result);
        if (!result.getSucceed() || rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onGetMyShowList() rsp is null");
            BannerTips.showWarningTip(RadioContext.getInstance().getContext(), result.getResultMsg());
            requestTask.sendBizResult(result);
            return;
        }
        PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null);
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onGetMyShowList() result succeed");
    }

    private void onRemoveBoughtAlbum2(RequestTask requestTask, RequestResult result)
    {
        // A failed call and a missing body both leave rsp null and take the early return, so the
        // caches below are pruned only after a confirmed removal.
        RemoveBuyRecordRsp rsp = (RemoveBuyRecordRsp) getNetRsp2(requestTask, result);
        if (!result.getSucceed() || rsp == null)
        {
            Logger3.error("AlbumDetailLoader", "onRemoveBoughtAlbum() rsp is null");
            requestTask.sendBizResult(result);
            return;
        }

        // The album IDs are taken from the request that was sent; the response is only checked for
        // presence.
        RemoveBuyRecordReq req = (RemoveBuyRecordReq) result.getRequest().getData();
        // Tabs 0 and 2 both have their cached bought lists pruned; each call is an independent
        // read-then-write on the cache selected by that tab.
        removeBoughtAlbums(req.vecAlbumId, 0);
        removeBoughtAlbums(req.vecAlbumId, 2);
        result.setData(rsp);
        requestTask.sendBizResult(result);
        Logger3.debug("AlbumDetailLoader", "onRemoveBoughtAlbum() result succeed");
    }

    /**
     * Returns the business response only when the call succeeded and a response exists; otherwise
     * it logs the command name with the reason and returns null, so callers handle one null for
     * both cases. The request must be a TransferRequest for the command-name cast to work.
     */
    private static JceStruct getNetRsp2(RequestTask requestTask, RequestResult result)
    {
        TransferRequest transferRequest = (TransferRequest) result.getRequest();
        String cmd = transferRequest.getCmd();
        JceStruct rsp = null;
        if (result.getSucceed())
        {
            if (result.getResponse() != null)
            {
                rsp = result.getResponse().getBusiRsp();
            }
            else
            {
                Logger3.warn("AlbumDetailLoader", "getNetRsp() cmd=" + cmd + " rsp=null");
            }
        }
        else
        {
            Logger3.warn("AlbumDetailLoader", "getNetRsp() cmd=" + cmd + " code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
        return rsp;
    }

    /**
     * Routes network completions by task id; each id must equal the one its sender gave new
     * RequestTask. An id with no case is dropped here, and its listener is never called.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
    {
        int id = task.getId();
        switch (id)
        {
        case 2010:
            onGetMine2((RequestTask) task, result);
            break;

        case 2002:
            onGetFansList2((RequestTask) task, result);
            break;

        case 2003:
            onGetFollowList2((RequestTask) task, result);
            break;

        case 2053:
            onGetFollowFeed2((RequestTask) task, result);
            break;

        case 2004:
            onGetSubscribeList2((RequestTask) task, result);
            break;

        case 2042:
            onGetBoughtList((RequestTask) task, result);
            break;

        case 2017:
            onGetCollectAlbum((RequestTask) task, result);
            break;

        case 2028:
            onGetCollectShow((RequestTask) task, result);
            break;

        case 2006:
            onDoModifyProfile2((RequestTask) task, result);
            break;

        case 2060:
            onGetMyShowList2((RequestTask) task, result);
            break;

        case 2016:
            onGetAlbumList((RequestTask) task, result);
            break;

        case 2064:
            onRemoveBoughtAlbum2((RequestTask) task, result);
            break;

        // 2057, 2065 and 2066 come from doChangeAtDownLoad, doUserLogout and getOperationConfig;
        // these ids share the raw-forward handler since none needs extra work.
        case 2033:
        case 2057:
        case 2065:
        case 2066:
            onDoUserLogout((RequestTask) task, result);
            break;

        default:
            break;
        }
    }

    /**
     * Only a succeeded result gets data and the request extras; a failed result is forwarded bare,
     * without key_is_refresh or key_tab.
     */
    private void onGetBoughtList(RequestTask requestTask, RequestResult result)
    {
        if (result.getSucceed())
        {
            GetBoughtListRsp rsp = (GetBoughtListRsp) getNetRsp2(requestTask, result);
            result.setData(rsp);
            result.putAll(requestTask.getExtras());
            if (rsp != null)
            {
                // Only refresh loads overwrite the cached list for that tab; the tab falls back to
                // 0 when the extra is missing.
                if (requestTask.getExtras().getBoolean("key_is_refresh", false))
                {
                    int tab = requestTask.getExtras().getInt("key_tab", 0);
                    MineBoughtListInfo boughtListInfo = new MineBoughtListInfo(tab, rsp);
                    saveMineBoughtList(boughtListInfo);
                }
                // Item info is cached for any present response, refresh or not.
                if (rsp.itemUserInfo != null)
                {
                    PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
                }
            }
        }
        requestTask.sendBizResult(result);
    }

    /**
     * A null profile is ignored. The save runs as write task 7010 with no listener, so callers
     * cannot learn whether it worked; an IllegalStateException from the database leaves the return
     * code at 0.
     */
    public void saveProfile(final UserProfile profile)
    {
        if (profile != null)
        {
            new RadioDBWriteTask(7010, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute()
                {
                    int retCode = 0;
                    try
                    {
                        retCode = (int) RadioContext.getInstance().getAccountDb().save(profile, 5);
                    }
                    catch (IllegalStateException e)
                    {
                        Logger3.error("AlbumDetailLoader", "saveProfile save " + e.getMessage());
                    }
                    return retCode;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Same write pattern as saveProfile, but the caller's listener is handed to write task 2011;
     * it is read back by getMineFollowListFromDb.
     */
    public void saveMineFollowList(final MineFollowList followList, BizResultListener listener)
    {
        new RadioDBWriteTask(2011, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(followList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveMineFollowList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Fans cache writes use id 2059 and are read back by the 2058 query in getMineFansListFromDb.
     */
    public void saveMineFansList(final MineFansList fansList, BizResultListener listener)
    {
        new RadioDBWriteTask(2059, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(fansList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveMineFansList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Follow-feed writes use id 2052 and are read back by the 2051 query in
     * getMineFollowFeedListFromDb.
     */
    public void saveMineFollowFeedList(final MineFollowFeedList feedList, BizResultListener listener)
    {
        new RadioDBWriteTask(2052, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(feedList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveMineFollowFeedList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Collected-show writes use id 2029 and are read back by the 2030 query in
     * getCollectShowListFromDb.
     */
    public void saveCollectShowList(final CollectShowListBiz biz, BizResultListener listener)
    {
        new RadioDBWriteTask(2029, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(biz, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveCollectShowList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Called by removeBoughtAlbums and onGetBoughtList; it writes with no listener, so neither
     * caller waits for the save to finish.
     */
    public void saveMineBoughtList(final MineBoughtListInfo boughtListInfo)
    {
        new RadioDBWriteTask(2044, null, () -> {
            int retCode = 0;
            try
            {
                retCode = (int) RadioContext.getInstance().getAccountDb().save(boughtListInfo, 5);
            }
            catch (IllegalStateException e)
            {
                Logger3.error("AlbumDetailLoader", "saveMineBoughtList save " + e.getMessage());
            }
            return retCode;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Show-only form: the album is null, so the album step in onUpdateCollectListFromDb logs and
     * skips.
     */
    public void updateCollectState(boolean isCollected, ShowInfo showInfo, BizResultListener listener)
    {
        updateCollectStateInDb(isCollected, showInfo, null, listener);
    }

    /**
     * Changes the cached collect list without a network call: it loads the current account's
     * ProfileCollectList as query 2018, and DbResultListener then runs onUpdateCollectListFromDb
     * with the extras stored here. Either item may be null; each null one is skipped.
     */
    public void updateCollectStateInDb(boolean isCollected, ShowInfo showInfo, AlbumInfo albumInfo,
                                       BizResultListener listener)
    {
        RadioDBQueryTask dbTask = new RadioDBQueryTask(2018, ProfileCollectList.class, listener);
        dbTask.getExtras().put("key_update_show", showInfo);
        dbTask.getExtras().put("key_update_album", albumInfo);
        dbTask.getExtras().put("key_update_is_collect", isCollected);
        // The row is chosen by the signed-in account's uid, not by a caller-supplied one.
        dbTask.setSelection(
                dbTask.newSelection().where("mId=" + RadioContext.getInstance().getAccountContext().getUid())).setPriority(
                BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Product-list writes use id 2014 and are read back by the 2015 query in getProductListFromDb.
     */
    public void saveProductList(final ProfileProductList productList, BizResultListener listener)
    {
        new RadioDBWriteTask(2014, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(productList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveProductList " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Unlike the other saves, this writes to the guest database and has no try/catch, so an
     * IllegalStateException from save is not caught here.
     */
    public void saveAnchorProfile(final AnchorProfileBiz anchorProfile, BizResultListener listener)
    {
        new RadioDBWriteTask(2045, listener, () -> (int) RadioContext.getInstance().getGuestDb().save(anchorProfile, 5)).setPriority(
                BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Collected-album writes use id 2019 and are read back by the 2020 query in
     * getCollectAlbumListFromDb.
     */
    public void saveCollectAlbumList(final CollectAlbumListBiz collectAlbumList, BizResultListener listener)
    {
        new RadioDBWriteTask(2019, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(collectAlbumList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveCollectAlbumList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Product-album writes use id 2021 and are read back by the 2022 query in
     * getProductAlbumListFromDb.
     */
    public void saveProductAlbumList(final ProductAlbumListBiz productAlbumList, BizResultListener listener)
    {
        new RadioDBWriteTask(2021, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(productAlbumList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveProductAlbumList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Subscription-list writes use id 2023 and are read back by the 2024 query in
     * getSubscribeListFromDb.
     */
    public void saveSubscribeList(final SubscribeListBiz subscribeList, BizResultListener listener)
    {
        new RadioDBWriteTask(2023, listener, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute()
            {
                int retCode = 0;
                try
                {
                    retCode = (int) RadioContext.getInstance().getAccountDb().save(subscribeList, 5);
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("AlbumDetailLoader", "saveSubscribeList save " + e.getMessage());
                }
                return retCode;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Each of these cache reads selects the row whose mId equals the given uid, binding it as an
     * argument, and reports through dbTaskListener under its own id.
     */
    public void getProductAlbumListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2022, ProductAlbumListBiz.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2020 is logged on failure as onGetCollectAlbumListFromDB.
     */
    public void getCollectAlbumListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2020, CollectAlbumListBiz.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2030 is logged on failure as getCollectShowListFromDB.
     */
    public void getCollectShowListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2030, CollectShowListBiz.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2031 is logged on failure as getMineFollowListFromDB.
     */
    public void getMineFollowListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2031, MineFollowList.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2058 has no logging case, so a failed read is forwarded silently.
     */
    public void getMineFansListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2058, MineFansList.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2051 is logged on failure as getMineFollowFeedFromDB.
     */
    public void getMineFollowFeedListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2051, MineFollowFeedList.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2015 is logged on failure as onGetProductListFromDB.
     */
    public void getProductListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2015, ProfileProductList.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2009 is logged on failure as onGetProfileFromDB.
     */
    public void getProfileFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask dbTask = new RadioDBQueryTask(2009, UserProfile.class, listener);
        dbTask.setSelection(dbTask.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Query 2024 is logged on failure as onGetSubscribeListFromDB.
     */
    public void getSubscribeListFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2024, SubscribeListBiz.class, listener);
        task.setSelection(task.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbTaskListener);
    }

    /**
     * Selects by tab (mTab) rather than by uid; query 2043 has no logging case, and
     * removeBoughtAlbums depends on this read.
     */
    public void getMineBoughtListFromDb(int tabType, BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(2043, MineBoughtListInfo.class, false, listener);
        task.setSelection(task.newSelection().where("mTab=?", Integer.valueOf(tabType))).setPriority(BizTask.PRIORITY_NORMAL).execute(
                dbTaskListener);
    }

    /**
     * Query 2046 is logged on failure through logDbResultAlt.
     */
    public void getAnchorProfileFromDb(String uid, BizResultListener listener)
    {
        RadioDBQueryTask dbTask = new RadioDBQueryTask(2046, AnchorProfileBiz.class, true, listener);
        dbTask.setSelection(dbTask.newSelection().where("mId=?", uid)).setPriority(BizTask.PRIORITY_NORMAL).execute(
                dbTaskListener);
    }

    /**
     * Only logs on failure; forwarding the result is left to DbResultListener, which calls
     * sendBizResult afterwards.
     */
    private void logDbResult(BizTask<DBResult> task, DBResult result, String resultType)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", resultType + " failed");
        }
    }

    /**
     * Same failure-only logging, reached only for the anchor profile query.
     */
    private void logDbResultAlt(BizTask<DBResult> task, DBResult result, String resultType)
    {
        if (!result.getSucceed())
        {
            Logger3.error("AlbumDetailLoader", resultType + " failed");
        }
    }

    /**
     * A failed read or a missing row leaves the database untouched. Otherwise the show edit and
     * then the album edit are applied to the loaded list, and the whole list is saved directly
     * rather than through a write task.
     */
    private void onUpdateCollectListFromDb(@NonNull BizTask<DBResult> task, DBResult result)
    {
        if (!result.getSucceed())
        {
            return;
        }
        ProfileCollectList data = (ProfileCollectList) result.getData();
        if (data == null)
        {
            Logger3.error("AlbumDetailLoader", " onUpdateCollectListToDB，data is null");
            return;
        }
        // The flag defaults to false, meaning removal, when the extra is missing.
        boolean isCollected = task.getExtras().getBoolean("key_update_is_collect", false);
        updateShowInCollectList(task, data, isCollected);
        updateAlbumInCollectList(task, data, isCollected);
        try
        {
            RadioContext.getInstance().getAccountDb().save(data, 5);
        }
        catch (IllegalStateException e)
        {
            Logger3.error("AlbumDetailLoader", "onUpdateCollectListToDB save " + e.getMessage());
        }
    }

    private void updateShowInCollectList(@NonNull BizTask<DBResult> task, @NonNull ProfileCollectList data,
                                         boolean isCollected)
    {
        ShowInfo editShow = (ShowInfo) task.getExtras().get("key_update_show");
        if (editShow == null || editShow.show == null || data.collectData == null)
        {
            Logger3.error("AlbumDetailLoader", "showInfo or show or data.collectData is null");
            return;
        }
        // The flag is written to the caller's own ShowInfo, so the object passed to
        // updateCollectState changes too.
        editShow.show.isCollected = (byte) (isCollected ? 1 : 0);
        if (isCollected)
        {
            // New collections go to the front of the list. No existing entry with the same showID
            // is looked for first, so collecting the same show again adds a second entry.
            if (data.collectData.showList != null)
            {
                data.collectData.showList.add(0, editShow);
            }
            else
            {
                // A missing list is created so the first collected show still gets stored.
                data.collectData.showList = new ArrayList();
                data.collectData.showList.add(editShow);
            }
            // The show total moves by one rather than being recomputed from the list, so it keeps
            // the server's count. For example, a server total of 40 becomes 41 after a collect.
            data.collectData.totalShowNum++;
        }
        else
        {
            if (data.collectData.showList != null)
            {
                // Linear search for the first entry with the same showID; each miss resets item to
                // null, so a search that ends with no match leaves it null.
                Iterator<ShowInfo> itr = data.collectData.showList.iterator();
                ShowInfo item = null;
                while (itr.hasNext())
                {
                    item = itr.next();
                    if (item.show != null && TextUtils.equals(item.show.showID, editShow.show.showID))
                    {
                        break;
                    }
                    else
                    {
                        item = null;
                    }
                }
                // Without a match neither the list nor the total changes; removing a show that is
                // not cached keeps a total of 40 at 40.
                if (item != null)
                {
                    data.collectData.showList.remove(item);
                    data.collectData.totalShowNum--;
                }
            }
            else
            {
                Logger3.error("AlbumDetailLoader", "collectData.showList is null");
            }
        }
    }

    /**
     * Mirrors the show edit for albums, but sets no collected flag on the album and matches with
     * RadioUtil.isSameAlbum instead of an ID compare.
     */
    private void updateAlbumInCollectList(@NonNull BizTask<DBResult> task, @NonNull ProfileCollectList data,
                                          boolean isCollected)
    {
        AlbumInfo editAlbum = (AlbumInfo) task.getExtras().get("key_update_album");
        if (editAlbum == null || data.collectData == null)
        {
            Logger3.error("AlbumDetailLoader", "albumInfo or data.collectData is null");
            return;
        }
        if (isCollected)
        {
            if (data.collectData.albumList != null)
            {
                // Newly collected albums also go to the front, with no check for an entry already
                // present.
                data.collectData.albumList.add(0, editAlbum);
            }
            else
            {
                data.collectData.albumList = new ArrayList();
                data.collectData.albumList.add(editAlbum);
            }
            // The total moves by one, as with shows: a cached total of 12 becomes 13.
            data.collectData.totalAlbumNum++;
        }
        else
        {
            if (data.collectData.albumList != null)
            {
                Iterator<AlbumInfo> iterator = data.collectData.albumList.iterator();
                AlbumInfo item = null;
                while (iterator.hasNext())
                {
                    item = iterator.next();
                    // Only the first entry isSameAlbum accepts is removed; any later matching
                    // entry stays in the list.
                    if (RadioUtil.isSameAlbum(item.album, editAlbum.album))
                    {
                        break;
                    }
                    else
                    {
                        item = null;
                    }
                }
                // A missed search leaves the list and totalAlbumNum as they were.
                if (item != null)
                {
                    data.collectData.albumList.remove(item);
                    data.collectData.totalAlbumNum--;
                }
            }
            else
            {
                Logger3.error("AlbumDetailLoader", "collectData.albumList is null");
            }
        }
    }

    /**
     * Refresh flags live in preferences named by the current uid, so each account has its own set;
     * an unset flag reads false.
     */
    public static boolean isNeedRefreshCollectAlbum()
    {
        return RadioContext.getInstance().getPrefsStore().getPreferences(
                RadioContext.getInstance().getAccountContext().getUid()).getBoolean("profile_need_refresh_collect_album", false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    public static void setNeedRefreshCollectAlbum(boolean needRefresh)
    {
        RadioContext.getInstance().getPrefsStore().getPreferences(RadioContext.getInstance().getAccountContext().getUid()).edit().putBoolean(
                "profile_need_refresh_collect_album", needRefresh).apply();
    }

    /**
     * Gathers every history entry for showId into a new list, sorts it with
     * HistoryEntry.COMPARATOR and returns the first; null when the history is empty or has no
     * entry for that id. Sorting the copy leaves the controller's collection order untouched.
     */
    public static ShowHistoryBiz.HistoryEntry findLatestShowHistory(String showId)
    {
        ShowHistoryBiz.HistoryEntry result = null;

        Collection<ShowHistoryBiz.HistoryEntry> historyEntries = PlayControllerImpl.getInstance().getShowHistory();
        if (!historyEntries.isEmpty())
        {
            List<ShowHistoryBiz.HistoryEntry> conditionedEntries = new ArrayList<>();
            for (ShowHistoryBiz.HistoryEntry entry : historyEntries)
            {
                if (TextUtils.equals(entry.showID, showId))
                {
                    conditionedEntries.add(entry);
                }
            }

            if (!conditionedEntries.isEmpty())
            {
                Collections.sort(conditionedEntries, ShowHistoryBiz.HistoryEntry.COMPARATOR);
                result = conditionedEntries.get(0);
            }
        }

        return result;
    }

    /**
     * Result hook for getLatestShowInfo; null means no history entry could be turned into a
     * ShowInfo.
     */
    public interface ShowInfoCallback
    {
        void onResult(@Nullable ShowInfo showInfo);
    }

    /**
     * An empty or null id answers null at once on the calling thread. Otherwise the history search
     * runs on the shared executor; when nothing is found, null is posted to the main thread, and
     * when an entry exists its stored record is fetched and converted to a ShowInfo, giving null
     * if the record or its program conversion is missing.
     */
    public static void getLatestShowInfo(String showId, @NonNull final ShowInfoCallback callback)
    {
        if (TextUtils.isEmpty(showId))
        {
            callback.onResult(null);
            return;
        }

        RadioContext.getInstance().getExecutor().submit(() -> {
            ShowHistoryBiz.HistoryEntry latestHistory = findLatestShowHistory(showId);
            if (latestHistory != null)
            {
                // The matched entry's showID equals showId because of the filter in
                // findLatestShowHistory.
                PlayShowSpendService.getShowHistory(latestHistory.showID, biz -> {
                    ShowInfo showInfo = null;
                    if (biz != null)
                    {
                        ProgramShow programShow = ProgramShow.from(biz.program);
                        if (programShow != null)
                        {
                            showInfo = programShow.getShowInfo();
                        }
                    }
                    callback.onResult(showInfo);
                });

            }
            else
            {
                // Posting to the main thread keeps the not-found answer off the executor thread.
                MainThreadUtils.runOnMain(() -> {
                    callback.onResult(null);
                });
            }
        });
    }

    /**
     * Per-account follow flag, read the same way as the collected-album flag: false when unset.
     */
    public static boolean isNeedRefreshFollow()
    {
        return RadioContext.getInstance().getPrefsStore().getPreferences(
                RadioContext.getInstance().getAccountContext().getUid()).getBoolean("profile_need_refresh_follow", false);
    }

    /**
     * Writes the follow flag into the current uid's preferences with apply().
     */
    public static void setNeedRefreshFollow(boolean needRefresh)
    {
        RadioContext.getInstance().getPrefsStore().getPreferences(RadioContext.getInstance().getAccountContext().getUid()).edit().putBoolean(
                "profile_need_refresh_follow", needRefresh).apply();
    }

    /**
     * Per-account feed flag, false when unset.
     */
    public static boolean isNeedRefreshFeed()
    {
        return RadioContext.getInstance().getPrefsStore().getPreferences(
                RadioContext.getInstance().getAccountContext().getUid()).getBoolean("profile_need_refresh_feed", false);
    }

    /**
     * Writes the feed flag into the current uid's preferences with apply().
     */
    public static void setNeedRefreshFeed(boolean needRefresh)
    {
        RadioContext.getInstance().getPrefsStore().getPreferences(RadioContext.getInstance().getAccountContext().getUid()).edit().putBoolean(
                "profile_need_refresh_feed", needRefresh).apply();
    }
}
