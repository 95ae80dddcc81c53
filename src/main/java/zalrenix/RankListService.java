/*
 * Fetches the rank home page, rank detail and recent-play rank list as RequestTasks, and caches
 * home pages, detail lists and detail banners in the database. Network tasks report back to this
 * service: onTaskDone routes by task id to a handler, which checks the response, clears album
 * masks and sets the response as the result's data, and then sends the result to the caller's
 * listener. Database reads are query tasks executed through dbExecutor. Writes are write tasks
 * that save a biz object. Each load/save pair must build the same categoryID key.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankListRsp;
import EVBEBEX.GetRankPageDetailRsp;
import EVBEBEX.GetRecentPlayRankListReq;
import EVBEBEX.GetRecentPlayRankListRsp;
import EVBEBEX.RankListColumn;
import EVBEBEX.RankListItem;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.ranklist.model.RankListDetailBiz;
import com.tencent.radio.ranklist.model.RankListHomePageBiz;
import com.tencent.radio.ranklist.request.GetRankListRequest;
import com.tencent.radio.ranklist.request.GetRankPageDetailRequest;

/**
 * 榜单
 */
public class RankListService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    /**
     * Passed to database query tasks in the role this service plays for network requests.
     */
    private BizTaskResultSender dbExecutor = new BizTaskResultSender();

    /**
     * 榜单首页
     */
    public void fetchRankListHomePage(CommonInfo oldCommInfo, int key, BizResultListener listener)
    {
        // A caller's CommonInfo is reused and changed in place (isRefresh becomes 1); a null
        // argument gets a fresh one.
        CommonInfo commInfo = (oldCommInfo != null) ? oldCommInfo : new CommonInfo();
        commInfo.isRefresh = 1;

        GetRankListRequest reqData = new GetRankListRequest(commInfo, key);
        // Task id 21001 must match the case in onTaskDone, which receives the result because this
        // service is the task's listener.
        new RequestTask(21001, reqData, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioRankListService", "getRankListHomePage() is executing");
    }

    /**
     * 榜单详情
     */
    public void fetchRankListDetail(CommonInfo oldCommInfo, String columnID, int periodType, BizResultListener listener)
    {
        // Same pattern as the home page, using task id 21002 and the column and period of the
        // detail.
        CommonInfo commInfo = (oldCommInfo != null) ? oldCommInfo : new CommonInfo();
        commInfo.isRefresh = 1;

        GetRankPageDetailRequest reqData = new GetRankPageDetailRequest(commInfo, columnID, periodType);
        new RequestTask(21002, reqData, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioRankListService", "getRankListDetail() is executing, [columnID:periodType]=" + columnID + ":" + periodType);
    }

    /**
     * 最近播放总榜
     */
    public void fetchRecentPlayRankList(CommonInfo oldCommInfo, BizResultListener listener)
    {
        // isRefresh is left unchanged here, and the request is wrapped in a READ TransferRequest
        // named GetRecentPlayRankList that expects GetRecentPlayRankListRsp.
        CommonInfo commonInfo = oldCommInfo != null ? oldCommInfo : new CommonInfo();

        GetRecentPlayRankListReq req = new GetRecentPlayRankListReq(commonInfo);
        TransferRequest request = new TransferRequest("GetRecentPlayRankList", TransferRequest.Type.READ, req, GetRecentPlayRankListRsp.class);
        new RequestTask(21004, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioRankListService", "getRecentPlayRankList() is executing");
    }

    @Override
    public void onAccountChanged(AppAccount account)
    {

    }

    @Override
    public void onComplete()
    {

    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> completedTask, RequestResult result)
    {
        // After the switch, the result is sent to the listener for every id, including unknown
        // ones. A failed result therefore still reaches the caller, just without data set by a
        // handler.
        int taskId = completedTask.getId();
        switch (taskId)
        {
            case 21001:
                handleRankListHomeResult(result);
                break;
            case 21002:
                handleRankListDetailResult(result);
                break;
            case 21004:
                handleRecentPlayResult(result);
                break;
            default:
                Logger3.warn("RadioRankListService", "onTaskDone() unhandle id=" + taskId);
                break;
        }

        ((RequestTask) completedTask).sendBizResult(result);
    }

    /**最近播放总榜结果*/
    private void handleRecentPlayResult(RequestResult result)
    {
        // The response is read with getData rather than getBusiRsp. On null data or failure, the
        // result's data is left unset.
        GetRecentPlayRankListRsp data = (GetRecentPlayRankListRsp) result.getResponse().getData();
        if (data == null || !result.getSucceed())
        {
            return;
        }
        result.setData(data);
    }

    private void handleRankListDetailResult(RequestResult result)
    {
        // On failure, the code and message are logged and the result's data is left unset.
        GetRankPageDetailRsp data = (GetRankPageDetailRsp) result.getResponse().getBusiRsp();
        if (data == null || !result.getSucceed())
        {
            Logger3.error("RadioRankListService", "onGetGetRankListDetailTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        // Album masks of each item are zeroed before the response becomes the result data; a null
        // itemList is skipped.
        if (data.itemList != null)
        {
            for (RankListItem item : data.itemList)
            {
                clearAlbumMask(item);
            }
        }
        result.setData(data);
        // The response's itemUserInfo is handed to PayCacheManager only after a successful
        // response.
        PayCacheManager.getInstance().saveItemInfo(data.itemUserInfo, null, 0);
        Logger3.debug("RadioRankListService", "onGetGetRankListDetailTaskDone() result succeed");
    }

    private void handleRankListHomeResult(RequestResult result)
    {
        GetRankListRsp data = (GetRankListRsp) result.getResponse().getBusiRsp();
        if (data == null || !result.getSucceed())
        {
            Logger3.error("RadioRankListService", "onGetRankListHomePageTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            return;
        }
        if (data.columnList != null)
        {
            for (RankListColumn column : data.columnList)
            {
                // Null columns and columns without an item list are skipped rather than aborting
                // the loop.
                if (column == null || column.itemList == null)
                {
                    continue;
                }
                for (RankListItem item : column.itemList)
                {
                    clearAlbumMask(item);
                }
            }
        }
        result.setData(data);
        PayCacheManager.getInstance().saveItemInfo(data.itemUserInfo, null, 0);
        Logger3.debug("RadioRankListService", "onGetRankListHomePageTaskDone() result succeed");
    }

    /**
     * 将节目和专辑所属专辑的albumMask清零
     */
    private static void clearAlbumMask(RankListItem rankItem)
    {
        // The album of an album entry and the album of a show entry are checked separately, so an
        // item with only one chain still gets that one cleared.
        if (rankItem.rankAlbumInfo != null && rankItem.rankAlbumInfo.albumInfo != null && rankItem.rankAlbumInfo.albumInfo.album != null)
        {
            rankItem.rankAlbumInfo.albumInfo.album.albumMask = 0;
        }

        if (rankItem.rankShowInfo != null && rankItem.rankShowInfo.showInfo != null && rankItem.rankShowInfo.showInfo.album != null)
        {
            rankItem.rankShowInfo.showInfo.album.albumMask = 0;
        }
    }

    /************************************************ 以下操作为DB操作 ****************************************************************/
    public void loadRankListHomePageFromDb(int key, BizResultListener listener)
    {
        // Rows are selected by a categoryID of "unique_id" plus key; for example, key 3 gives
        // "unique_id3", the same value saveRankListHomePageToDb writes.
        RadioDBQueryTask dbTask = new RadioDBQueryTask(21011, RankListHomePageBiz.class, true, listener);
        dbTask.setSelection(dbTask.newSelection().where("categoryID=?", "unique_id" + key)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbExecutor);
        Logger3.debug("RadioRankListService", "getRankListHomePageBizFromDB() is executing");
    }

    public void saveRankListHomePageToDb(int key, final GetRankListRsp data)
    {
        // Nothing is saved when the response or its column list is null.
        if (data == null || data.columnList == null)
        {
            Logger3.debug("RadioRankListService", "saveRankListHomePageBizToDB() error, GetRankListRsp data is null");
            return;
        }

        final RankListHomePageBiz biz = new RankListHomePageBiz(data);
        biz.categoryID = "unique_id" + key;

        // The write task has no listener and gets no executor argument; its job saves the biz
        // object and returns 0.
        new RadioDBWriteTask(21012, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                Logger3.debug("RadioRankListService", "saveRankListHomePageBizToDB() is executing");
                RadioContext.getInstance().getDbService().save(biz, 5);
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void loadCategoryListFromDb(String categoryID, int periodType, BizResultListener listener)
    {
        // The key becomes "<categoryID>_<periodType>"; for example, "abc" and 2 give "abc_2",
        // matching saveCategoryListToDb.
        categoryID = categoryID + "_" + periodType;
        RadioDBQueryTask dbTask = new RadioDBQueryTask(21013, RankListDetailBiz.class, true, listener);
        dbTask.setSelection(dbTask.newSelection().where("categoryID=?", categoryID)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbExecutor);
        Logger3.debug("RadioRankListService", "getCategoryListFromDB() is executing, categoryID=" + categoryID);
    }

    public void saveCategoryListToDb(String categoryID, int periodType, final GetRankPageDetailRsp data)
    {
        // Nothing is saved without an item list, and the key is built the same way as in
        // loadCategoryListFromDb.
        if (data == null || data.itemList == null)
        {
            Logger3.debug("RadioRankListService", "saveRankListDetailBizToDB() error, RankListDetailBiz data is null");
            return;
        }

        categoryID = categoryID + "_" + periodType;
        final RankListDetailBiz biz = new RankListDetailBiz(categoryID, data);

        new RadioDBWriteTask(21014, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                Logger3.info("RadioRankListService", "saveRankListDetailBizToDB() is executing, categoryID=" + biz.categoryID);
                RadioContext.getInstance().getDbService().save(biz, 5);
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void loadDetailBannerFromDb(String categoryID, BizResultListener listener)
    {
        // The banner key uses a fixed suffix 4, so "abc" becomes "abc_4". That is the same key a
        // category list saved with periodType 4 gets in the same RankListDetailBiz table.
        categoryID = categoryID + "_" + 4;
        RadioDBQueryTask dbTask = new RadioDBQueryTask(21015, RankListDetailBiz.class, true, listener);
        dbTask.setSelection(dbTask.newSelection().where("categoryID=?", categoryID)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbExecutor);
        Logger3.debug("RadioRankListService", "getDetailBannerBizFromDB() is executing, categoryID=" + categoryID);
    }

    public void saveDetailBannerToDb(String categoryID, final GetRankPageDetailRsp data)
    {
        // The save is skipped without a banner, but the whole detail response is stored under the
        // banner key.
        if (data == null || data.banner == null)
        {
            Logger3.debug("RadioRankListService", "saveRankListDetailBizToDB() error, RankListDetailBiz data is null");
            return;
        }

        categoryID = categoryID + "_" + 4;
        final RankListDetailBiz biz = new RankListDetailBiz(categoryID, data);

        new RadioDBWriteTask(21016, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                Logger3.debug("RadioRankListService", "saveDetailBannerBizToDB() is executing, categoryID=" + biz.categoryID);
                RadioContext.getInstance().getDbService().save(biz, 5);
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }
}
