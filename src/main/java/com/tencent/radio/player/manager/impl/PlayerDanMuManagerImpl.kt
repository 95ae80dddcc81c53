/*
 * Supplies the bullet comment to show at each playback time for the current show, fetches comments
 * from RadioCommentService window by window, and caches them by relative time. getPanelAt() drives
 * everything: it records the play time, returns the cached or pending comment, and uses the
 * fetched intervals and the outstanding request to decide whether to fetch the next window.
 * onBizResult() adds accepted responses to the map and the interval list. Comments added locally
 * (anchor recommendation, anchor words, broadcast fake comments) are returned once, ahead of the
 * timeline. start() and release() register and unregister the broadcast receiver.
 */
package com.tencent.radio.player.manager.impl

import EVBEBEX.GetBulletScreenRsp
import EVBEBEX.ShowComment
import EVBEBEX.User
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.process.StateInspector
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.IPlayController
import zalrenix.BizResultListener
import zalrenix.PanelDataSource
import zalrenix.IntRange2
import zalrenix.Logger3
import zalrenix.RadioCommentService
import zalrenix.RadioContext
import zalrenix.RadioUtil
import zalrenix.ShowCommentItem2
import java.io.Serializable

@MainThread
class PlayerDanMuManagerImpl(private val mPlayController: IPlayController<IProgram>) : BizResultListener, PanelDataSource {
    /**
     * Anchor words are added at most once per show; reset() clears this flag.
     */
    private var anchorWordsSent = false
    /**
     * Keyed by relativeTime, so at most one comment per time value; a later put at the same time
     * replaces the earlier one.
     */
    private val danmuMap = HashMap<Int, ShowCommentItem2>()
    /**
     * Most recent locally added comment. pendingDanmu marks it as not yet returned by
     * getPanelAt(), and a newer local add replaces it before it is shown.
     */
    private var currentDanmu: ShowCommentItem2? = null
    private var currentInterval: IntRange2? = null
    private val inspector = DanMuManagerInspector()
    /**
     * Time ranges already fetched; needRequestData() looks up the play time here.
     */
    private val mDanMuIntervalList = ArrayList<IntRange2>()
    /**
     * Start time of the outstanding request, or -1 when none; a response is accepted only if its
     * key_start_time equals this value.
     */
    private var mLastRequestTime = -1
    private var pendingDanmu = false
    /**
     * Last time passed to getPanelAt(); the cooldown and request logic read it.
     */
    private var playTime = 0
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && "com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_add_fake_danmu" == intent.action) {
                handleFakeDanmuIntent(intent)
            }
        }
    }

    /**
     * Holds the show id and state in volatile fields; fillData() copies both from another instance
     * of this class and ignores any other data.
     */
    private class DanMuManagerInspector : StateInspector() {
        @Volatile
        var mShowID: String? = null
        @Volatile
        var mDanMuState = -1

        init {
            register(false)
        }

        override val key: String get() {
            return "KEY_DANMU"
        }

        override fun fillData(data: Any) {
            if (data is DanMuManagerInspector) {
                this.mShowID = data.mShowID
                this.mDanMuState = data.mDanMuState
            }
        }
    }

    /**
     * Adds nothing unless getOwner() finds an owner; the comment uses type 999 and a string
     * formatted with the owner's nickname.
     */
    private fun addAnchorRecommend() {
        val owner = this.getOwner()
        if (owner != null) {
            val comment = ShowComment()
            comment.owner = owner
            comment.type = 999
            comment.text = RadioUtil.getFormattedString(R.string.day_share_anchor_recommend, owner.nickname)
            this.addDanmuComment(comment)
        }
    }

    private fun addAnchorWordsItem(word: String?) {
        if (!TextUtils.isEmpty(word)) {
            Logger3.info(TAG, "addAnchorWordsItem() word is " + word)
            val comment = ShowComment()
            val owner = this.getOwner()
            if (owner != null) {
                comment.owner = owner
            }
            // The prefix depends on whether the owner has a user uid; if getOwner() returns null,
            // the owner field is left as constructed.
            comment.text = RadioUtil.getString(if (RadioUtil.hasUserUid(comment.owner)) R.string.comment_singer_words_prefix else R.string.comment_anchor_words_prefix) + word
            this.addDanmuComment(comment)
        }
    }

    private fun addComments(comments: ArrayList<ShowComment>) {
        for (comment in comments) {
            this.danmuMap.put(comment.relativeTime, ShowCommentItem2(comment))
        }
    }

    /**
     * Besides becoming the single pending comment, the item is stored in the map, so it can be
     * returned again when playback reaches its relativeTime.
     */
    private fun addDanmuComment(comment: ShowComment?) {
        if (comment != null) {
            val item = ShowCommentItem2(comment)
            this.currentDanmu = item
            this.pendingDanmu = true
            this.danmuMap.put(comment.relativeTime, item)
        }
    }

    // Merges every stored interval that overlaps the new one before storing it
    private fun addInterval(interval: IntRange2) {
        var merged = interval
        val iterator = this.mDanMuIntervalList.iterator()
        while (iterator.hasNext()) {
            val combined = IntRange2.intersect(iterator.next(), merged)
            if (combined != null) {
                iterator.remove()
                merged = combined
            }
        }

        this.mDanMuIntervalList.add(merged)
    }

    private fun getDanmuAt(time: Int): ShowCommentItem2? {
        return this.danmuMap.get(time)
    }

    private fun findInterval(time: Int): IntRange2? {
        for (range in this.mDanMuIntervalList) {
            if (IntRange2.contains(range, time)) {
                return range
            }
        }

        return null
    }

    /**
     * Returns null unless the playing program is a valid show whose id matches the tracked show
     * id.
     */
    private fun getOwner(): User? {
        var owner: User? = null
        val show = ProgramShow.from(this.mPlayController.getCurrentProgram())
        if (show != null && show.checkValid()) {
            if (RadioUtil.isSameProgramId(this.inspector.mShowID, show)) {
                owner = show.getShowInfo().show!!.owner
            }
        }

        return owner
    }

    private fun onGetDanmu(result: BizResult) {
        Logger3.info("DanmuManager", "onGetDanmu() getSucceed is " + result.getSucceed())
        if (result.getSucceed()) {
            val rsp = result.getData() as GetBulletScreenRsp?
            val reqStartTime = result.getInt("key_start_time", -1)
            // Drops failed, empty and stale responses; a response whose start time differs from
            // mLastRequestTime belongs to a superseded request.
            if (rsp != null && reqStartTime == this.mLastRequestTime) {
                if (!RadioUtil.isCollectionEmpty(rsp.commnts)) {
                    // The recommendation becomes the pending comment first. If anchor words follow
                    // in the same response, they replace it, since only one pending comment is
                    // held.
                    this.addAnchorRecommend()
                    this.addComments(rsp.commnts!!)
                }

                if (!this.anchorWordsSent) {
                    this.addAnchorWordsItem(rsp.sendWord)
                    this.anchorWordsSent = true
                }

                val danmuRange2 = IntRange2(rsp.startTime, rsp.endTime)
                Logger3.debug("DanmuManager", "onGetDanmu() start " + rsp.startTime + " end " + rsp.endTime + "; total = " + rsp.total + " ; mode = " + rsp.mode)
                this.addInterval(danmuRange2)
                // Clearing the marker ends the cooldown, so a later getPanelAt() can request the
                // following window.
                this.mLastRequestTime = -1
            }
        }
    }

    private fun handleFakeDanmuIntent(intent: Intent) {
        val showId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_extra_comment_show_id")
        val comment: Serializable? = intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_extra_comment_data")
        if (TextUtils.equals(showId, this.inspector.mShowID) && comment is ShowComment) {
            Logger3.debug(TAG, "add fake danmu")
            this.addDanmuComment(comment)
        }
    }

    /**
     * True while a request is outstanding and the play time is less than 10 past its start. For
     * example, a request from 100 blocks new requests at 105 but not at 110. A start ahead of the
     * play time gives a negative gap, which also counts as cooldown.
     */
    private fun isInRequestCooldown(): Boolean {
        return this.mLastRequestTime >= 0 && this.playTime - this.mLastRequestTime < 10
    }

    /**
     * Also stores the covering interval in currentInterval for requestDanmuData(). It fetches when
     * no interval covers the play time, or when fewer than 10 remain before the covering
     * interval's max, in both cases only outside cooldown. For example, with [0, 60], play time 52
     * triggers a fetch and 40 does not.
     */
    private fun needRequestData(): Boolean {
        var needRequest = true
        this.currentInterval = this.findInterval(this.playTime)
        if (this.currentInterval == null) {
            Logger3.info("DanmuManager", "needRequestData() no interval contains this time")
            if (this.isInRequestCooldown()) {
                needRequest = false
            }
        }
        else if (this.currentInterval!!.max - this.playTime >= 10 || this.isInRequestCooldown()) {
            needRequest = false
        }

        return needRequest
    }

    private fun registerReceiver3() {
        val filter = IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_add_fake_danmu")
        LocalBroadcastManager.getInstance(RadioContext.get().getAppContext()).registerReceiver(this.mBroadcastReceiver, filter)
    }

    private fun requestDanmuData() {
        val curShowID = this.inspector.mShowID
        if (!TextUtils.isEmpty(curShowID)) {
            val commentService = RadioContext.get().getService(RadioCommentService::class.java)
            if (commentService != null) {
                // Inside a covered interval the fetch starts at its max so the windows join up;
                // otherwise it starts at the play time. The marker is set before the call, so the
                // response is compared against it even if it arrives during the call.
                val startTime = if (this.currentInterval == null) this.playTime else this.currentInterval!!.max
                this.mLastRequestTime = startTime
                Logger3.info("DanmuManager", "requestDanmuData() mLastRequestTime = " + this.mLastRequestTime)
                commentService.getDanmu2(null, curShowID, this.mLastRequestTime, true, this)
            }
        }
    }

    /**
     * Clears cached comments, intervals, the request marker and the flags but keeps the show id,
     * then calls saveState() on the inspector.
     */
    fun reset() {
        this.currentDanmu = null
        this.pendingDanmu = false
        this.danmuMap.clear()
        this.mDanMuIntervalList.clear()
        this.mLastRequestTime = -1
        this.playTime = 0
        this.inspector.mDanMuState = -1
        this.anchorWordsSent = false
        this.currentInterval = null
        this.inspector.saveState()
    }

    private fun unregisterReceiver3() {
        LocalBroadcastManager.getInstance(RadioContext.get().getAppContext()).unregisterReceiver(this.mBroadcastReceiver)
    }

    private fun updateShowId(showId: String?) {
        this.inspector.mShowID = showId
        this.inspector.saveState()
    }

    fun release() {
        this.unregisterReceiver3()
    }

    /**
     * reset() runs before the new id is stored, so no comment or interval of the previous show
     * remains; an unchanged id leaves everything as it is and only logs.
     */
    override fun changeCurrentShow(showId: String?) {
        if (!TextUtils.equals(this.inspector.mShowID, showId)) {
            this.reset()
            this.updateShowId(showId)
            return
        }

        Logger3.warn("DanmuManager", "changeCurrentShow() showID is not change")
    }

    fun start() {
        this.registerReceiver3()
    }

    override fun onBizResult(result: BizResult?) {
        if (result != null) {
            // Only results with id 23002 reach onGetDanmu(); all others are ignored.
            if (result.getId() == 23002) {
                this.onGetDanmu(result)
            }
        }
    }

    /**
     * playTime is set first because needRequestData() reads it. Returns null when nothing is
     * stored at this time and nothing is pending; the fetch check runs on every call.
     */
    override fun getPanelAt(time: Int): ShowCommentItem2? {
        var danmu: ShowCommentItem2?
        this.playTime = time
        danmu = this.getDanmuAt(time)
        // A locally added comment is returned once, ahead of the timeline
        if (this.currentDanmu != null && this.pendingDanmu) {
            danmu = this.currentDanmu
            this.pendingDanmu = false
        }

        if (this.needRequestData()) {
            this.requestDanmuData()
        }

        return danmu
    }

    companion object {
        private const val TAG = "DanmuManager"
    }
}
