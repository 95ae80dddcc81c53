/*
 * Fetches, stores and prunes AudioStrongVkey records. Network requests (task id 27007) and
 * database queries (27008) run as tasks with this object as callback. onTaskDone matches the id,
 * lets onGetStrongVkeyDone attach the response to a request result, and calls sendBizResult on the
 * task, which was built with the caller's listener. Saves (27009) and deletes (27037) run as write
 * tasks that do not call back here. An account change triggers deleteExpiredVkeys.
 */
package zalrenix;

import EVBEBEX.GetStrongVkeyRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.pay.vkey.AudioStrongVkey;
import com.tencent.radio.pay.vkey.request.GetStrongVkeyRequest;

public class StrongVkeyService implements WorkerTask.Callback, AccountBizService
{
    private static final String TAG = "Pay-StrongVkeyService";


    @Override
    public void onComplete()
    {
    }


    public void requestStrongVkey(String qid, String uin, String showid, int price, BizResultListener listener)
    {
        GetStrongVkeyRequest request = new GetStrongVkeyRequest(qid, uin, showid, price);
        // Id 27007 must match the case in onTaskDone, since that case is the only place the result
        // is processed and sent on.
        RequestTask task = new RequestTask(27007, request, listener, true);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        LegacyLogger.debug(TAG, "GetStrongVkeyReq, showId = " + uin + ", albumId = " + showid);
    }


    public void queryPayItemFromDB(final String showid, BizResultListener listener)
    {
        // Selects stored vkeys whose showId column equals showid. Id 27008 must match the case in
        // onTaskDone for the result to be sent.
        RadioDBQueryTask task = new RadioDBQueryTask(27008, AudioStrongVkey.class, listener, true);
        task.setSelection(task.newSelection().where("showId=?", showid))
                .setPriority(BizTask.PRIORITY_NORMAL).execute(this);

        LegacyLogger.debug(TAG, "getPayItemFromDB() is executing, showId=" + showid);
    }


    public void saveStrongVkeyToDB(final AudioStrongVkey vkey)
    {
        // A null vkey is ignored and no task is created.
        if (vkey != null)
        {
            new RadioDBWriteTask(27009, null, new RadioDBWriteTask.JobListener()
            {
                @Override
                public int execute()
                {
                    // An IllegalStateException from the save is logged, not thrown, and the job
                    // still returns 0.
                    try
                    {
                        //保存专门用于支付的vkey信息到db里。
                        RadioContext.getInstance().getAccountDb().save(vkey, 5);
                    }
                    catch (IllegalStateException e)
                    {
                        Logger3.error(TAG, "saveStrongVkeyToDB save " + e.getMessage());
                    }
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }


    /**
     * 删除失效的 StrongVKey 记录
     */
    public void deleteExpiredVkeys()
    {
        // The job returns whatever the delete call returns. onAccountChanged starts it on every
        // account change.
        new RadioDBWriteTask(27037, null, () -> {
            //放弃加载的时间超过6个小时的数据。
            long timeLimit = TimeCheckManager.getInstance().getServerTimeMillis() - 3600 * 6 * 1000L;
            // startTime is compared in milliseconds. The limit is server time in ms minus
            // 21,600,000 (6 hours). For example, 100,000,000 ms gives a limit of 78,400,000,
            // so rows with startTime below that are deleted.
            String deleteExpiredVkey = "startTime<" + String.valueOf(timeLimit);
            return RadioContext.getInstance().getAccountDb().delete(
                    new DeleteQuery(AudioStrongVkey.class).condition(deleteExpiredVkey));
        }) .setPriority(BizTask.PRIORITY_NORMAL).execute();
    }


    /*监听事务结束通知*/
    @Override
    public void onTaskDone(WorkerTask task, Object result)
    {
        // Ids without a case only log a warning. A new task that passes this object as callback
        // needs its own case here.
        switch (task.getId())
        {
            case 27007:
            {
                // The response is attached before sendBizResult so the listener sees it. A failed
                // result or a null response leaves the data unset.
                onGetStrongVkeyDone((RequestTask) task, (RequestResult) result);
                ((RequestTask) task).sendBizResult((RequestResult) result);
            }
            break;
            case 27008:
            {
                ((BizTask) task).sendBizResult((DBResult) result);
            }
            break;
            default:
                LegacyLogger.warn(TAG, "onTaskDone() unhandle id =" + task.getId());
        }
    }


    private void onGetStrongVkeyDone(RequestTask task, RequestResult result)
    {
        GetStrongVkeyRsp rsp = (GetStrongVkeyRsp) (result.getResponse().getBusiRsp());
        if (!result.getSucceed())
        {
            LegacyLogger.error(TAG, "onGetStrongVkeyDone() result failed, code = "
                    + result.getResultCode() + " msg = " + result.getResultMsg());
        }
        else if (rsp == null)
        {
            LegacyLogger.error(TAG, "onGetStrongVkeyDone(), rsp is null");
        }
        else
        {
            result.setData(rsp);
            LegacyLogger.debug(TAG, "onGetStrongVkeyDone() result succeed");
        }
    }


    @Override
    public void onAppAccountChanged(Object account)
    {
        // The argument is cast to AppAccount, and onAccountChanged does not use the account
        // itself.
        onAccountChanged((AppAccount) account);
    }


    public void onAccountChanged(AppAccount account)
    {
        deleteExpiredVkeys();
    }

}
