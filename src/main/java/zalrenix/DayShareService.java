/*
 * Sends two kinds of server requests, a share-popup query and an activity-package claim, and
 * reacts to their replies with a dialog or a banner. Each request method builds a request body and
 * starts a RequestTask with this object as the callback. onTaskDone then routes the reply by the
 * task id fixed in the request method. The popup type is kept in a single field between request
 * and reply, so each reply is shown with the type from the most recent requestSharePopup call. The
 * account callbacks do nothing.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReceiveActivityPackageReq;
import EVBEBEX.DoReceiveActivityPackageRsp;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetSharePopupReq;
import EVBEBEX.GetSharePopupRsp;
import EVBEBEX.Scheme;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;

public class DayShareService implements WorkerTask.Callback, AccountBizService
{
    /**
     * Written by requestSharePopup and read only when its reply is handled; a later call
     * overwrites it even if an earlier reply is still pending.
     */
    private int popupType;

    public DayShareService()
    {
    }

    public void requestSharePopup(DoReportV2Record record, int type)
    {
        // Stored before the task starts because the reply handler has no other way to learn which
        // type the dialog should use.
        popupType = type;
        GetSharePopupReq getSharePopupReq = new GetSharePopupReq(new CommonInfo(), record, System.currentTimeMillis());
        TransferRequest request = new TransferRequest("GetSharePopup",
                TransferRequest.Type.READ, getSharePopupReq, GetSharePopupRsp.class);

        // Id 49001 is what onTaskDone switches on to reach handleSharePopupResult, so the two
        // values must stay equal; no listener is passed, so replies only arrive through
        // onTaskDone.
        RequestTask task = new RequestTask(49001, request, null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void requestReceiveActivityPackage()
    {
        // Sent as a WRITE transfer, unlike the READ popup query, and with the current time as the
        // last argument.
        DoReceiveActivityPackageReq req = new DoReceiveActivityPackageReq(new CommonInfo(), 0, System.currentTimeMillis());
        TransferRequest request = new TransferRequest("DoReceiveActivityPackage", TransferRequest.Type.WRITE,
                req, DoReceiveActivityPackageRsp.class);
        // Id 49002 routes the reply to handleReceiveActivityResult.
        RequestTask task = new RequestTask(49002, request, null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask task, Object result)
    {
        // Any id other than the two used by the request methods is only logged, and its result is
        // dropped.
        switch (task.getId())
        {
            case 49001:
                handleSharePopupResult((RequestResult)result);
                break;
            case 49002:
                handleReceiveActivityResult((RequestResult)result);
                break;
            default:
                Logger3.warn("DayShareService", "onTaskDone() unhandle id=" + task.getId());
        }
    }

    /**
     * 感谢分享的弹框
     */
    private void handleSharePopupResult(@NonNull RequestResult result)
    {
        GetSharePopupRsp rsp = (GetSharePopupRsp)result.getResponse().getBusiRsp();
        // Success needs both a decoded body and the succeed flag; rsp is checked first, so its
        // fields below are never read when it is null.
        boolean resultSuccess = rsp != null && result.getSucceed();
        if (resultSuccess)
        {
            // The dialog needs all four conditions: hasReward equal to 1, non-empty title and
            // text, and the app in the foreground. If any one fails, the fields are only logged
            // and no dialog is shown.
            if (rsp.hasReward == 1 && !TextUtils.isEmpty(rsp.title) && !TextUtils.isEmpty(rsp.text)
                    && AppContext.getInstance().getActivityTracker().isAppInForeground())
            {
                RadioShareHelper.showShareDialog(popupType, rsp.title, rsp.text);
            }
            else
            {
                Logger3.warn("DayShareService", "hasReward =" + rsp.hasReward
                        + ",title=" + rsp.title + ",text=" + rsp.text);
            }
        }
        else
        {
            Logger3.error("DayShareService",
                    "onDayShareReceiveGiftDataTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    /**
     * 处理领取活动包的结果
     */
    private void handleReceiveActivityResult(@NonNull RequestResult result)
    {
        DoReceiveActivityPackageRsp rsp = (DoReceiveActivityPackageRsp)result.getResponse().getBusiRsp();
        // Same success rule as the popup reply: a non-null body and the succeed flag.
        boolean resultSuccess = rsp != null && result.getSucceed();
        if (resultSuccess)
        {
            if (rsp.result == null)
            {
                Logger3.warn("DayShareService", "onDoReceiveActivityTaskDone() rsp.result is null");
            }
            else
            {
                Action action = rsp.result.action;
                if (action == null)
                {
                    Logger3.warn("DayShareService", "onDoReceiveActivityTaskDone() action is null");
                    // With no action there is no scheme to link to, so nothing is shown.
                    return;
                }

                Scheme scheme = action.scheme;
                // When text or scheme URL is missing, nothing is shown and nothing is logged.
                if (!TextUtils.isEmpty(rsp.result.text) && scheme != null && !TextUtils.isEmpty(scheme.schemeURL))
                {
                    // Success banner of kind 0, shown for 2000 with a take-a-look button that
                    // opens the scheme URL.
                    BannerTips.broadcastTip(0, rsp.result.text,
                            2000, RadioUtil.getString3(R.string.take_a_look), scheme.schemeURL);
                }
            }
        }
        else
        {
            String msg = result.getResultMsg();
            Logger3.error("DayShareService",
                    "onDoReceiveActivityTaskDone() result failed, code=" + result.getResultCode() + " msg=" + msg);
            // On failure the server message is shown as a kind 1 banner for 1000, with no button
            // or link.
            BannerTips.broadcastTip(1, msg, 1000, null, null);
        }
    }

    /**
     * The service keeps no per-account state, so there is nothing to reset when the account
     * changes or is cleared.
     */
    @Override
    public void onAccountChanged(AppAccount account)
    {

    }

    @Override
    public void onAccountCleared()
    {

    }
}
