/*
 * Fetches the operation config with a read request and passes the outcome to a caller's listener.
 * requestOperationConfig runs a RequestTask with this object as its completion callback, so
 * onTaskDone gets each finished task and sends the result back through that same task.
 */
package zalrenix

import EVBEBEX.GetOperationConfigReq
import EVBEBEX.GetOperationConfigRsp
import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask

class OperationConfigRequester : WorkerTask.a<RequestResult>, AccountBizService {

    override fun onAccountChanged(account: AppAccount?) {
        // 暂不需要处理
    }

    override fun onLogout() {
        // 暂不需要处理
    }

    fun requestOperationConfig(version: String?, listener: BizResultListener?) {
        val request = TransferRequest(
                "GetOperationConfig",
                TransferRequest.Type.READ,
                GetOperationConfigReq(version),
                GetOperationConfigRsp::class.java
        )
        val task = RequestTask(55001, request, listener)
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }

    override fun onTaskDone(task: WorkerTask<RequestResult>?, result: RequestResult?) {
        // Expects a non-null result and a RequestTask; the task's extras are merged into the
        // result before the response data is lifted onto it.
        result!!.putAll((task as RequestTask).extras)

        var response = result.response
        result.data = response.data

        task.sendBizResult(result)
    }
}
