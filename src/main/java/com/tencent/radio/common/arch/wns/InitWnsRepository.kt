/*
 * Configures WnsRepository with three parts: a cache channel factory backed by the local database,
 * a transfer agent that sends requests as RequestTasks, and the app's IO executor for cache work.
 * Cached replies are stored one row per type key in WnsBlobCacheTable. Global channels use the
 * guest database and all others use the account database. A network request is wrapped in
 * WnsRepositoryTransferRequest, which carries the caller's callback. ResultCallback reads that
 * callback back out of the finished BizResult and turns the result into a success or error
 * AgentResponse.
 */
package com.tencent.radio.common.arch.wns

import android.content.Context
import androidx.annotation.Keep
import com.qq.taf.jce.JceStruct
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.db.Db
import com.tencent.component.db.annotation.Column
import com.tencent.component.db.annotation.Id
import com.tencent.component.db.annotation.Table
import com.tencent.component.thread.WorkerTask
import zalrenix.AgentChannelFactory
import zalrenix.AgentRequest
import zalrenix.AgentResponse
import zalrenix.AgentService
import zalrenix.BizResultListener
import zalrenix.DeleteQuery
import zalrenix.RadioContext
import zalrenix.RequestTaskListener
import zalrenix.SelectBuilder
import zalrenix.TransferAgent2
import zalrenix.WnsRepository
import kotlin.jvm.JvmStatic

object InitWnsRepository {
    @JvmStatic
    fun initialize(context: Context) {
        WnsRepository.WnsRepositoryCompanion.configure(WnsRepository.WnsRepositoryBuilder()
                .setBlobCacheStrategyFactory(WnsAgentFactory())
                .setTransferAgent(RadioTransferAgent())
                .setCacheStrategyExecutor(RadioContext.getInstance().getIoExecutor()))
    }

    @Table
    class WnsBlobCacheTable {
        @Id private var type: String? = null
        @Column var value: JceStruct? = null
            private set

        @Keep
        constructor()
        constructor(type: String, value: JceStruct){
            this.type = type
            this.value = value
        }
    }

    private class WnsAgentFactory : AgentChannelFactory {

        /**
         * Each call creates a new BlobCacheAgent, where the type string becomes its cache key and
         * global picks the database.
         */
        override fun <RequestType, ReplyType> createChannel(type: String, global: Boolean): AgentService<RequestType, ReplyType> {
            return BlobCacheAgent<RequestType, ReplyType>(global, type)
        }

        class BlobCacheAgent<RequestType, ReplyType>(private val global: Boolean,
                                                                       private val type: String
        ): AgentService<RequestType, ReplyType>() {
            /**
             * This is a getter rather than a stored value, so the database is resolved again on
             * every request and reply instead of being fixed at creation.
             */
            private val db : Db
                get() = if (global) {
                    RadioContext.getInstance().guestDb
                } else {
                    RadioContext.getInstance().accountDb
                }

            override fun handleRequest(request: AgentRequest<RequestType, ReplyType>, callback: (AgentResponse<ReplyType>) -> Unit) {
                // Finds the row whose type equals this channel's type. Casting blob.value to
                // ReplyType is unchecked, so a stored struct of another class fails only where the
                // caller uses it.
                val blob = db.findFirst<WnsBlobCacheTable>(SelectBuilder(WnsBlobCacheTable::class.java)
                        .where("type=?", type))

                val resp = if (blob != null && blob.value != null) {
                    // If success() returns null, the elvis operator falls back to the same
                    // not-found error as a missing row.
                    AgentResponse.factory.success(blob.value as ReplyType) ?: AgentResponse.factory.error(-1, "not found")
                } else {
                    AgentResponse.factory.error<ReplyType>(-1, "not found")
                }

                callback.invoke(resp)
            }

            /**
             * A non-null reply overwrites this type's row and returns. A null reply deletes the
             * row, so the next handleRequest reports not found.
             */
            override fun sendReply(request: AgentRequest<RequestType, ReplyType>, reply: ReplyType?) {
                if (reply != null) {
                    // The reply must be a JceStruct; any other type throws ClassCastException
                    // here.
                    db.save(WnsBlobCacheTable(type, reply as JceStruct))
                    if (reply != null){
                        return
                    }
                }

                db.deleteWhere(DeleteQuery(WnsBlobCacheTable::class.java).where("type=?", type))
            }

        }

    }

