/*
 * Holds the bindable state of a player lyric panel for the current program: visibility, cover URL,
 * lyric data and the selected tab. switchProgram and onShowUpdated follow the program and reset or
 * refetch. requestLyric reads a stored copy first and loadLyric asks the service, and both answer
 * through onBizResult. Replies move to the main thread, are parsed on the shared executor, then
 * checked again against the current show before applyLyric stores them and tells lyricListener.
 * loadStatus and commonInfo carry state from one request to the next.
 */
package com.tencent.radio.player.viewmodel

import EVBEBEX.CommonInfo
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.app.base.business.BizResult
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import zalrenix.BizResultListener
import zalrenix.BlurTransformation
import zalrenix.LyricData
import zalrenix.LyricParser
import zalrenix.LyricText
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.PlayerInfoService
import zalrenix.PlayerManager
import zalrenix.playerInitialManager
import zalrenix.Playback
import zalrenix.RadioContext
import zalrenix.RadioUtil
import zalrenix.MessageHandler

class LyricDetailViewModel(private val mPlayerManager: PlayerManager) : BizResultListener {
    val lyricVisible: ObservableBoolean = ObservableBoolean()

    val coverUrl: ObservableField<String> = ObservableField()

    val tabHighlight: ObservableBoolean = ObservableBoolean()

    val selectedTab: ObservableInt = ObservableInt()

    val lyric: ObservableField<LyricData?> = ObservableField()

    val scheduler = BlurTransformation(20, 50)

    private var lyricListener: LyricListener? = null
    /**
     * NONE lets lyricVisible start a network load, while LOADING and FINISHED suppress it, so
     * opening the panel again after a reply does not refetch.
     */
    private var loadStatus: LoadStatus? = LoadStatus.NONE
    /**
     * Sent with each network request. reset clears it, and only a preload reply fills it, and only
     * while it is still null.
     */
    private var commonInfo: CommonInfo? = null
    private var programShow: ProgramShow? = null
    private val mainHandler = MessageHandler(Looper.getMainLooper())

    /**
     * Runs before the properties declared below it are initialised, so nothing reached from here
     * may use playbackListener or tabUpdater.
     */
    init {
        switchProgram(mPlayerManager.playerInitialManager.getCurrentProgram())
    }

    val playbackListener = object : Playback.Listener {
        override fun onPlay(position: Long) {
            // Re-selects the tab two seconds after playback starts and leaves tabHighlight
            // unchanged.
            mainHandler.postDelayed(tabUpdater, 2000)
        }

        override fun onStop(position: Long) {
            mainHandler.removeCallbacks(tabUpdater)
        }
    }

    private val tabUpdater = Runnable {
        selectedTab.set(playerMode)
    }

    fun selectCurrentTab() {
        setSelectedTab(playerMode, false)
    }

    fun selectCurrentTabAnimated() {
        setSelectedTab(playerMode, true)
    }

    fun lyricVisible(visible: Boolean) {
        lyricVisible.set(visible)
        // Only NONE triggers a request, so a pending or finished load is not repeated each time
        // the panel opens.
        if (visible && loadStatus == LoadStatus.NONE) {
            loadLyric()
        }
    }

    fun setLyricListener(listener: LyricListener?) {
        this.lyricListener = listener
    }

    /**
     * 小于0时按0处理
     */
    private fun setSelectedTab(@IPlayerTopPanel.TabType tab: Int, isAnimated: Boolean) {
        // Negative tab types are clamped, e.g. -1 becomes 0. The animate flag is stored as the
        // highlight state.
        selectedTab.set(Math.max(0, tab))
        tabHighlight.set(isAnimated)
    }

    fun updateProgram(program: IProgram) {
        switchProgram(program)
    }

