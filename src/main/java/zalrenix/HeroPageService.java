/*
 * Loads the hero page from the network, reads it from and writes it to the local guest database,
 * and routes results back to callers. requestHeroPage runs a RequestTask with this service as done
 * listener; onTaskDone puts the response into the result and forwards it to the task's callback.
 * queryHeroPageFromDb runs a query whose DbQueryCallback forwards the DBResult the same way.
 * saveHeroPage stores the response under a fixed bizId. The account change and reset hooks do
 * nothing.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetHeroPageReq;
import EVBEBEX.GetHeroPageRsp;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.gloryofking.model.HeroPageDataBiz;

public class HeroPageService implements WorkerTask.OnTaskDoneListener, AccountBizService {

    private DbQueryCallback dbCallback = new DbQueryCallback();

    @Override
    public void onAccountChanged(Object oldAccount) {
        // Bridges the untyped interface hook to the AppAccount overload by a cast, so a
        // non-AppAccount argument throws ClassCastException.
        onAccountChanged((AppAccount) oldAccount);
    }

    public void onAccountChanged(AppAccount oldAccountInfo) {

    }

    @Override
    public void reset() {

    }

    /**
     * 拉取英雄榜数据
     *
     * @param commonInfo {@link CommonInfo}
     * @param callback   回调接口
     */
    public void requestHeroPage(@NonNull CommonInfo commonInfo,
                                BizResultListener callback) {
        // A READ request named GetHeroPage carries the caller's CommonInfo, and its reply is
        // parsed as GetHeroPageRsp.
        TransferRequest req = new TransferRequest("GetHeroPage", TransferRequest.Type.READ,
                new GetHeroPageReq(commonInfo),
                GetHeroPageRsp.class);

        // Task id 41001 is the case onTaskDone switches on, and the callback gets its result there
        // through sendBizResult.
        RequestTask task = new RequestTask(41001, req, callback);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.info("GloryOfKing.service", "getHeroPageRsp is executing");
    }


    /**
     * 从本地数据库查询英雄榜
     *
     * @param bizId    业务Id
     * @param callback 回调接口
     */
    public void queryHeroPageFromDb(@NonNull String bizId, BizResultListener callback) {
        // Id 41002 matches the case in DbQueryCallback.
        RadioDBQueryTask task = new RadioDBQueryTask(41002,
                HeroPageDataBiz.class, true, callback);
        // Matches rows whose bizId equals the argument; saveHeroPage always writes "HERO_PAGE_ID",
        // so that id finds saved data.
        task.setSelection(task.newSelection().where("bizId=?", bizId))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbCallback);
        Logger3.info("GloryOfKing.service", "getHeroPageRspFromDB is executing");
    }

    /**
     * 保存英雄页数据
     *
     * @param data {@link GetHeroPageRsp}
     */
    public void saveHeroPage(@NonNull GetHeroPageRsp data) {
        HeroPageDataBiz dataBiz = new HeroPageDataBiz();
        dataBiz.data = data;
        dataBiz.bizId = "HERO_PAGE_ID";
        // The write runs as task 41003 with no callback. An IllegalStateException from the save is
        // logged and swallowed, and the task returns 0 either way.
        new RadioDBWriteTask(41003, null, () -> {
            Logger3.info("GloryOfKing.service", "saveHeroPageRspToDb is excuting");
            try {
                RadioContext.getInstance().getGuestDb().save(dataBiz, 5);
            } catch (IllegalStateException error) {
                Logger3.error("GloryOfKing.service", "saveHeroPageRspToDB() error:" + error.getMessage());
            }
            return 0;
        })
                .setPriority(BizTask.PRIORITY_NORMAL).execute();
    }


    /**
     * Every finished task is cast to RequestTask and gets sendBizResult, including ids that only
     * log a warning, so the callback always hears back. Task 41001 first has its response data set
     * on the result.
     */
    @Override
    public void onTaskDone(WorkerTask task, Object result) {
        switch (task.getId()) {
            case 41001:
                handleHeroPageResult((RequestResult) result, (RequestTask) task);
                break;
            default:
                Logger3.warn("GloryOfKing.service", "onTaskDon unhandle id = " + task.getId());
                break;
        }
        RequestTask requestTask = (RequestTask) task;
        requestTask.sendBizResult((RequestResult) result);
    }

    class DbQueryCallback implements WorkerTask.OnTaskDoneListener<DBResult> {

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult result) {
            switch (task.getId()) {
                case 41002:
                    handleHeroPageDbResult();
                    break;
                default:
                    Logger3.warn("GloryOfKing.service", "onTaskDone unhandle bizId = " + task.getId());
                    break;
            }
            // As with network tasks, the DB result is forwarded whatever the id.
            BizTask bizTask = (BizTask) task;
            bizTask.sendBizResult(result);
        }
    }


    private void handleHeroPageDbResult() {
        Logger3.info("GloryOfKing.service", "onGetHeroPageRspFromDB taskDone");
    }

    /**
     * The task's extras are merged into the result, then the parsed GetHeroPageRsp becomes its
     * data, so the callback reads the response through getData.
     */
    private void handleHeroPageResult(RequestResult result, RequestTask task) {
        result.putAll(task.getExtras());
        GetHeroPageRsp rsp = ((GetHeroPageRsp) result.getResponse().getData());
        result.setData(rsp);
        Logger3.info("GloryOfKing.service", "onGetHeroPageRsp taskdone!");
    }


}
