/*
 * Sends raw mini game bytes to the server as a write request, with the caller's listener attached
 * to the task. Each call builds a RequestTask at normal priority and runs it with this object as
 * the callback. onTaskDone then hands the result back to that task.
 */
package zalrenix

import EVBEBEX.MiniGameSendDataReq
import EVBEBEX.MiniGameSendDataRsp
import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask

class MiniGameSender : WorkerTask.Callback<RequestResult>, AccountBizService {
    override fun onAccountChanged(account: AppAccount?) {
    }

    override fun onAccountCleared() {
    }

    fun sendMiniGameData(bytes: ByteArray?, listener: BizResultListener?) {
        val request = TransferRequest("MiniGameSendData", TransferRequest.Type.WRITE, MiniGameSendDataReq(bytes), MiniGameSendDataRsp::class.java)
        val task = RequestTask(
            54001, request, listener)
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }

    override fun onTaskDone(task: WorkerTask<RequestResult>, result: RequestResult) {
        (task as RequestTask).sendBizResult(result)
    }
}
