/*
 * Builds a paged data source for GetMsgList and wraps it so callers also get the server's view
 * time. Three lambdas drive paging: one takes each response's commonInfo as the next key and posts
 * its viewTime, one builds a request from a key, and one pulls the messages.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetMsgListReq
import EVBEBEX.GetMsgListRsp
import EVBEBEX.Message
import androidx.lifecycle.MutableLiveData

class MessageListRepository : Repository {

    fun createPagingResult(): MessageListResult {
        val viewTime = MutableLiveData<Int>()
        val result = MessageListResult(WnsRepository.createPagedSource<GetMsgListReq, GetMsgListRsp, Message, CommonInfo>(
                "GetMsgList", GetMsgListRsp::class.java, {
            // postValue is allowed from any thread; each response replaces the previous view time.
            viewTime.postValue(it.viewTime)
            it.commonInfo
        }, {
            val req = GetMsgListReq()
            req.commonInfo = it
            req
        }, {
            // A null msgList becomes an empty page.
            it.msgList.orEmpty()
        }))
        result.viewTime = viewTime
        return result
    }

    class MessageListResult(private val pagingResult: PagedDataProvider<Message, CommonInfo>) : PagedDataProvider<Message, CommonInfo> by pagingResult {
        /**
         * Assigned in createPagingResult right after construction; reading it on a result built
         * any other way throws.
         */
        lateinit var viewTime: MutableLiveData<Int>
    }
}
