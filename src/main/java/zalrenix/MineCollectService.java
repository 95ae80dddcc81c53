/*
 * Fetches the user's collect page from the server, caches it in the account database and edits the
 * cached copy. Network reads run as RequestTask 42001 with this service as the handler. onTaskDone
 * post-processes that id through handleGetCollectResult and then passes every result to the
 * caller's listener. Database reads return through the shared DbResultListener. Saves and the two
 * removals run as RadioDBWriteTask jobs. Each removal loads the stored CollectPageRspBiz by user
 * id, drops the first matching entry, and queues a fresh save through saveCollectAlbums. Ids 42001
 * to 42005 tell the tasks apart.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectPageReq;
import EVBEBEX.GetCollectPageRsp;
import EVBEBEX.UserCollectItem;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.mine.model.CollectPageRspBiz;

import java.util.Iterator;

/**
 * 我的收藏服务
 */
public class MineCollectService implements AccountBizService, RequestResultHandler {

    private static final String TAG = "MineCollectService";

    // db回调
    private DbResultListener dbCallback = new DbResultListener();

    @Override
    public void onAccountLogin(AppAccount account) {
        LegacyLogger.verbose(TAG, "Service begins");
    }

    @Override
    public void onComplete() {
        LegacyLogger.verbose(TAG, "Service ends");
    }