    private class RadioTransferAgent : TransferAgent2 {
        private val resultCallback = ResultCallback()
        private val taskCallback = TaskResultSender()

        @Suppress("UNCHECKED_CAST")
        override fun <RequestType, ReplyType> transfer(request: AgentRequest<RequestType, ReplyType>, callback: (AgentRequest<RequestType, ReplyType>, AgentResponse<ReplyType>) -> Unit) {
            val isOffline = !RadioContext.getInstance().accountContext.isLogin
            // A request that needs login fails at once with code -1 while no account is logged in,
            // and never becomes a network task.
            if (request.requireLogin && isOffline) {
                callback.invoke(request, AgentResponse.factory.error(-1, "can't send request:${request.command} before login"))
                return
            }

            // ResultCallback later casts the result's request back to
            // WnsRepositoryTransferRequest, which is why the wrapper must be the request passed
            // here.
            val task = RequestTask(-1,
                    WnsRepositoryTransferRequest<RequestType, ReplyType>(request, callback) as TransferRequest,
                    resultCallback,
                    true)

            task.setPriority(RequestTask.PRIORITY_NORMAL)
            // TaskResultSender hands the task's finished result to RequestTask.sendBizResult.
            task.execute(taskCallback)
        }

        /**
         * Keeps the AgentRequest and callback alongside the transfer data so the result can reach
         * the right caller; isWrite selects WRITE or READ.
         */
        private class WnsRepositoryTransferRequest<RequestType, ReplyType>(val agentRequest: AgentRequest<RequestType, ReplyType>,
                             val callback: (AgentRequest<RequestType, ReplyType>, AgentResponse<ReplyType>) -> Unit)
            : TransferRequest (
            agentRequest.command,
            if (agentRequest.isWrite) TransferRequest.Type.WRITE else TransferRequest.Type.READ,
            agentRequest.request as JceStruct,
            agentRequest.responseType as Class<JceStruct>
        ) {
            /**
             * The Class<JceStruct> cast above is unchecked, so this check is what rejects a
             * response type that is not a JceStruct, with IllegalArgumentException.
             */
            init {
                if (!JceStruct::class.java.isAssignableFrom(agentRequest.responseType)) {
                    throw IllegalArgumentException("responseType:${agentRequest.responseType.toString()} must be JceStruct")
                }
            }
        }

        private class ResultCallback : BizResultListener {
            override fun onBizResult(result: BizResult?) {
                val result = result as RequestResult
                val request = result.getRequest() as WnsRepositoryTransferRequest<JceStruct, JceStruct>
                val responseType = request.responseType
                val response = result.response
                // Class.cast returns null when there is no response or no data, and throws
                // ClassCastException if the data is of another class.
                val data = responseType.cast(response?.data)
                val callback = request.callback
                val agentRequest = request.agentRequest

                var agentResponse = if (data != null){
                    AgentResponse.factory.success(data)
                } else {
                    null
                }
                if (agentResponse == null) {
                    // Example: resultCode 0 with no data becomes error -1, so an error response
                    // never carries 0, and a null message becomes "unknown failure".
                    agentResponse = AgentResponse.factory.error(if (result.resultCode != 0) result.resultCode else -1, result.resultMsg ?: "unknown failure")
                }

                callback.invoke(agentRequest, agentResponse)
            }

        }

        private class TaskResultSender : RequestTaskListener {
            override fun onTaskDone(task: WorkerTask<RequestResult>?, result: RequestResult?) {
                (task as RequestTask).sendBizResult(result)
            }
        }

    }
}
