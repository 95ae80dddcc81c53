/*
 * Sends rank and activity requests through RequestTask, tagging each one with a numeric id (48001
 * to 48003) and executing it with itself as the completion listener. onTaskDone casts the response
 * to the type that matches the id and stores it as the result data. It then copies the task's
 * extras into the result and hands it to the callback given at request time. Callers such as the
 * presenter match on the same ids.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetActiveRankListReq
import EVBEBEX.GetActiveRankListRsp
import EVBEBEX.GetAlbumActiveRankTaskPageReq
import EVBEBEX.GetAlbumActiveRankTaskPageRsp
import EVBEBEX.GetUserActiveRecordReq
import EVBEBEX.GetUserActiveRecordRsp

import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask

class RankingService : WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService {

    fun requestUserActiveRecord(commonInfo: CommonInfo?, albumId: String, callback: BizResultListener) {
        val request = TransferRequest("GetUserActiveRecord", TransferRequest.Type.WRITE, GetUserActiveRecordReq(commonInfo, albumId), GetUserActiveRecordRsp::class.java)
        val task = RequestTask(48001, request, callback)
        // True when commonInfo is null or its isRefresh byte is 1; the listener reads this back
        // from the result.
        task.extras.putBoolean("KEY_IS_REFRESH", if (commonInfo == null) true else commonInfo.isRefresh == 1.toByte())
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }

    fun requestActiveRankList(commonInfo: CommonInfo?, rankType: Int, keyId: String?, callback: BizResultListener) {
        val request = TransferRequest("GetActiveRankList", TransferRequest.Type.READ, GetActiveRankListReq(commonInfo, rankType, keyId), GetActiveRankListRsp::class.java)
        val task = RequestTask(48002, request, callback)
        task.extras.putBoolean("KEY_IS_REFRESH", if (commonInfo == null) true else commonInfo.isRefresh == 1.toByte())
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }

    fun requestAlbumActiveRankTaskPage(commonInfo: CommonInfo?, albumId: String, callback: BizResultListener) {
        val request = TransferRequest("GetAlbumActiveRankTaskPage", TransferRequest.Type.READ, GetAlbumActiveRankTaskPageReq(commonInfo, albumId), GetAlbumActiveRankTaskPageRsp::class.java)
        // Unlike the other two requests, this one puts no KEY_IS_REFRESH extra in the task.
        RequestTask(48003, request, callback).setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }

    /**
     * Null task or result is only logged, so no callback is sent.
     */
    override fun onTaskDone(task: WorkerTask<RequestResult>?, result: RequestResult?) {
        if (task == null || result == null) {
            Logger.warn(TAG, "onTaskDone task or result is null")
            return
        }
        when (task.id) {
            48001 -> {
                val response = result.response.data as? GetUserActiveRecordRsp
                if (response == null || !result.succeed) {
                    Logger.error(TAG, "onGetUserActiveRecordDone failed,[${result.resultCode}][${result.resultMsg}]")
                }
                // The data is set even when null or failed, so listeners must check succeed and
                // null themselves.
                result.data = response
            }
            48002 -> {
                val response = result.response.data as? GetActiveRankListRsp
                if (response == null || !result.succeed) {
                    Logger.error(TAG, "onGetAlbumActiveRankListDone failed,[${result.resultCode}][${result.resultMsg}]")
                }
                result.data = response
            }
            48003 -> {
                val response = result.response.data as? GetAlbumActiveRankTaskPageRsp
                if (response == null || !result.succeed) {
                    Logger.error(TAG, "onGetAlbumActiveRankTaskDone failed,[${result.resultCode}][${result.resultMsg}]")
                }
                result.data = response
            }
            else -> Logger.warn(TAG, "onTaskDone() unknown id:${task.id}")
        }
        // Every task this service executes is a RequestTask created above, so the cast holds for
        // them.
        val requestTask = task as RequestTask
        // Copies extras such as KEY_IS_REFRESH into the result so the callback can read them.
        result.putAll(requestTask.extras)
        requestTask.sendBizResult(result)
    }

    override fun onComplete() {

    }

    override fun onAccountChanged(account: AppAccount?) {

    }

    companion object {
        private const val TAG = "RankingService"
    }
}
