/*
 * Hands the recently played history kept for an anonymous user to MineRecentService for syncing,
 * then clears that local history. startSync queries all recent data with this object as the
 * listener, and onBizResult reacts by result id. A successful query that returns entries leads to
 * syncAnonymousData, a failed query clears the data, and the sync result clears it whether or not
 * the sync succeeded. Each step checks that MineRecentService exists and only logs a warning when
 * it is missing.
 */
package zalrenix;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近收听信息同步任务
 */

public class RecentSyncTask implements BizResultListener
{
    /**
     * 开始同步用户的最近播放列表
     */
    public void startSync()
    {
        Logger3.info("Recent-SyncTask", "start sync task");
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service != null)
        {
            service.queryAllRecentData(this, true);
        }
        else
        {
            Logger3.warn("Recent-SyncTask", "start sync and get anonymous recent data fail, service is null");
        }
    }

    /**
     * 上报匿名用户下的看播放历史
     *
     * @param allLocal 匿名用户下全部播放历史列表
     */
    public void syncAnonymousData(ArrayList<BizRecentData> allLocal)
    {
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service != null)
        {
            Logger3.info("Recent-SyncTask", "start sync anonymous recent data");
            service.syncAnonymousRecentData(allLocal, this, true);
        }
        else
        {
            Logger3.warn("Recent-SyncTask", "sync anonymous recent data fail, service is null");
        }
    }

    /**
     * 清除匿名用户下的播放历史
     */
    public void clearAnonymousData()
    {
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service != null)
        {
            Logger3.info("Recent-SyncTask", "start clear anonymous recent data");
            service.clearAnonymousRecentData();
        }
        else
        {
            Logger3.warn("Recent-SyncTask", "clear anonymous recent data fail, service is null");
        }
    }

    @Override
    public void onBizResult(BizResult result)
    {
        switch (result.getId())
        {
            // Handled as the result of the full-data query started by startSync.
            case 40010:
            {
                if (result.getSucceed())
                {
                    //成功，开始上报匿名用户下收听信息
                    DBResult dbResult = (DBResult) result;
                    List<?> dataList = dbResult.getDataList();
                    Logger3.info("Recent-SyncTask", "get all anonymous recent data success, size = "
                            + (dataList != null ? dataList.size() : 0));
                    // A successful query with a null or empty list stops here, so nothing is
                    // synced and nothing is cleared.
                    if (!RadioUtil.isCollectionEmpty(dataList))
                    {
                        syncAnonymousData((ArrayList<BizRecentData>) dataList);
                    }
                }
                else
                {
                    //失败，游客数据清空
                    Logger3.warn("Recent-SyncTask", "get all anonymous recent data error, "
                            + result.getResultMsg());
                    clearAnonymousData();
                }
                break;
            }
            // Handled as the result of syncAnonymousData.
            case 40013:
            {
                if (result.getSucceed())
                {
                    Logger3.info("Recent-SyncTask", "sync anonymous recent data success");
                }
                else
                {
                    Logger3.warn("Recent-SyncTask",
                            "sync anonymous recent data error, " + result.getResultMsg());
                }
                // Clearing runs on both success and failure, so anonymous entries are not kept for
                // a later retry.
                clearAnonymousData();
                break;
            }
        }
    }
}
