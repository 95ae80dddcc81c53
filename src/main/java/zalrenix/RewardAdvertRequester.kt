/*
 * Sends the reward-activity info request and the finished-watching report as TransferRequest
 * tasks, and serves as the shared completion callback for both. Each method builds a RequestTask
 * with its own command id (50001 or 50002) and the caller's listener, then executes it with this
 * object as the callback. onTaskDone copies the task's extras and the response data into the
 * result before handing it to the listener through sendBizResult. The account login and logout
 * hooks do nothing.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.DoReportFinishWatchAdvReq
import EVBEBEX.DoReportFinishWatchAdvRsp
import EVBEBEX.GetUserAdvRewardInfoReq
import EVBEBEX.GetUserAdvRewardInfoRsp

import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask
import com.tencent.radio.advert.reward.RadioGdtRewardVideoAD

class RewardAdvertRequester : WorkerTask.Callback<RequestResult>, AccountBizService {

    override fun onLogout() {
    }

    override fun onLogin(account: AppAccount?) {
    }

    override fun onTaskDone(workerTask: WorkerTask<RequestResult>?, requestResult: RequestResult?) {
        requestResult!!
        val task = workerTask as RequestTask
        // Copying the extras lets the listener of reportFinishWatchAdv read back the album ID and
        // reward info stored under EXTRA_ALBUM_ID and EXTRA_REWARD_INFO.
        requestResult.putAll(task.getExtras())
        requestResult.data = requestResult.getResponse().data
        task.sendBizResult(requestResult)
    }

    /**
     * 请求激励活动信息
     *
     * @param listener
     */
    fun requestRewardInfo(listener: BizResultListener?) {
        val req = TransferRequest(
                "GetUserAdvRewardInfo",
                TransferRequest.Type.READ,
                GetUserAdvRewardInfoReq(CommonInfo()),
                GetUserAdvRewardInfoRsp::class.java
        )

        RequestTask(50001, req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this)
    }

    /**
     * 上报看视频信息
     *
     * @param rewardInfo
     * @param albumId
     * @param showId
     * @param position
     * @param listener
     */
    fun reportFinishWatchAdv(rewardInfo: RadioGdtRewardVideoAD.ShowRewardResult, albumId: String,
                             showId: String?, position: Int,
                             listener: BizResultListener?) {
        val req = TransferRequest(
                "DoReportFinishWatchAdv",
                TransferRequest.Type.READ,
                DoReportFinishWatchAdvReq(CommonInfo(), albumId, showId, position),
                DoReportFinishWatchAdvRsp::class.java
        )

        val reportTask = RequestTask(
                50002,
                req,
                listener)
        // These extras are not part of the request body; they travel with the task and are merged
        // into the result in onTaskDone.
        reportTask.getExtras().put("EXTRA_ALBUM_ID", albumId)
        reportTask.getExtras().put("EXTRA_REWARD_INFO", rewardInfo)

        reportTask.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this)
    }
}
