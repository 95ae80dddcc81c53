/*
 * Loads and maintains the player's comment list for one show. loadComments sends a first-page
 * request through the pipeline service, and the weakly held CommentRspCallback passes the response
 * to handleCommentList, which refills the adapter and keeps the returned CommonInfo as the paging
 * cursor. When the adapter attaches, onAttached asks the comment service for the next page with
 * that cursor, and results with id 23003 come back through handleResult. Comment totals are posted
 * on the event bus together with the show id. Comment broadcasts and dispatcher commands only
 * reach this object after register has been called.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetCommentReq
import EVBEBEX.GetCommentRsp
import EVBEBEX.ShowComment
import EVBEBEX.ShowInfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.qq.taf.jce.JceStruct
import com.tencent.app.base.business.BizResult
import com.tencent.radio.common.ui.RadioBaseFragment

import java.lang.ref.WeakReference

/**
 * Comment list view model
 */
class PlayerCommentListViewModel(fragment: RadioBaseFragment, private val mPlayerManager: PlayerManager, private val adapter: PlayerCommentAdapter) : FragmentViewModel(fragment), CommandDispatcher.CommandListener, PlayerCommentAdapter.AttachListener {

    /**
     * Paging cursor. It is reset to a fresh CommonInfo on every first-page load, replaced by the
     * CommonInfo of any response that carries one, and passed back on load-more requests.
     */
    private var commonInfo = CommonInfo()
    /**
     * This is the show whose comments are listed. It is set only through setShowInfo, and its show
     * id is used for requests, count events and matching count-update commands.
     */
    private var showInfo: ShowInfo? = null

