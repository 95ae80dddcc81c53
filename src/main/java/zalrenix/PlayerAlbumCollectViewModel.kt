/*
 * Backs a player card that shows either the album of a ShowInfo or a broadcast, exposing its name,
 * owner, show count, cover URL and collected flag as data-binding observables. bindShow and
 * bindBroadcast set isBroadcast, and that flag then routes collect requests, click reports and
 * incoming updates to the album or to the broadcast. A collect click flips isCollected at once.
 * The asynchronous result comes back through onBizResult, which moves to the main thread and
 * either confirms with a tip or restores the state saved before the click. Between
 * registerReceivers and unregisterReceivers, collection broadcasts and dispatcher commands keep
 * isCollected in step with changes made elsewhere; a bind call must come before any click, since
 * mAlbum and mBroadcastInfo are lateinit.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.BroadcastInfo
import EVBEBEX.CommonInfo
import EVBEBEX.Picture
import EVBEBEX.ShowInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.qq.taf.jce.JceStruct
import com.tencent.app.base.business.BizResult
import com.tencent.component.graphics.drawable.ScaleDrawable
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramBroadcast
import com.tencent.radio.playback.model.program.ProgramShow

class PlayerAlbumCollectViewModel : BizResultListener, CommandDispatcher.CommandListener {

    private lateinit var mAlbum: Album
    private lateinit var mBroadcastInfo: BroadcastInfo
    private var showInfo: ShowInfo? = null
    private var listener: PlayerAlbumCollectListener? = null
    /**
     * Value of isCollected just before the latest accepted collect request, restored by
     * handleCollectResult if that request fails.
     */
    private var collectedBeforeClick = false
    /**
     * The album or broadcast object the pending request was made for, compared by identity in
     * handleCollectResult.
     */
    private var collectTarget: Any? = null

    val coverUrl: ObservableField<String> = ObservableField()
    var coverScale: RoundedTransformation = RoundedTransformation(cornerRadius)
        private set
    val coverTransform: CornerScaleDrawable = CornerScaleDrawable(ScaleDrawable.ScaleType.CROP_START, cornerRadii)
    val imageLoadRequest: BlurTransformation = BlurTransformation()
    val albumName: ObservableField<String> = ObservableField()
    val showNumText: ObservableField<String> = ObservableField()
    val ownerName: ObservableField<String> = ObservableField()
    val isCollected: ObservableBoolean = ObservableBoolean()
    /**
     * Starts true; each bind call sets it to the inverse of isBroadcast.
     */
    val isAlbum: ObservableBoolean = ObservableBoolean(true)
    val isBroadcast: ObservableBoolean = ObservableBoolean()
    val coverDrawable: ObservableField<Drawable> = ObservableField()
    /**
     * bindShow installs this mask and bindBroadcast installs the broadcast mask; both use the same
     * cornerRadii.
     */
    private val albumMaskDrawable: MaskDrawable = MaskDrawable(
            RadioUtil.getDrawable2(R.drawable.cover_foreground_mask),
            cornerRadii)
    private val broadcastMaskDrawable: MaskDrawable = MaskDrawable(
            RadioUtil.getDrawable2(R.drawable.cover_foreground_mask_60a),
            cornerRadii)

    @SingleClick
    fun onCollectClick(view: View) {
        // With no network only a tip is shown, and neither the request nor the flag changes.
        val context = view.context
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            BannerTips.showInfoTip(
                    context,
                    RadioUtil.getString3(R.string.common_network_unavailable)
            )
            return
        }
        // tick is the requested state, for example isCollected false gives tick true and an add
        // request.
        val tick = !isCollected.get()
        val collectService = this.collectService
        // If no FollowService is registered, the click does nothing.
        if (collectService != null) {
            val isRequestSuccess = if (tick) {
                addCollect(collectService, context)
            } else {
                removeCollect(collectService, context)
            }
            // The flag is flipped only when the service accepts the request, and the prior state
            // (!tick) and the bound target are saved for a possible rollback.
            if (isRequestSuccess) {
                collectedBeforeClick = !tick
                collectTarget = currentCollectTarget()
                isCollected.set(tick)
            }
        }
    }

    /**
     * Registered on the application context by registerReceivers; any other action is ignored.
     */
    private val collectStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album" -> updateAlbumCollection(intent)
                "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state" -> updateBroadcastCollection(intent)
                else -> {
                }
            }
        }
    }


    /**
     * Copies the collected flag onto the bound show's album when the broadcast album matches by
     * isSameAlbum; the visible flag changes only in album mode, so a broadcast in view keeps its
     * own state.
     */
    private fun updateAlbumCollection(intent: Intent) {
        val updatedAlbum =  intent.getSerializableExtra(
                "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_album"
        ) as Album?
        if (updatedAlbum == null) {
            Logger3.error(TAG, "updatedAlbum is null")
            return
        }
        val nonNullValue = showInfo
        if (nonNullValue != null && nonNullValue.album != null) {
            if (RadioUtil.isSameAlbum(nonNullValue.album, updatedAlbum)) {
                nonNullValue.album!!.isCollected = updatedAlbum.isCollected
                if (!isBroadcast.get()) {
                    isCollected.set(updatedAlbum.isCollected.toInt() == 1)
                }
            }
        }
    }

    /**
     * Matches by broadcastId through TextUtils.equals, so two null ids also count as equal; the
     * stored flag is updated in any mode, isCollected only in broadcast mode.
     */
    private fun updateBroadcastCollection(intent: Intent) {
        val updatedBroadcast =
                intent.getSerializableExtra(
                        "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_broadcast"
                ) as BroadcastInfo?
        // No broadcast may have been bound yet, e.g. while an album is shown
        if (updatedBroadcast != null && ::mBroadcastInfo.isInitialized) {
            if (TextUtils.equals(mBroadcastInfo.broadcastId, updatedBroadcast.broadcastId)) {
                mBroadcastInfo.isCollected = updatedBroadcast.isCollected
                if (isBroadcast.get()) {
                    isCollected.set(updatedBroadcast.isCollected.toInt() == 1)
                }
            }
        }
    }

    fun bindShow(showInfo: ShowInfo) {
        // showInfo is stored even when the album is null, and the early return then leaves the
        // mode and every observable as they were.
        this.showInfo = showInfo
        if (showInfo.album == null) {
            Logger3.error(TAG, "album is null")
            return
        }
        isBroadcast.set(false)
        mAlbum = showInfo.album!!
        showNumText.set(RadioUtil.getFormattedString(R.string.album_show_num, mAlbum.showNum))
        albumName.set(mAlbum.name)
        ownerName.set(mAlbum.owner?.nickname)
        // A collected value of 1 means collected; any other value means not collected.
        isCollected.set(mAlbum.isCollected.toInt() == 1)
        isAlbum.set(true)
        val cover = mAlbum.cover
        // Without a cover, coverUrl is cleared.
        if (cover != null) {
            loadCover(cover)
        } else {
            coverUrl.set(null)
        }
        coverDrawable.set(albumMaskDrawable)
    }

    /**
     * showInfo and mAlbum are kept from an earlier bindShow, but the album and show id getters
     * return null while isBroadcast is true.
     */
    fun bindBroadcast(
            broadcastInfo: BroadcastInfo,
            broadcastCreator: String?
    ) {
        isBroadcast.set(true)
        this.mBroadcastInfo = broadcastInfo
        albumName.set(broadcastInfo.name)
        // A null creator clears the owner name.
        ownerName.set(broadcastCreator)
        isCollected.set(broadcastInfo.isCollected.toInt() == 1)
        isAlbum.set(false)
        val cover = broadcastInfo.cover
        if (cover != null) {
            loadCover(cover)
        } else {
            coverUrl.set(null)
        }
        coverDrawable.set(broadcastMaskDrawable)
    }

    private fun loadCover(picture: Picture) {
        coverUrl.set(
                RadioUtil.getPictureUrlByType(
                        picture,
                        ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL
                )
        )
    }

    /**
     * Must be balanced by unregisterReceivers, since the receiver is held by the application
     * context rather than by a screen.
     */
    fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album")
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state")
        RadioContext.get().applicationContext.registerReceiver(collectStateReceiver, filter)
        CommandDispatcher.getInstance().registerListener(this, false)
    }

    fun unregisterReceivers() {
        RadioContext.get().applicationContext.unregisterReceiver(collectStateReceiver)
        CommandDispatcher.getInstance().registerListenerDefault(this)
    }

    /**
     * Command 1 updates from a show program and 13 from a broadcast program; other commands and a
     * null bundle are ignored.
     */
    override fun onDispatchCommand(command: Int, data: Bundle?) {
        if (data == null) {
            return
        }
        when (command) {
            1 -> updateFromShowProgram(data)
            13 -> updateFromBroadcastProgram(data)
        }
    }

    private fun updateFromBroadcastProgram(data: Bundle) {
        val program = data.getSerializable("KEY_PROGRAM") as IProgram?
        if (!RadioUtil.isProgramValid(program)) {
            return
        }
        // Only a broadcast program applies, and it sets isCollected whatever the current mode is.
        if (program!!.type() == IProgram.Type.Broadcast) {
            val programBroadcast = program as ProgramBroadcast
            isCollected.set(programBroadcast.isCollected)
        }
    }

    private fun updateFromShowProgram(data: Bundle) {
        val program = data.getSerializable("KEY_PROGRAM") as IProgram?
        if (!RadioUtil.isProgramValid(program)) {
            return
        }
        if (program!!.type() == IProgram.Type.Show) {
            val programShow = program as ProgramShow
            val album = programShow.showInfo.album
            // A show whose album is missing counts as not collected.
            isCollected.set(album != null && album.isCollected.toInt() == 1)
        }
    }

    /**
     * Results may arrive on any thread, so the observables and tips are only touched on the main
     * thread, directly or through a post to the main handler.
     */
    override fun onBizResult(result: BizResult?) {
        if (result == null) {
            Logger3.error(TAG, "result is null")
            return
        }
        if (MainThreadUtils.isMainThread()) {
            handleCollectResult(result)
        } else {
            RadioContext.get().mainHandler.post { handleCollectResult(result) }
        }
    }

    private fun handleCollectResult(result: BizResult) {
        if (result.succeed) {
            // KEY_IS_TICKED says whether the finished request was an add or a removal, which picks
            // the toast text and the report code.
            val isTicked = result["KEY_IS_TICKED"] as Boolean
            val toast = RadioUtil.getString3(
                    if (isTicked) R.string.already_collect else R.string.already_undo_collect
            )
            BannerTips.showTip(RadioContext.get().context, 0, toast, 1000)
            reportCollectClick(isTicked)
            val collectedAlbum = result["KEY_COLLECT_ALBUM"] as Album?
            if (collectedAlbum != null) {
                val listener = albumCollectListener
                // Only when the returned album matches the bound mAlbum is PlayerInfoService asked
                // to query the details of the bound show again.
                if (listener != null && RadioUtil.isSameAlbum(collectedAlbum, mAlbum)) {
                    listener.queryShowDetail(showInfo)
                }
            }
        } else {
            Logger3.error(
                    TAG,
                    "Collect failed, errorCode=" + result.resultCode + ",errorMsg=" + result.resultMsg
            )
            BannerTips.showTip(
                    RadioContext.get().context,
                    2,
                    result.resultMsg,
                    1000
            )
            // Undoes the optimistic flip from onCollectClick by restoring the state saved before
            // the click, unless another item has been bound since.
            if (collectTarget === currentCollectTarget()) {
                isCollected.set(collectedBeforeClick)
            }
        }
    }

    /**
     * Collect and uncollect use separate click codes; the album and show ids are null in broadcast
     * mode.
     */
    private fun reportCollectClick(isTicked: Boolean) {
        ReportUtil.reportClick(
                if (isTicked) "10195" else "10203",
                albumId,
                showId
        )
    }


    /**
     * Reads mBroadcastInfo, so bindBroadcast must have run; without a listener the bundle is
     * dropped.
     */
    fun onBroadcastClick(view: View) {
        val data = Bundle()
        data.putString("KEY_BROADCAST_ID", mBroadcastInfo.broadcastId)
        data.putString("KEY_SOURCEINFO", mBroadcastInfo.sourceInfo)
        if (listener != null) {
            listener!!.onBroadcastDetailRequested(data)
        }
    }

    fun onAlbumClick(view: View) {
        val data = Bundle()
        // The album travels as WupCodec bytes under KEY_ALBUM, and the click is reported even when
        // no listener is set.
        data.putByteArray("KEY_ALBUM", WupCodec.encode(mAlbum as JceStruct))
        if (listener != null) {
            listener!!.onAlbumDetailRequested(data)
        }
        ReportUtil.reportClick("10196", albumId, showId)
    }

    /**
     * Returns whether the service accepted the request; this object is passed as the result
     * listener, so the outcome returns through onBizResult.
     */
    private fun addCollect(service: FollowService, context: Context): Boolean {
        return if (isBroadcast.get()) {
            service.collectBroadcast(
                    context,
                    CommonInfo(),
                    mBroadcastInfo,
                    this,
                    mBroadcastInfo.sourceInfo
            )
        } else {
            service.collectAlbum(
                    context,
                    CommonInfo(),
                    mAlbum,
                    this,
                    mAlbum.sourceInfo
            )
        }
    }

    /**
     * Same routing as addCollect, with each call building a fresh CommonInfo and passing the bound
     * item's sourceInfo.
     */
    private fun removeCollect(service: FollowService, context: Context): Boolean {
        return if (isBroadcast.get()) {
            service.uncollectBroadcast(
                    context,
                    CommonInfo(),
                    mBroadcastInfo,
                    this,
                    mBroadcastInfo.sourceInfo
            )
        } else {
            service.uncollectAlbum(
                    context,
                    CommonInfo(),
                    mAlbum,
                    this,
                    mAlbum.sourceInfo
            )
        }
    }

    /**
     * Returns the bound object itself, so an identity check detects that another item was bound
     * after the request.
     */
    private fun currentCollectTarget(): Any {
        return if (isBroadcast.get()) mBroadcastInfo else mAlbum
    }

    /**
     * Looked up on every access and may be null.
     */
    private val collectService: FollowService?
        get() {
            return RadioContext.get().getService(FollowService::class.java) as FollowService?
        }

    private val albumCollectListener: PlayerInfoService?
        get() {
            return RadioContext.get().getService(PlayerInfoService::class.java) as PlayerInfoService?
        }

    /**
     * Both ids are null in broadcast mode, so reports carry no album or show.
     */
    private val albumId: String?
        get() {
            return if (isBroadcast.get()) null else mAlbum.albumID
        }

    private val showId: String?
        get() {
            return if (isBroadcast.get()) null else showInfo?.show?.showID
        }

    fun setListener(listener: PlayerAlbumCollectListener) {
        this.listener = listener
    }

    interface PlayerAlbumCollectListener {
        fun onAlbumDetailRequested(data: Bundle)

        fun onBroadcastDetailRequested(data: Bundle)
    }

    companion object {
        private const val TAG = "PlayerAlbumCollectVM"
        private val cornerRadius = DisplayUtils.DP_3.toFloat()
        // Only the right-hand corners of the cover are rounded
        private val cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
    }
}