    private fun switchProgram(program: IProgram) {
        val oldShow = programShow
        programShow = ProgramShow.from(program)

        // 如果切换前后是同一节目且歌词状态相同，无需重置，保持原有歌词
        if (programShow != null && RadioUtil.isSameProgram(oldShow, programShow)
                && getShowLyricType(oldShow!!) == getShowLyricType(programShow!!)) {
            return
        }

        // reset runs even when the new show is null, so the lyric and commonInfo are cleared
        // before the new show's requests start.
        reset()
        // 如果不是同一个节目，则在加载歌词前，需要设置好CommonInfo
        programShow?.apply {
            notifyShowChanged()
            // The stored-lyric request goes first, and its reply may then start the network load
            // through maybeLoadLyric.
            requestLyric()
            coverUrl.set(program.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW))
        }
    }

    fun onProgramChanged(program: IProgram) {
        onShowUpdated(program)
    }

    private fun onShowUpdated(program: IProgram) {
        // Only updates for the program already shown, and only of type Show, are handled here. A
        // different program must come through updateProgram.
        if (!RadioUtil.isSameProgram(program, programShow)
                || program.type() != IProgram.Type.Show) {
            return
        }
        val oldShow = programShow
        programShow = ProgramShow.from(program)
        // With an unchanged lyric status the new show data is kept, but nothing is notified or
        // reloaded.
        if (oldShow != null && programShow != null
                && getShowLyricType(oldShow) == getShowLyricType(programShow!!)) {
            return
        }
        programShow?.apply {
            notifyShowChanged()
            // 歌词正在加载中或为有效歌词时，节目更新不影响歌词展示
            if (loadStatus != LoadStatus.LOADING && lyric.get() == null) {
                loadLyric()
            }
        }
    }

    private fun notifyShowChanged() {
        programShow?.apply {
            if (id.isNullOrEmpty()) {
                return
            }
            // hasLyric here comes from the lyric status, where 1 means none. updateLyric reports
            // it from the parsed data instead.
            lyricListener?.onLyricUpdated(id, getShowLyricType(programShow!!) != 1)
        }
    }

    /**
     * 预先获取本地存储的歌词，加速歌词加载
     */
    private fun requestLyric() {
        val service = playInfoService
        if (service == null) {
            Logger3.e(TAG, "PlayInfoService is null!")
        } else {
            programShow?.apply {
                // The reply comes back through onBizResult and is routed by its result id.
                service.getLyricFromDB(id, getShowLyricType(this),
                        RadioUtil.getShowAlbumSourceInfo(showInfo),
                        this@LyricDetailViewModel)
            }
        }
    }

    /**
     * 加载歌词，请求期间状态为LOADING
     */
    private fun loadLyric() {
        val service = playInfoService
        if (service == null) {
            Logger3.e(TAG, "PlayInfoService is null!")
        } else {
            programShow?.apply {
                val originStatus = getShowLyricType(this)
                // 状态为1表示节目没有歌词
                if (originStatus != 1) {
                    // Set before the call, so a lyricVisible call made meanwhile does not send a
                    // second request.
                    loadStatus = LoadStatus.LOADING
                    // commonInfo can be null here, e.g. right after reset when no preload has
                    // supplied one yet.
                    service.getLyric2(commonInfo, id, originStatus,
                            RadioUtil.getShowAlbumSourceInfo(showInfo),
                            this@LyricDetailViewModel)
                } else {
                    Logger3.e(TAG, "show has no lyric")
                }
            }

        }
    }

    /**
     * 歌词加载回调
     */
    override fun onBizResult(result: BizResult?) {
        if (result == null) {
            Logger3.e(TAG, "service's result is null!")
        } else {
            // Dispatching on the main thread means the state changes below run there, whatever
            // thread the service answers on.
            MainThreadUtils.runOnMain(Runnable {
                val id = result.id
                when (id) {
                    7024 -> {
                        onLyricLoaded(result)
                    }
                    7025 -> {
                        onLyricPreloaded(result)
                    }
                }
            })
        }
    }

    private fun onLyricPreloaded(result: BizResult) {
        val showId = result.getString("KEY_SHOW_ID")
        // Failed, empty-id or stale preloads are dropped without touching loadStatus.
        if (showId.isNullOrEmpty() || isOtherShow(showId) || !result.succeed) {
            return
        }

        val newCommonInfo: CommonInfo? = result.get("KEY_COMMON_INFO") as CommonInfo?
        // 如果当前CommonInfo为null才更新，即不更新缓存的CommonInfo
        if (newCommonInfo != null && commonInfo == null) {
            commonInfo = newCommonInfo
        }
        fetchLyricAsync(showId, result, true)
    }

    private fun onLyricLoaded(result: BizResult) {
        val showId = result.getString("KEY_SHOW_ID")
        // A reply for another show sets loadStatus back to NONE, so the next panel opening can
        // request again.
        if (showId.isNullOrEmpty() || isOtherShow(showId)) {
            loadStatus = LoadStatus.NONE
            return
        }

        val newCommonInfo: CommonInfo? = result.get("KEY_COMMON_INFO") as CommonInfo?
        // 如果有CommonInfo返回且有新歌词可更新
        // 没有CommonInfo返回时同样更新歌词
        if (result.succeed) {
            // && binds tighter than ||, so parsing happens when commonInfo is absent or its
            // noUpdate is 0. With any other noUpdate the current lyric stays, yet loadStatus still
            // becomes FINISHED.
            if (newCommonInfo != null && newCommonInfo.noUpdate.toInt() == 0 || newCommonInfo == null) {
                fetchLyricAsync(showId, result, false)
            }
            loadStatus = LoadStatus.FINISHED
        } else {
            loadStatus = LoadStatus.NONE
        }
    }

    private fun fetchLyricAsync(showId: String, result: BizResult, isCache: Boolean) {
        // Parsing runs off the main thread, and only applying the result returns to it.
        RadioContext.get().getExecutor().execute {
            val lyricData = parseLyricResult(result)
            MainThreadUtils.runOnMain {
                applyLyric(showId, lyricData, isCache)
            }
        }
    }

    private fun parseLyricResult(result: BizResult): LyricData? {
        val qLyricText = parseLyricText(result.getString("KEY_QLYRIC"), true)
        val lyricText = parseLyricText(result.getString("KEY_LYRIC"), false)


        // Null only when both the highlighted and the plain text fail to parse. A translation
        // alone never yields data.
        return if (lyricText == null && qLyricText == null) {
            null
        } else {
            val translateLyricText = parseLyricText(
                    result.getString("KEY_TRANS_LYRIC"), false)
            LyricData(qLyricText, lyricText, translateLyricText)
        }
    }

    private fun parseLyricText(lyricString: String?, highlight: Boolean): LyricText? {
        return LyricParser.parse(lyricString, highlight)
    }

    private fun applyLyric(showId: String, lyricData: LyricData?, isCache: Boolean) {
        // The program may have changed while parsing ran, so the show id is checked again here.
        if (isOtherShow(showId)) {
            return
        }
        // A cached result only fills an empty lyric, and a network result replaces one only when
        // it is non-null. E.g. if a cached lyric is shown and a network reply then parses to null,
        // nothing changes.
        if (lyric.get() == null || (!isCache && lyricData != null)) {
            updateLyric(showId, lyricData)
            maybeLoadLyric(showId, isCache)
        }
    }

    private fun updateLyric(showId: String, lyricData: LyricData?) {
        lyric.set(lyricData)
        lyricListener?.onLyricUpdated(showId, lyricData != null)
        if (lyricData != null) {
            refreshTab()
        }
    }

    private fun maybeLoadLyric(showId: String, isCache: Boolean) {
        // Only a cached result leads on to the network request. It does so when the panel is
        // visible or storage gave no lyric.
        if (isCache) {
            if (lyricVisible.get()
                    || lyric.get() == null && !isOtherShow(showId)) {
                loadLyric()
            }
        }
    }

    private fun refreshTab() {
        val currentPlayModel = mPlayerManager.getPlayController().getPlayState(null)
        // Play state 2 forces tab 0 with highlight. Any other state selects playerMode,
        // highlighted unless the state is 1.
        if (currentPlayModel == 2) {
            setSelectedTab(0, true)
        } else {
            val switchController = currentPlayModel != 1
            setSelectedTab(playerMode, switchController)
        }
    }

    private val playerMode: Int
        get() = mPlayerManager.getPlayController().getQualityLevel()

    private fun isOtherShow(showId: String?): Boolean {
        // Matching is by id against the current programShow, so replies for an earlier program are
        // ignored.
        return !RadioUtil.isSameProgramId(showId, programShow)
    }

    private fun reset() {
        loadStatus = LoadStatus.NONE
        commonInfo = null
        lyric.set(null)
    }

    private val playInfoService: PlayerInfoService?
        get() = RadioContext.get().getService(PlayerInfoService::class.java) as PlayerInfoService?

    private fun getShowLyricType(show: ProgramShow): Int {
        return RadioUtil.getShowLyricStatus(show.showInfo)
    }

    enum class LoadStatus {
        /**
         * 尚未加载，或加载失败
         */
        NONE,
        /**
         * 歌词请求已发出，等待回包
         */
        LOADING,
        /**
         * 已经收到服务器回包，之后显示面板时不再重新加载
         */
        FINISHED
    }

    interface LyricListener {

        fun onLyricUpdated(showId: String, hasLyric: Boolean)
    }

    companion object {

        private const val TAG = "PlayerLyricDetailViewModel"
    }
}
