/*
 * Reads and changes whether the user appears in the leaderboard, and mirrors the server's answer
 * in per-account preferences. Both requests run as RequestTasks with this object as the callback.
 * onTaskDone routes each finished task by its id to a handler that updates the cache before
 * forwarding the result to the caller's listener. A counter of in-flight change requests lets a
 * status query that finishes during a change be dropped, so an older server value cannot overwrite
 * the newly cached one.
 */
package zalrenix

import EVBEBEX.CheckLeaderboardAllowlistReq
import EVBEBEX.CheckLeaderboardAllowlistRsp
import EVBEBEX.CommonInfo
import EVBEBEX.ModifyLeaderboardAllowlistReq
import EVBEBEX.ModifyLeaderboardAllowlistRsp
import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask
import java.util.concurrent.atomic.AtomicInteger

/**
 * 交互相关设置
 */
class LeaderboardSettings : AccountBizService, WorkerTask.Callback<RequestResult> {

    private val pendingChangeCount = AtomicInteger(0)

    /**
     * 查询用户排行榜入口状态
     */
    fun queryLeaderboardStatus(listener: BizResultListener?) {
        val req = CheckLeaderboardAllowlistReq(CommonInfo())
        val request = TransferRequest("CheckLeaderboardAllowlist", TransferRequest.Type.READ, req, CheckLeaderboardAllowlistRsp::class.java)
        RequestTask(TASK_ID_CHECK_LEADERBOARD, request, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }


    /**
     * 设置用户排行榜入口状态
     */
    fun updateLeaderboardStatus(enable: Boolean, listener: BizResultListener?) {
        // Incremented before sending, so a query already in flight sees the pending change when it
        // completes. onSetLeaderboardStatus decrements it.
        pendingChangeCount.incrementAndGet()

        val req = ModifyLeaderboardAllowlistReq(enable)
        val request = TransferRequest("ModifyLeaderboardAllowlist", TransferRequest.Type.WRITE, req, ModifyLeaderboardAllowlistRsp::class.java)
        RequestTask(TASK_ID_MODIFY_LEADERBOARD, request, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this)
    }


    /**
     * 查询本地缓存的排行榜入口状态, false:关闭, true: 开启
     */
    fun isLeaderboardEnabled(): Boolean {
        // The flag is stored per active account and defaults to false when nothing has been
        // cached.
        val uin = RadioContext.get().accountManager.activeAccountId
        return RadioContext.get().preferenceProvider
                .getPreferences(uin).getBoolean(KEY_LEADERBOARD_ENABLE, false)
    }


    /**
     * 缓存排行榜入口状态
     */
    private fun saveLeaderboardEnabled(enable: Boolean) {
        val uin = RadioContext.get().accountManager.activeAccountId
        RadioContext.get().preferenceProvider
                .getPreferences(uin).edit().putBoolean(KEY_LEADERBOARD_ENABLE, enable).apply()
    }

    override fun onTaskDone(task: WorkerTask<RequestResult>, result: RequestResult) {
        // Tasks are matched by the ids given when they were created. Any other id is forwarded to
        // its listener untouched.
        when (task.id) {
            TASK_ID_CHECK_LEADERBOARD      -> onGetLeaderboardStatus(task, result)
            TASK_ID_MODIFY_LEADERBOARD     -> onSetLeaderboardStatus(task, result)
            else                           -> (task as RequestTask).sendBizResult(result)
        }
    }

    override fun onLogin(account: AppAccount?) {
    }

    override fun onLogout() {
    }

    private fun onGetLeaderboardStatus(workerTask: WorkerTask<RequestResult>, result: RequestResult) {
        // While a change is pending, the query result is discarded and the listener receives
        // nothing for this request.
        if (pendingChangeCount.get() > 0) {
            Logger3.debug(TAG, "onGetLeaderBoardStatus: user has changed the status")
            return
        }

        val response = result.response
        val rsp = response.data as? CheckLeaderboardAllowlistRsp
        if (result.succeed) {
            Logger3.debug(TAG, "onGetLeaderBoardStatus: isAllowed=${rsp?.isAllowed}")
            // Only isAllowed equal to 1 counts as enabled, and a missing or mistyped response body
            // caches false. On failure the cache is left as it was, but the result still reaches
            // the listener.
            saveLeaderboardEnabled(rsp != null && rsp.isAllowed == 1)
            result.setData(rsp)
        }
        (workerTask as RequestTask).sendBizResult(result)
    }

    private fun onSetLeaderboardStatus(workerTask: WorkerTask<RequestResult>, result: RequestResult) {
        // Decremented whether the request succeeded or failed, so a failed change does not block
        // later queries.
        pendingChangeCount.decrementAndGet()

        Logger3.debug(TAG, "onSetLeaderBoardStatus: code=" + result.resultCode)
        if (result.succeed) {
            val response = result.response
            val rsp = response.data as? ModifyLeaderboardAllowlistRsp
            saveLeaderboardEnabled(rsp != null && rsp.isAllowed == 1)
            result.setData(rsp)
        }
        (workerTask as RequestTask).sendBizResult(result)
    }

    companion object {
        private const val TAG = "InteractiveSettingsService"
        private const val TASK_ID_CHECK_LEADERBOARD = 14005
        private const val TASK_ID_MODIFY_LEADERBOARD = 14006
        private const val KEY_LEADERBOARD_ENABLE = "setting_personalize_leader_board_enable"
    }

}