    /**
     * 保存个人中心的收藏专辑列表
     *
     * @param collectPageInfo 个人中心的收藏列表
     */
    public void saveCollectAlbums(final CollectPageRspBiz collectPageInfo, BizResultListener bizresultlistener) {
        // saveResult stays 0 when getting the account db or saving throws IllegalStateException,
        // so the listener then receives 0. Otherwise the long returned by save is narrowed to int.
        BizTask task = new RadioDBWriteTask(42002, bizresultlistener,
                () -> {
                    long saveResult = 0;
                    try {
                        Db accountDb = RadioContext.getInstance().getAccountDb();
                        saveResult = accountDb.save(collectPageInfo, 5);
                        Logger3.info(TAG, "saveCollectAlbumList is success");
                    } catch (IllegalStateException e) {
                        Logger3.error(TAG, "saveCollectAlbumList save " + e.getMessage());
                    }

                    return (int) saveResult;
                });

        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 从服务器获取个人中心收藏专辑列表
     *
     * @param commonInfo 自定义公共字段
     * @param userId 用户id
     * @param bizResultListener 获取个人中心的收藏列表回调
     */
    public void getCollectAlbum(CommonInfo commonInfo, String userId, BizResultListener bizResultListener, String tag, int pageNumber) {
        // Same as getCollectAlbumPage with cacheOnly set to false.
        getCollectAlbumPage(commonInfo, userId, bizResultListener, tag, pageNumber, false);
    }

    /**
     * 从服务器获取个人中心收藏专辑列表
     *
     * @param commonInfo 自定义公共字段
     * @param userId 用户id
     * @param bizResultListener 获取个人中心的收藏列表回调
     */
    public void getCollectAlbumPage(CommonInfo commonInfo, String userId, BizResultListener bizResultListener, String tag, int pageNumber, boolean cacheOnly) {
        // Id 42001 is the value onTaskDone matches to run handleGetCollectResult. Passing this to
        // execute makes this service the task's result handler. cacheOnly is handed to RequestTask
        // unchanged.
        RequestTask task = new RequestTask(42001,
                new TransferRequest("GetCollectPage", TransferRequest.Type.READ,
                        new GetCollectPageReq(commonInfo, userId, pageNumber),
                        GetCollectPageRsp.class),
                bizResultListener, cacheOnly);

        // 执行任务
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        Logger3.info(TAG, "getCollectAlbum is executing");
    }

    /**
     * 获取我的专辑
     *
     * @param userId 用户id
     */
    public void getCollectAlbumListFromDB(String userId, BizResultListener bizresultlistener) {
        // Selects the stored page whose id column equals userId. The result reaches
        // bizresultlistener through dbCallback, which calls sendBizResult on the task.
        RadioDBQueryTask queryTask = new RadioDBQueryTask(42003, CollectPageRspBiz.class, bizresultlistener);
        queryTask.setSelection(queryTask.newSelection().where("id=?", userId)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);

        Logger3.info(TAG, "getCollectAlbumListFromDB is executing");
    }

    /**
     * 删除收藏的专辑
     *
     * @param userId 用户id
     * @param album 收藏的专辑
     */
    public void removeCollectAlbum(String userId, Album album) {
        // A null listener means no caller hears about the outcome. The lambda returns 0 on every
        // path, whether or not an entry was removed.
        RadioDBWriteTask task = new RadioDBWriteTask(42004, null, () -> {
            Db accountDb = RadioContext.getInstance().getAccountDb();

            // Nothing stored for this user, or a page with no item list, ends the job with no
            // write.
            CollectPageRspBiz biz = (CollectPageRspBiz) accountDb.query(new SelectBuilder(CollectPageRspBiz.class).where("id=?", userId));
            if (biz == null || biz.rsp == null || biz.rsp.userCollectItemList == null) {
                return 0;
            }

            boolean removed = false;
            // Removal goes through the iterator so the list can shrink mid-loop. The break stops
            // at the first matching album, so any later duplicates stay in the list.
            for (Iterator<UserCollectItem> it = biz.rsp.userCollectItemList.iterator(); it.hasNext(); ) {
                UserCollectItem item = it.next();
                if (item == null) {
                    continue;
                }

                // Items without albumInfo cannot match an album and are skipped.
                if (item.albumInfo == null) {
                    continue;
                }

                if (RadioUtil.isSameAlbum(item.albumInfo.album, album)) {
                    it.remove();
                    removed = true;
                    break;
                }
            }

            if (removed) {
                // The edited page is saved by queuing a second write task. When no item matched,
                // nothing is written.
                saveCollectAlbums(biz, null);
            }

            return 0;
        });

        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 删除收藏的电台
     *
     * @param userId 用户id
     * @param broadcast 收藏的电台
     */
    public void removeCollectBroadcast(String userId, BroadcastInfo broadcast) {
        // Mirrors removeCollectAlbum, but compares broadcastInfo. broadcastInfo is passed to
        // isSameBroadcast without a null check.
        RadioDBWriteTask task = new RadioDBWriteTask(42005, null, () -> {
            Db accountDb = RadioContext.getInstance().getAccountDb();

            CollectPageRspBiz biz = (CollectPageRspBiz) accountDb.query(new SelectBuilder(CollectPageRspBiz.class).where("id=?", userId));
            if (biz == null || biz.rsp == null || biz.rsp.userCollectItemList == null) {
                return 0;
            }

            boolean removed = false;
            for (Iterator<UserCollectItem> it = biz.rsp.userCollectItemList.iterator(); it.hasNext(); ) {
                UserCollectItem item = it.next();
                if (item == null) {
                    continue;
                }

                if (RadioUtil.isSameBroadcast(item.broadcastInfo, broadcast)) {
                    it.remove();
                    removed = true;
                    break;
                }
            }

            if (removed) {
                saveCollectAlbums(biz, null);
            }

            return 0;
        });

        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workertask, RequestResult requestresult) {
        // Only the collect-page request gets extra handling. The result is then forwarded for
        // every task id, including after a failed post-processing step.
        switch (workertask.getId()) {
            case 42001:
                handleGetCollectResult(requestresult);
                break;
            default:
                break;
        }
        ((RequestTask) workertask).sendBizResult(requestresult);
    }

    private void handleGetCollectResult(RequestResult requestresult) {
        // On failure or a null busiRsp, it logs the code and message and returns without calling
        // setData. The listener then receives the result without the response set as its data.
        GetCollectPageRsp rsp = (GetCollectPageRsp) requestresult.getResponse().getBusiRsp();
        if (rsp == null || !requestresult.getSucceed()) {
            Logger3.error(TAG, "onGetCollectAlbumTaskDone() result failed, code=" + requestresult.getResultCode() + " msg="
                    + requestresult.getResultMsg());
            return;
        }

        requestresult.setData(rsp);
        Logger3.debug(TAG, "onGetCollectAlbumTaskDone() result succeed");
    }

    /**
     * The switch has only a default branch, so every database result is forwarded to the finishing
     * task's listener unchanged.
     */
    static class DbResultListener implements WorkerTask.OnTaskFinishedListener<DBResult> {
        private DbResultListener() {
        }

        @Override
        public void onTaskFinished(WorkerTask<DBResult> workertask, DBResult result) {
            switch (workertask.getId()) {
                default:
                    ((BizTask) workertask).sendBizResult(result);
                    break;
            }
        }
    }
}
