/*
 * Fetches and updates the server's push message switches and applies two of them to local
 * notification state. requestMsgConf and setMsgConf send tasks 31007 and 31010 with this object as
 * listener. onTaskDone runs the matching handler and then sends the result to the caller's
 * listener, even for unknown ids. Conf id 6 sets RadioNotificationManager push disabled when its
 * switch is 0, and conf id 7 enables IM message push when its switch is nonzero; both are applied
 * after a successful get or a successful set. queryMsgConfFromDb and saveMsgConfToDb read and
 * write a cached MsgConfBiz in the account database, separately from the network path.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMsgConfRsp;
import EVBEBEX.SetMsgConfRsp;
import EVBEBEX.StConfItem;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.setting.MsgConfBiz;
import com.tencent.radio.setting.service.request.GetMsgConfRequest;
import com.tencent.radio.setting.service.request.SetMsgConfRequest;

import java.util.ArrayList;

public class PushSettingService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    /**
     * Executes the database query task in queryMsgConfFromDb; the network tasks run with this
     * object instead.
     */
    private BizTaskResultSender executor;

    public PushSettingService()
    {
        executor = new BizTaskResultSender();
    }

    @Override
    public void onServiceBegin(AppAccount paramAppAccount)
    {
    }

    @Override
    public void onServiceEnd()
    {
    }

    public void requestMsgConf(CommonInfo commonInfo, BizResultListener bizResultListener)
    {
        // A caller-supplied CommonInfo is modified in place (isRefresh is set to 1), and only a
        // null one is replaced with a new object.
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        // get latest setting from server
        commonInfo.isRefresh = 1;
        RequestTask bizTask = new RequestTask(31007, new GetMsgConfRequest(commonInfo), bizResultListener);
        bizTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("PushSettingService", "getMsgConf() is executing");
    }

    public void setMsgConf(int confId, int switchOn, BizResultListener bizResultListener)
    {
        SetMsgConfRequest request = new SetMsgConfRequest(null, confId, switchOn);
        RequestTask bizTask = new RequestTask(31010, request, bizResultListener);
        // The requested id and value are stored on the task because handleSetMsgConfDone reads
        // them back from the extras, with -1 meaning missing.
        bizTask.getExtras().putInt("key_conf_id", confId);
        bizTask.getExtras().putInt("key_switch_on", switchOn);
        bizTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("PushSettingService", "setPushMsgConf() is executing");
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
    {
        switch (task.getId())
        {
            case 31007:
                handleGetMsgConfDone(result);
                break;

            case 31010:
                handleSetMsgConfDone((RequestTask) task, result);
                break;
            default:
                Logger3.warn("PushSettingService", "onTaskDone() unhandle id=" + task.getId());
                break;
        }
        ((RequestTask) task).sendBizResult(result);
    }

    private void handleSetMsgConfDone(RequestTask task, RequestResult result)
    {
        // The business response may be null, and the success branch below requires it.
        SetMsgConfRsp busiRsp = (SetMsgConfRsp) result.getResponse().getBusiRsp();
        int confId = task.getExtras().getInt("key_conf_id", -1);
        int switchOn = task.getExtras().getInt("key_switch_on", -1);
        // Without a stored conf id the handler only logs: no event is posted, no local state
        // changes and no tip is shown.
        if (confId == -1)
        {
            Logger3.debug("PushSettingService", "");
        }
        else
        {
            // Three conditions must all hold: a stored switch value, a non-null response and the
            // success flag. If any fails, a warning banner is shown.
            if (switchOn != -1 && busiRsp != null && result.getSucceed())
            {
                // The change event is posted before local notification state is updated, carrying
                // the id and value that were requested.
                EventBus.getInstance().postNormal(new RadioEventModels.Range2(confId, switchOn));
                Logger3.debug("PushSettingService", "onSetMsgConfTaskDone() result succeed");
                result.setData(busiRsp);
                // This uses the same mapping as applySwitches, so confId 6 with switchOn 0 marks
                // push as disabled.
                if (confId == 6)
                {
                    RadioNotificationManager.getInstance().setPushDisabled(switchOn == 0);
                }
                if (confId == 7)
                {
                    IMNotificationHelper.setMessagePushEnabled(switchOn != 0);
                }
            }
            else
            {
                // The server's message is used when it is non-empty. A null or empty message falls
                // back to the local tip string.
                String mesgTip = !TextUtils.isEmpty(result.getResultMsg()) ?
                        result.getResultMsg() : RadioUtil.getString3(R.string.push_item_setting_tips);
                BannerTips.showWarningTip(RadioContext.getInstance().getAppContext(),
                        mesgTip);
                Logger3.warn("PushSettingService", "onSetMsgConfTaskDone() result failed, code=" + result.getResultCode()
                        + " msg=" + result.getResultMsg());
            }
        }
    }

    private void handleGetMsgConfDone(RequestResult result)
    {
        GetMsgConfRsp mConfRsp = (GetMsgConfRsp) result.getResponse().getBusiRsp();
        // On failure no data is attached and the local switches keep their previous state.
        if (mConfRsp != null && result.getSucceed())
        {
            result.setData(mConfRsp);
            applySwitches(mConfRsp);
            Logger3.debug("PushSettingService", "onGetMsgConfTaskDone() result succeed");
        }
        else
        {
            Logger3.warn("PushSettingService", "onGetMsgConfTaskDone() result failed, code=" + result.getResultCode()
                    + " msg=" + result.getResultMsg());
        }
    }

    // apply the push switches from the response
    private void applySwitches(@NonNull GetMsgConfRsp mConfRsp)
    {
        ArrayList<StConfItem> itemArrayList = mConfRsp.vecItem;
        // An empty list changes nothing. Null items are skipped, and if an id appears twice the
        // later item's value is the one left applied.
        if (!RadioUtil.isCollectionEmpty(itemArrayList))
        {
            for (StConfItem confItem : itemArrayList)
            {
                // 6: 通知开关
                if (confItem != null && confItem.confId == 6)
                {
                    RadioNotificationManager.getInstance().setPushDisabled(confItem.switchOn == 0);
                }
                // 7: 消息开关
                if (confItem != null && confItem.confId == 7)
                {
                    IMNotificationHelper.setMessagePushEnabled(confItem.switchOn != 0);
                }
            }
        }
    }

    public void queryMsgConfFromDb(BizResultListener bizResultListener)
    {
        RadioDBQueryTask bizTask = new RadioDBQueryTask(31009, MsgConfBiz.class, false, bizResultListener);
        // The query task runs through the executor field rather than this class, so onTaskDone
        // never sees id 31009.
        bizTask.setSelection(bizTask.newSelection().where("uid=?", "uid")).
                setPriority(BizTask.PRIORITY_NORMAL).execute(executor);
        Logger3.debug("PushSettingService", "getMsgConfBizFromDB() is executing");
    }


    public void saveMsgConfToDb(GetMsgConfRsp mConfRsp)
    {
        // Only a response with at least one item is written. Otherwise the method only logs and
        // the cached row is left as it was.
        if (mConfRsp != null && !RadioUtil.isCollectionEmpty(mConfRsp.vecItem))
        {
            final MsgConfBiz biz = new MsgConfBiz(mConfRsp);
            // The lambda's return value is the save result, or 0 when save throws
            // IllegalStateException. Other exceptions are not caught here.
            new RadioDBWriteTask(31008, null, () ->
            {
                int ret = 0;
                try
                {
                    long result = RadioContext.getInstance().getAccountDb().save(biz, 5);
                    Logger3.debug("PushSettingService", "saveMsgConfBizToDB() is executing save result is " + result);
                    // The long save result is narrowed to int, so a value above Integer.MAX_VALUE
                    // would wrap.
                    ret = (int) result;
                }
                catch (IllegalStateException e)
                {
                    Logger3.error("PushSettingService", "saveMsgConfBizToDB() save " + e.getMessage());
                }
                return ret;
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
        else
        {
            Logger3.debug("PushSettingService", "saveMsgConfBizToDB() error, MsgConfBiz data is null");
        }
    }
}
