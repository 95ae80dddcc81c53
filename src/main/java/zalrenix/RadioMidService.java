/*
 * Resolves a type and id pair to a target id, caching results in a 20-entry LruCache keyed as
 * type_id. On a cache hit, fetchTargetId answers synchronously. On a miss it sends a TafMid read
 * request, whose completion goes through requestListener: onTargetIdLoaded caches the target id
 * and puts it into the result, and then the listener forwards the result to the caller's
 * BizResultListener.
 */
package zalrenix;

import EVBEBEX.TafMidReq;
import EVBEBEX.TafMidRsp;

import android.util.LruCache;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;

/**
 * 获取对象id服务，如果已经缓存了id，直接返回之，否则请求服务，返回结果
 */
public class RadioMidService implements AccountBizService
{
    private static final String TAG = "RadioMidService";

    private final LruCache<String, String> midCache = new LruCache<>(20);
    /**
     * sendBizResult runs for every task id, after onTargetIdLoaded for 17001, so callers receive
     * failures as well as successes.
     */
    private RequestTaskListener requestListener = (task, result) -> {
        switch (task.getId())
        {
        case 17001:
            onTargetIdLoaded(task, result);
            break;
        default:
            Logger3.warn(TAG, "mRequestTaskListener unhandled id=" + task.getId());
            break;
        }
        ((BizTask) task).sendBizResult(result);
    };

    @Override
    public void onAccountChanged(AppAccount account)
    {

    }

    @Override
    public void onComplete()
    {
    }

    /**
     * For example, type 3 and id abc give the key 3_abc.
     */
    private String buildCacheKey(int type, String id)
    {
        return type + "_" + id;
    }

    /**
     * 如果已经缓存了id，则直接回调bizTaskListener
     * 调用者需要判断result.getSucceed
     */
    public void fetchTargetId(int type, @NonNull String id, @NonNull BizResultListener bizTaskListener)
    {
        String key = buildCacheKey(type, id);
        String targetId = midCache.get(key);
        if(targetId != null)
        {
            BizResult result = new BizResult(17001);
            result.setSucceed(true);
            result.setData(targetId);
            bizTaskListener.onBizResult(result);
        }
        else
        {
            RequestTask idTask = new RequestTask(17001,
                    new TransferRequest("TafMid", TransferRequest.Type.READ,
                            new TafMidReq(type, id), TafMidRsp.class), bizTaskListener, true);
            // The requested id is stored in the task extras because the response is cached under
            // its own type plus this id.
            idTask.getExtras().putString("MID", id);
            idTask.setPriority(RequestTask.PRIORITY_NORMAL)
                    .execute(requestListener);
        }
    }

    private void onTargetIdLoaded(WorkerTask<RequestResult> task, RequestResult result)
    {
        TafMidRsp rsp = (TafMidRsp) result.getResponse().getData();
        if (rsp != null && result.getSucceed())
        {
            String id = ((RequestTask) task).getExtras().getString("MID");
            // The key uses rsp.type, not the requested type. The entry therefore matches the next
            // lookup only when the response carries the same type that was requested.
            String key = buildCacheKey(rsp.type, id);
            midCache.put(key, rsp.targetid);
            // Replacing the data means a network result looks like a cache hit: either way the
            // caller reads the target id string from getData.
            result.setData(rsp.targetid);
        }
        else
        {
            Logger3.error(TAG, "onGetIdTaskDone failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }
}
