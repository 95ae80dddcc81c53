/*
 * Network service for kid mode. Each request builds a transfer request and runs it as a
 * RequestTask with a fixed id, using this service as the task callback. onTaskDone forwards every
 * result to the caller's listener. For channel tabs (54004) it first puts the response into data
 * and saves it to the blob DB that KidModeHomeViewModel reads at startup. PINs are never sent raw:
 * encryptPin hashes them together with the active account id.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetChannelNewTabReq
import EVBEBEX.GetChannelNewTabRsp
import EVBEBEX.GetTeenModeStatusReq
import EVBEBEX.GetTeenModeStatusRsp
import EVBEBEX.ModifyTeenModePinAndSetStatusReq
import EVBEBEX.ModifyTeenModePinAndSetStatusRsp
import EVBEBEX.VerifyTeenModePinAndSetStatusReq
import EVBEBEX.VerifyTeenModePinAndSetStatusRsp
import com.qq.taf.jce.HexUtil
import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask
import com.tencent.radio.common.blob.BlobType
import java.security.MessageDigest

class KidModeService : AccountBizService, WorkerTask.Callback<RequestResult> {

    companion object {
        private const val TAG = "KidModeService"
    }

    /**
     * 获取青少年模式状态。
     */
    fun requestTeenModeStatus(listener: BizResultListener?) {
        val req = GetTeenModeStatusReq()
        val rspData = GetTeenModeStatusRsp::class.java
        val request = TransferRequest("GetTeenModeStatus", TransferRequest.Type.READ, req, rspData)
        // 54001 is the id that KidModeManager.onBizResult matches.
        RequestTask(54001, request, listener).setPriority(RequestTask.PRIORITY_NORMAL)
            .execute(this)
    }

    /**
     * 修改或重置密码
     */
    fun modifyPinAndStatus(pin: String, status: Int, listener: BizResultListener?) {
        // Sent as a WRITE request, with the PIN hashed by encryptPin.
        val req = ModifyTeenModePinAndSetStatusReq(encryptPin(pin), status)
        val rspData = ModifyTeenModePinAndSetStatusRsp::class.java
        val request = TransferRequest("ModifyTeenModePinAndSetStatus", TransferRequest.Type.WRITE, req, rspData)
        RequestTask(54002, request, listener).setPriority(RequestTask.PRIORITY_NORMAL)
            .execute(this)
    }

    /**
     * 验证密码
     */
    fun verifyPinAndStatus(pin: String, status: Int, listener: BizResultListener?) {
        val req = VerifyTeenModePinAndSetStatusReq(encryptPin(pin), status)
        val rspData = VerifyTeenModePinAndSetStatusRsp::class.java
        val request = TransferRequest("VerifyTeenModePinAndSetStatus", TransferRequest.Type.READ, req, rspData)
        // 54003 identifies the verify request; KidModePwdExitVM handles its result.
        RequestTask(54003, request, listener).setPriority(RequestTask.PRIORITY_NORMAL)
            .execute(this)
    }

    /**
     * 请求频道
     */
    fun requestChannelNewTab(commInfo: CommonInfo?, listener: BizResultListener?) {
        val req = GetChannelNewTabReq(commInfo, 1)
        val rspData = GetChannelNewTabRsp::class.java
        val request = TransferRequest("GetChannelNewTab", TransferRequest.Type.READ, req, rspData)
        RequestTask(54004, request, listener).setPriority(RequestTask.PRIORITY_NORMAL)
            .execute(this)
    }

    /**
     * Takes the SHA-256 of the UTF-8 bytes of "pin+accountId" and returns it as hex. For example,
     * PIN 1234 with account 42 hashes "1234+42", so the same PIN gives a different hash for each
     * account.
     */
    private fun encryptPin(pin: String): String {
        val ctx = RadioContext.getInstance().getAccountContext()
        val accountId = ctx.activeAccountId
        val md = MessageDigest.getInstance("SHA-256")
        val str = "$pin+$accountId"
        md.update(str.toByteArray())
        val encryptPin = HexUtil.bytes2HexStr(md.digest())
        return encryptPin
    }

    override fun onTaskDone(task: WorkerTask<RequestResult>, result: RequestResult) {
        // Runs for every task. Only 54004 gets extra processing; all results are then sent to the
        // listener.
        when(task.id) {
            54004 -> doResultForChannelTab(result)
        }
        (task as RequestTask).sendBizResult(result)
    }

    private fun doResultForChannelTab(result: RequestResult) {
        // Only a GetChannelNewTabRsp is copied and saved. Otherwise data is left unchanged, and
        // nothing is stored.
        val rsp = result.response.busiRsp
        if(rsp is GetChannelNewTabRsp){
            result.data = rsp
            //保存tab数据
            saveChannelTabs(rsp)
        }
    }

    private fun saveChannelTabs(rsp: GetChannelNewTabRsp) {
        val blobService = RadioContext.getInstance().getService(UserBlobDBService::class.java)
        // Saved under TEEN_MODE_CHANNEL_TAB_DATA, the type KidModeHomeViewModel queries, so the
        // next launch shows these tabs from the cache.
        blobService?.saveBlob(BlobType.TEEN_MODE_CHANNEL_TAB_DATA, rsp)
    }

    override fun onAccountChanged(account: AppAccount?) {}

    override fun onAccountCleared() {}

}
