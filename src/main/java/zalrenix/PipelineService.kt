/*
 * Batches several JCE requests into one Pipeline transfer and routes each reply back to the
 * callback that queued it. addRequest wraps a request in an upstream tagged with its response
 * class and callback and queues it; sendPipeline sends a snapshot of the queue as one PipelineReq
 * and then empties the queue. When the task finishes, onTaskDone matches each downstream to the
 * upstream at the same index, decodes its body and posts the callback to the main thread, then
 * hands the whole result to the RequestTask.
 */
package zalrenix

import EVBEBEX.PipelineReq
import EVBEBEX.PipelineRsp
import EVBEBEX.PipelineUpstream
import com.qq.taf.jce.JceStruct
import com.tencent.app.account.AppAccount
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.business.request.RequestTask
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.component.thread.WorkerTask

/**
 * 说明: CS投递类，用来做聚合。
 * 首先调用addRequest添加投递请求，所有的请求会缓存在mUpstreams内。
 * 其次调用sendPipeline进行实际的投递。
 */
class PipelineService : WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService {

    /**
     * Upstreams queued since the last sendPipeline; it is a plain ArrayList with no locking.
     */
    private val mUpstreams: ArrayList<PipelineUpstream>

    init {
        mUpstreams = ArrayList()
    }

    companion object {
        private val TAG = "PipelineService"
    }

    override fun onAccountChanged(account: AppAccount?) {}

    override fun onComplete() {}

    private fun clearPending() {
        mUpstreams.clear()
    }

    fun addRequest(cmd: String, req: JceStruct, rspClass: Class<out JceStruct>, callback: PipelineRspCallback) {
        mUpstreams.add(buildUpstream(cmd, req, rspClass, callback))
    }

    private fun buildUpstream(sServicename: String, busiBuff: JceStruct, rspClazz: Class<out JceStruct>, callback: PipelineRspCallback): PipelineUpstream {
        // The command is prefixed with "RadioService." and the request is serialized at queue
        // time.
        val upstream = PipelineUpstream("RadioService." + sServicename, busiBuff.toByteArray())
        // The tag carries the response class and callback through the round trip; dispatchResult
        // reads it back from the request.
        upstream.setTag(Pair<Class<out JceStruct>, PipelineRspCallback>(rspClazz, callback))

        return upstream
    }

    fun sendPipeline(id: Int, l: BizResultListener?) {
        Logger.info(TAG, "pipelineReq ,taskId=" + id)

        // Cloning the queue keeps the list inside the request intact when clearPending empties
        // mQueue below.
        var req: PipelineReq? = PipelineReq(mUpstreams.clone() as ArrayList<PipelineUpstream>)
        val transferReq = TransferRequest("Pipeline", TransferRequest.Type.READ, req,
                PipelineRsp::class.java)
        val requestTask = RequestTask(id, transferReq, l)
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this)

        // Runs after execute, so requests added from here on go into the next batch.
        clearPending()
    }

    override fun onTaskDone(workTask: WorkerTask<RequestResult>, result: RequestResult) {
        dispatchResult(result)
        (workTask as RequestTask).sendBizResult(result)
    }

    private fun dispatchResult(result: RequestResult) {
        Logger.info(TAG, "onTaskDone ,taskId=" + result.id)

        // On failure no per-request callback runs; the result still reaches sendBizResult in
        // onTaskDone.
        if (!result.succeed) {
            Logger.error(TAG, "pipelineReq failed ,errCode=" + result.resultCode + ",msg=" + result.resultMsg)
            return
        }

        val transferRsp = result.response
        val rsp = transferRsp.data as PipelineRsp?

        if (rsp == null || RadioUtil.isEmpty(rsp.downstreams)) {
            Logger.error(TAG, "rsp is null or rsp.downstreams is null ,rsp=" + rsp)
            return
        }

        val req = result.request.data as PipelineReq
        val upstreams = req.upstreams!!
        val downstreams = rsp.downstreams!!
        val size = downstreams.size
        // Downstream i is paired with upstreams[i], so replies must come back in request order and
        // with no more entries than were sent.
        for (i in 0..size - 1) {
            val downstream = downstreams[i]

            // A non-zero bizCode skips only that entry, and its callback is never called.
            if (downstream.bizCode != 0) {
                Logger.error(TAG, "cmd=" + downstream.serviceCmd + ",bizCode=" + downstream.bizCode + ",msg=" + downstream.errorMsg)
                continue
            }

            val upstream = upstreams[i]
            val pair = upstream.tag as Pair<Class<out JceStruct>, PipelineRspCallback>
            val rspBuss = WupCodec.decode(pair.first, downstream.busiBuff)
            MainThreadUtils.postToMain(PipelineResponseTask(pair, rspBuss))
        }

    }

    /**
     * Runs the queued callback on the main thread with the decoded response.
     */
    private class PipelineResponseTask(private val pair: Pair<Class<out JceStruct>, PipelineRspCallback>, private val rspBuss: JceStruct) : Runnable {

        override fun run() {
            pair.second.onDataReceived(rspBuss)
        }

    }
}
