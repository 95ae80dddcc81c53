/*
 * Sends channel-detail and refresh-album network requests and reads, writes and prunes the cached
 * channel detail in the local database. Each operation is a task tagged with a numeric id
 * (46001–46006), and the presenter dispatches on the same ids. Network tasks call back into
 * onTaskDone, which puts the unpacked response into the result before forwarding it to the
 * caller's listener. The DB query reports through dbHelper instead. The two DB writes run lambdas
 * on write tasks that have no listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.GDTAdvReqinfo;
import EVBEBEX.GPS;
import EVBEBEX.GetChannelDetailReq;
import EVBEBEX.GetChannelDetailRsp;
import EVBEBEX.GetRefreshAlbumRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.discovery.model.ChannelDetailBiz;
import com.tencent.radio.discovery.request.GetRefreshAlbumRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelService implements AccountBizService, RequestTaskListener {
    /**
     * The DB query in getChannelDetailFromDB2 executes with this sender rather than with this
     * service, so id 46003 never reaches onTaskDone; that is why onTaskDone has no case for it.
     */
    private BizTaskResultSender dbHelper = new BizTaskResultSender();

    @Override
    public void onComplete() {

    }

    @Override
    public void onAccountChanged(AppAccount account) {

    }


    /**
     * 拉取分类详情（list）
     *
     * @param tabID    栏目ID
     * @param info     common info
     * @param listener receiver
     */
    public void getMoreChannelDetail2(String tabID, CommonInfo info, boolean isFirstTab, BizResultListener listener) {
        // Id 46002 marks a next-page request; the presenter appends its rows instead of replacing
        // them.
        requestChannelDetail(tabID, info,isFirstTab, listener, 46002);
        Logger3.debug("ChannelService", "getMoreChannelDetail() is executing");
    }

    public void getChannelDetail2(String tabID, CommonInfo info, boolean isFirstTab, BizResultListener listener) {
        // Id 46001 marks a refresh; the presenter replaces the list with the result and caches it
        // in the DB.
        requestChannelDetail(tabID, info,isFirstTab,  listener, 46001);
        Logger3.debug("ChannelService", "getChannelDetail() is executing");
    }

    private void requestChannelDetail(String tabID, CommonInfo info, boolean isFirstTab, final BizResultListener listener, int bizId) {
        // Building the request runs on the worker pool, so the GPS lookup and ad info are read off
        // the caller's thread and this method returns before anything is sent.
        RadioContext.getInstance().getWorkerPool().submit(() -> {
            GPS gps = GpsLocator.getInstance().getCurrentGps("type_geo");

            GDTAdvReqinfo advInfo = GdtReporter.getGdtRequestInfo();
            // Each channel-detail request asks for refreshed ad info by setting this flag on the
            // fetched request info.
            advInfo.refreshAdv = 1;

            // isFirstTab travels as 1 or 0. The response class given here is what
            // onGetChannelDetailDone later casts getBusiRsp() to.
            RequestTask task = new RequestTask(bizId,
                    new TransferRequest("GetChannelDetail", TransferRequest.Type.READ,
                            new GetChannelDetailReq(info, tabID, gps, 0, advInfo, FreeFlowManager.getInstance().getFreeFlowType(),isFirstTab ? 1 : 0),
                            GetChannelDetailRsp.class),
                    listener);
            // Passing this as the listener makes onTaskDone the completion callback.
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        });
    }


    /**
     * 获取最新刷新的专辑数据
     *
     */
    public void getRefreshAlbum2(CommonInfo commonInfo, String tabId, ArrayList<String> albumList, BizResultListener listener) {
        // Unlike channel detail, this request is built and executed straight on the caller's
        // thread.
        GetRefreshAlbumRequest request = new GetRefreshAlbumRequest(commonInfo, albumList, tabId);
        RequestTask task = new RequestTask(46005, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.info("ChannelService", "getRefreshAlbum() is executing ");
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> requestTask, RequestResult result) {
        // The handlers only move the response into result data. After the switch, sendBizResult
        // forwards the result for every id, including unknown ones, so any unpacking has to happen
        // before that call.
        switch (requestTask.getId()) {
            case 46001:
            case 46002:
                //fall-through
                onGetChannelDetailDone(result);
                break;
            case 46005:
                onGetRefreshAlbumDone(result);
                break;
            default:
                Logger3.warn("ChannelService", "onTaskDone unhandle id=" + requestTask.getId());
        }
        ((RequestTask) requestTask).sendBizResult(result);
    }

    private void onGetRefreshAlbumDone(RequestResult result) {
        Logger3.info("ChannelService", "onGetRefreshAlbumData ,done!");
        // This reads getData() while channel detail reads getBusiRsp(). A null response is still
        // stored and only logged, so the listener receives null data.
        GetRefreshAlbumRsp rsp = (GetRefreshAlbumRsp) result.getResponse().getData();
        result.setData(rsp);
        if (rsp == null) {
            Logger3.warn("ChannelService", "getRefreshAlbumRsp is null");
        }
    }

    private void onGetChannelDetailDone(RequestResult result) {
        GetChannelDetailRsp rsp = (GetChannelDetailRsp) result.getResponse().getBusiRsp();
        result.setData(rsp);
        Logger3.debug("ChannelService", "onGetChannelDetailTaskDone() result succeed");
    }

    public void getChannelDetailFromDB2(String tabID, BizResultListener listener) {
        // The query selects cached ChannelDetailBiz rows whose mBizID equals the tab id.
        RadioDBQueryTask task = new RadioDBQueryTask(46003, ChannelDetailBiz.class, listener);
        task.setSelection(task.newSelection().where("mBizID=?", tabID))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbHelper);
        Logger3.debug("ChannelService", "getChannelDetailFromDB() is executing, tabID=" + tabID);
    }

    public void saveChannelDetailToDB(final ChannelDetailBiz biz) {
        // A null biz or one with no response is logged and nothing is written.
        if (biz != null && biz.mRsp != null) {
            RadioDBWriteTask task = new RadioDBWriteTask(46004, null, () -> {
                Logger3.debug("ChannelService", "saveChannelDetailForDB() is executing, tabID=" + biz.mBizID);
                try {
                    // An IllegalStateException from the save is caught and logged, so the task
                    // still completes and returns 0.
                    RadioContext.getInstance().getDbService().save(biz, 5);
                } catch (IllegalStateException e) {
                    Logger3.error("ChannelService", "saveChannelDetailForDB() save " + e.getMessage());
                }
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        } else {
            Logger3.debug("ChannelService", "saveChannelDetailForDB() error, albumDetailBiz data is null");
        }
    }

    public void removeUnlikeItemFromDB(@NonNull String tabID, List<String> unlikeAlbums) {
        // An empty tab id or an empty list returns before any task is created.
        if (TextUtils.isEmpty(tabID) || ResourceUtils.isCollectionEmpty(unlikeAlbums)) {
            return;
        }

        // Read, prune and save happen inside one write task: the first cached row for the tab is
        // loaded, edited in memory and saved back. If no cached row exists, nothing is written.
        RadioDBWriteTask task = new RadioDBWriteTask(46006, null, () -> {
            SelectBuilder selection = new SelectBuilder(ChannelDetailBiz.class).where("mBizID=?", tabID);
            ChannelDetailBiz detailBiz = (ChannelDetailBiz) RadioContext.getInstance().getDbService().queryFirst(selection);
            if (detailBiz != null) {
                removeUnlikeItems(detailBiz, unlikeAlbums);

                try {
                    RadioContext.getInstance().getDbService().save(detailBiz, 5);
                } catch (IllegalStateException e) {
                    Logger3.error("ChannelService", "removeUnlikeItemForChanelFromDB() error: " + e.getMessage());
                }
            }
            return 0;
        });
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    private static void removeUnlikeItems(@NonNull ChannelDetailBiz detailBiz, @NonNull List<String> unlikeAlbums) {
        GetChannelDetailRsp rsp = detailBiz.mRsp;
        // A cached entry with no response, no detail or no row list is left untouched.
        if (rsp == null || rsp.stChannelDetail == null
                || rsp.stChannelDetail.vecCommonRow == null) {
            return;
        }

        // An explicit Iterator is used so rows can be removed while looping; removing through the
        // list inside a for-each would throw ConcurrentModificationException.
        for (Iterator itr = rsp.stChannelDetail.vecCommonRow.iterator(); itr.hasNext(); ) {
            CommonRowStruct commonRowStruct = (CommonRowStruct) itr.next();
            if (commonRowStruct == null || commonRowStruct.vecCommonItem == null) {
                continue;
            }

            for (CommonItemStruct itemStruct: commonRowStruct.vecCommonItem) {
                // Items with an empty id are skipped and can never cause a removal.
                if (TextUtils.isEmpty(itemStruct.strId)) {
                    continue;
                }
                // A single matching item removes its whole row. For example, with row [a, b] and
                // unlikeAlbums [b], the row is dropped, a included. The break is needed because
                // itr.remove() may only be called once per next().
                if (unlikeAlbums.contains(itemStruct.strId) ) {
                    itr.remove();
                    Logger3.debug("ChannelService", "remove unlike item, id=" + itemStruct.strId);
                    break;
                }
            }
        }
    }

}
