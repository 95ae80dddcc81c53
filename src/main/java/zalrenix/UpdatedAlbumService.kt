/*
 * Sends the GetUpdatedAlbumBundle read request as a RequestTask and passes its outcome to the
 * caller's BizResultListener. requestUpdatedAlbum tags the task with TASK_ID_GET_UPDATED_ALBUM and
 * a refresh flag, then runs it with this service as listener. onTaskDone matches the ID, and
 * handleUpdatedAlbumResult copies the task extras into the result before sendBizResult. The
 * account callbacks are empty.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetUpdatedAlbumBundleReq
import EVBEBEX.GetUpdatedAlbumBundleRsp
import android.util.Log
import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask

class UpdatedAlbumService : AccountBizService, RequestTaskListener {

    init {
        Log.d(TAG, "init UpdatedAlbumService")
    }

    override fun onAccountChanged(account: AppAccount?) {

    }

    override fun onAccountCleared() {
    }

    override fun onTaskDone(task: WorkerTask<RequestResult>?, result: RequestResult?) {
        val id = task?.id

        // Other task IDs, including a null task, are ignored.
        if (id == TASK_ID_GET_UPDATED_ALBUM) {
            handleUpdatedAlbumResult(task, result)
        }
    }

    companion object {
        private const val TAG = "UpdatedAlbumService"
        // 请求任务 id，回调时据此识别
        private const val TASK_ID_GET_UPDATED_ALBUM = 40026
    }

    fun requestUpdatedAlbum(commonInfo: CommonInfo, bizCallback: BizResultListener) {
        val req = GetUpdatedAlbumBundleReq(commonInfo)
        val request = TransferRequest("GetUpdatedAlbumBundle", TransferRequest.Type.READ, req, GetUpdatedAlbumBundleRsp::class.java)

        val task = RequestTask(
                TASK_ID_GET_UPDATED_ALBUM, request, bizCallback
        )

        // isRefresh is a byte, so it is compared with 1 as a byte; the boolean stored here reaches
        // the caller inside the result through putAll.
        task.extras.put("key_is_refresh", commonInfo.isRefresh == 1.toByte())
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }


    private fun handleUpdatedAlbumResult(task: WorkerTask<RequestResult>?, result: RequestResult?) {
        // A null result or a result without a response is still sent to the callback, as a
        // failure, so the caller learns that the request failed.
        if (result == null || result.response == null) {
            Log.d(TAG, "onGetUpdatedAlbum: result is null")
            val failed = result ?: RequestResult(TASK_ID_GET_UPDATED_ALBUM, null, null)
            val requestTask = task as RequestTask
            failed.putAll(requestTask.extras)
            requestTask.sendBizResult(failed)
        } else {
            val response = result.response!!
            Log.d(TAG, "onGetUpdatedAlbum: resultCode ${response.resultCode}, resultMsg ${response.resultMsg}")
            // On success the data set on the result is the response's busiRsp; resultCode is only
            // logged and is not checked.
            result.setData(response.busiRsp)
            val requestTask = task as RequestTask
            result.putAll(requestTask.extras)
            requestTask.sendBizResult(result)
        }
    }
}