    /**
     * Handles the comment-operation broadcast. A failure with a non-empty client message shows a
     * 1000 ms tip. For every broadcast with this action, the adapter receives the message id
     * paired with the client key.
     */
    private val commentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment" == action) {
                val tips = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg")
                if (!intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", false) && !TextUtils.isEmpty(tips)) {
                    BannerTips.showTip(this@PlayerCommentListViewModel.getContext(), 1, tips, 1000)
                }
                //Update the comment according to the msgID
                val msgID = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_id")
                val clientKey = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_key")
                adapter.updateCommentId(msgID, clientKey)
            }
        }
    }

    init {
        // Registers for the adapter's attach callback, which triggers the next-page request in
        // onAttached.
        adapter.setAttachListener(this)
    }

    fun loadComments(service: PipelineService, showInfo: ShowInfo) {
        // Without a show there is no id to request, so nothing is sent and the current list stays
        // as it is.
        if (!RadioUtil.hasShow(showInfo)) {
            Logger.error(TAG, "show is null")
            return
        }
        setShowInfo(showInfo)
        // A new CommonInfo starts paging from the beginning and discards any cursor left from a
        // previous show.
        commonInfo = CommonInfo()
        val req = GetCommentReq(commonInfo, RadioUtil.getShowId(this.showInfo), 1, null, 0, null, 0)
        // The callback holds this view model only weakly, so a response that arrives after it has
        // been collected is ignored.
        service.addRequest("GetComment", req, GetCommentRsp::class.java, CommentRspCallback(WeakReference(this)))
    }

    private fun handleCommentList(data: JceStruct?) {
        Logger.info(TAG, "onGetCommentList")
        // The cast accepts null. The adapter is cleared next in every case, so a failed response
        // leaves only the placeholder rather than stale comments.
        val rsp = data as GetCommentRsp?
        adapter.clearItems()
        if (rsp == null) {
            Logger.error(TAG, "rsp is null")
            if (adapter.countComments() == 0) {
                adapter.showPlaceholder()
            }
        } else {
            appendComments(rsp)

            // hasMore is true only when the response has a CommonInfo whose hasMore equals 1. A
            // response without CommonInfo ends paging and keeps the old cursor.
            var hasMore = false
            if (rsp.commonInfo != null) {
                commonInfo = rsp.commonInfo!!
                hasMore = commonInfo!!.hasMore.toInt() == 1
            }
            // This check runs after appending, so a response with neither hot nor regular comments
            // shows the placeholder.
            if (adapter.countComments() == 0) {
                adapter.showPlaceholder()
            }
            // The footer is only switched on here. handleLoadMore switches it off once a later
            // page reports no more.
            if (hasMore) {
                adapter.setFooterEnabled(true)
            }

            // Records a successful load and whether more pages exist, then refreshes the whole
            // list.
            adapter.setLoadMoreState(true, hasMore)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Hot comments replace the adapter contents through setItems as type 1. Regular comments are
     * then appended as type 2, so hot comments stay above the rest.
     */
    private fun appendComments(rsp: GetCommentRsp) {
        if (rsp.hots != null) {
            adapter.setItems(CommentListItem.buildCommentItems(rsp.hots!!, 1))
        }
        if (rsp.commnts != null && rsp.commnts!!.commnts != null) {
            adapter.addItems(CommentListItem.buildCommentItems(rsp.commnts!!.commnts!!, 2))
        }
        updateCommentTotal(rsp)
    }

    private fun updateCommentTotal(rsp: GetCommentRsp) {
        // A response without a comment block reports a total of 0, and that 0 is posted like any
        // other total.
        val total = if (rsp.commnts != null) rsp.commnts!!.total else 0
        // Posts the show id and total as a Pair2 event. PlayerCommentPaneViewModel copies the
        // count when the id matches its current program.
        EventBus.getInstance().postNormal(RadioEventModels.StringIntHolder.Pair2(RadioUtil.getShowId(showInfo), total))
    }

    /**
     * The field is stored even when it has no show, but the adapter only receives show info that
     * passes hasShow.
     */
    private fun setShowInfo(showInfo: ShowInfo?) {
        this.showInfo = showInfo
        if (RadioUtil.hasShow(showInfo)) {
            adapter.setShowInfo(showInfo!!)
        }
    }

    override fun handleResult(result: BizResult) {
        super.handleResult(result)
        // Every result reaches the superclass first. Only id 23003 is treated as a load-more
        // response.
        if (23003 == result.id) {
            handleLoadMore(result)
        }
    }

    private fun handleLoadMore(result: BizResult) {
        // Success needs both the result's succeed flag and a non-null GetCommentRsp. On failure
        // hasMore stays false and the adapter is told the load failed.
        val rsp = result.data as GetCommentRsp?
        val succeed = result.succeed && rsp != null
        var hasMore = false
        if (succeed) {
            // New page items are appended rather than replacing anything, so earlier pages stay in
            // the list.
            if (rsp!!.commnts != null && rsp.commnts!!.commnts != null) {
                adapter.addItems(CommentListItem.buildCommentItems(rsp.commnts!!.commnts!!, 2))
            }
            if (rsp.commonInfo != null) {
                commonInfo = rsp.commonInfo!!
                hasMore = commonInfo!!.hasMore.toInt() == 1
            }
            // Without a CommonInfo, hasMore stays false, so the footer is disabled in that case
            // too.
            if (!hasMore) {
                adapter.setFooterEnabled(false)
            }
        } else {
            Logger.info(TAG, "onLoadMore rsp is null")
        }
        adapter.setLoadMoreState(succeed, hasMore)
    }

    /**
     * Requests the next page using the stored cursor and show id, passing this object as the last
     * argument. If RadioContext has no comment service, only a log line is written.
     */
    override fun onAttached() {
        val service = service
        if (service != null) {
            service.getMoreCommentListForPlayer2(commonInfo, RadioUtil.getShowId(showInfo), true, this)
        } else {
            Logger.info(TAG, "service is null")
        }
    }

    /**
     * The service is looked up on every access rather than cached, and the result may be null.
     */
    private val service: RadioCommentService?
        get() {
            val context = RadioContext.get()
            return context.getService(RadioCommentService::class.java) as RadioCommentService?
        }

    /**
     * Commands without a bundle are ignored. Sender 15 adds a new comment and sender 11 updates
     * the count; other senders do nothing.
     */
    override fun onDispatchCommand(sender: Int, paramBundle: Bundle?) {
        if (paramBundle == null) return
        when (sender) {
            15 -> handleNewComment(paramBundle)
            11 -> handleCommentCountUpdate(paramBundle)
            else -> {}
        }
    }

    private fun handleNewComment(data: Bundle) {
        // The comment arrives as encoded bytes under COMMENT. If decoding yields null, the command
        // is dropped.
        val commentData = data.getByteArray("COMMENT")
        val comment = WupCodec.decode(ShowComment::class.java, commentData)
        val clientKey = data.getString("CLIENT_KEY")
        if (comment != null) {
            // The item is built as type 2 and labelled with the client key, the same key the
            // comment broadcast later passes to updateCommentId.
            val item = CommentListItem(2, comment)
            item.label = clientKey
            pausePlayerComment()
            adapter.addItem(item)
        }
    }

    private fun handleCommentCountUpdate(data: Bundle) {
        val showId = data.getString("KEY_SHOW_ID", null)
        // Applies only when the command's show id equals the current show id. For example,
        // commentNum 41 becomes 42, that value is posted as an event, and the adapter is rebound
        // with the show info.
        if (RadioUtil.hasShow(showInfo) && TextUtils.equals(showId, RadioUtil.getShowId(showInfo))) {
            if (showInfo != null && showInfo!!.show != null) {
                showInfo!!.show!!.commentNum = showInfo!!.show!!.commentNum + 1
                EventBus.getInstance().postNormal(RadioEventModels.StringIntHolder.Pair2(
                        RadioUtil.getShowId(showInfo), showInfo!!.show!!.commentNum))
            }
            adapter.bindShowInfo(showInfo)
        }
    }

    /**
     * Broadcasts carry the outcome of posting a comment, while dispatcher commands carry new
     * comments and count updates, so both registrations are needed.
     */
    fun register() {
        val filter = IntentFilter()
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment")
        val context = RadioContext.get()
        LocalBroadcastManager.getInstance(context.appContext).registerReceiver(commentReceiver, filter)
        CommandDispatcher.getInstance().registerListener((this), false)
    }

    fun unregister() {
        val context = RadioContext.get()
        LocalBroadcastManager.getInstance(context.appContext).unregisterReceiver(commentReceiver)
        CommandDispatcher.getInstance().registerListenerDefault(this)
    }

    /**
     * Calls refresh on the player state only when it reports enabled; otherwise it does nothing.
     */
    private fun pausePlayerComment() {
        val playerState = mPlayerManager.playerState
        if (playerState.isEnabled()) {
            playerState.refresh()
        }
    }

    /**
     * Nested class without an outer reference, so the only link to the view model is the weak one.
     */
    private class CommentRspCallback(private val reference: WeakReference<PlayerCommentListViewModel>) : PipelineRspCallback {

        override fun onDataReceived(data: JceStruct?) {
            val context = reference.get()
            context?.handleCommentList(data)
        }
    }

    companion object {

        private const val TAG = "PlayerCommentVM"
    }
}
