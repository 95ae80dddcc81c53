/*
 * Fetches current data for a list of show ids as a request task with id 9003. The task runs with
 * this object as its completion handler, so the reply comes back through onActionDone. On success,
 * the response's show list becomes the result data and the item user info is saved to
 * PayCacheManager. The result is then passed on through the task's sendBizResult, whether the
 * request succeeded or not. The account-service hooks hold no state and do nothing.
 */
package zalrenix;

import EVBEBEX.GetSkipShowRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.download.record.update.LocalGetSkipShowListRequest;

import java.util.ArrayList;

public class SkipShowListFetcher implements WorkerTask.OnActionDoneListener, AccountBizService {

    @Override
    public void clear() {}

    @Override
    public void onAccountSwitched(Object oldUser) {
        // Casts the old user to AppAccount; the handler it calls is empty.
        onAccountChanged((AppAccount) oldUser);
    }

    public void onAccountChanged(AppAccount oldAccount) {
    }

    public void requestSkipShowList(ArrayList<String> ids, BizResultListener listener) {
        // No request is sent, so the listener is never called back for empty or null input.
        if (ids == null || ids.isEmpty()) {
            LegacyLogger.debug("Local-UpdateService", "getUpdateShowList, showIDList is empty");
            return;
        }
        LocalGetSkipShowListRequest request = new LocalGetSkipShowListRequest(ids);
        // Id 9003 links this task to onActionDone and to LocalRecordRefresher's handler.
        new RequestTask(9003, request, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);

        LegacyLogger.debug("Local-UpdateService", "getUpdateShowList() is executing, showIDList size is " + ids.size());
    }

    @Override
    public void onActionDone(WorkerTask action, Object result) {
        try {
            switch (action.getId()) {
                case 9003:
                    onSkipShowListDone((RequestTask) action, (RequestResult) result);
                    break;
                default:
                    LegacyLogger.warn("Local-UpdateService",
                            "onActionDone unknown task id=" + action.getId());
                    break;
            }
        } catch (Exception e) {
            LegacyLogger.error("Local-UpdateService", "onActionDone() exception occurred, e=", e);
        }
    }

    private void onSkipShowListDone(RequestTask action, RequestResult result) {
        if (result.getSucceed()) {
            GetSkipShowRsp rsp = (GetSkipShowRsp) result.getResponse().getBusiRsp();
            if (rsp != null) {
                if (rsp.showList != null && !rsp.showList.isEmpty()) {
                    // Data is set only for a non-empty list; an empty list is logged and the data
                    // is left untouched here.
                    result.setData(rsp.showList);
                    LegacyLogger.debug("Local-UpdateService", "onGetUpdateShowList() succeeded returned list size is = " + rsp.showList.size());
                } else {
                    LegacyLogger.error("Local-UpdateService", "onGetUpdateShowList() but showList is empty");
                }
                // Saved whenever a response body exists, even with an empty show list.
                PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null);
            } else {
                LegacyLogger.error("Local-UpdateService", "onGetUpdateShowList() rsp is null");
            }
        } else {
            LegacyLogger.error("Local-UpdateService", "onGetUpdateShowList fail, resutlCode = " + result.getResultCode() + ", resultMsg = " + result.getResultMsg());
        }
        // Reached on success and failure alike, as long as nothing threw earlier.
        action.sendBizResult(result);
    }
}
