/*
 * Backs the player's multi-function panel through data-binding observables for collection, timer,
 * speed, show mode and play-mode icon. Program changes arrive through playerListener, collection
 * updates through a local broadcast, play-mode events through EventBus, and timer commands through
 * CommandDispatcher, all registered in onCreate. Click handlers open dialogs and send report
 * events. Collection requests go to FollowService with this object as the BizResultListener, and
 * onBizResult updates the UI on the main thread. Most methods read the shared showInfo, which is
 * null while a broadcast program plays.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.ShowInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.TimerLogic
import java.util.concurrent.TimeUnit
import vapor.event.EventMode
import vapor.event.Subscribe

class PlayerMultiPanelViewModel(private val mPlayerManager: PlayerManager) : BizResultListener,
    CommandDispatcher.CommandListener, LifecycleObserver2 {

    //播放速率设置面板
    private var speedPanel: PlaySpeedDialog? = null

    //播放列表面板
    private var sharePanel: BasePlayListActionSheet? = null

    //定时关闭面板
    private var timerPanel: TimerDialog? = null

    //当前节目信息
    private var showInfo: ShowInfo? = null

    /**
     * True only when the current show's isCollected equals 1; refreshCollectedState is its only
     * writer.
     */
    val collected = ObservableBoolean()

    /**
     * Written by updateTimerText and restoreTimerState; timerText is never cleared, so it keeps
     * its last text after this turns false.
     */
    val timerOn = ObservableBoolean()

    //播放模式 点播(节目) 直播(电台)
    val showMode = ObservableBoolean()

    //播放速率是否不为1.0
    val speedChanged = ObservableBoolean()

    val timerText = ObservableField<CharSequence>()

    val speedText = ObservableField<CharSequence>()

    /**
     * Keeps the previous icon when the navigator reports a mode other than 17, 18 or 19, or is
     * null.
     */
    val playModeIcon = ObservableField<Drawable>()

    /**
     * Built in init so the anonymous object can call back into this view model.
     */
    private val playerListener: PlayerListener

    private val collectReceiver: BroadcastReceiver

    //初始化
    init {
        // Runs before showInfo is set, so in SELECT_CURRENT_SHOW_MODE computeRemainingMinutes
        // returns 0 and the timer starts hidden.
        updateTimerText()
        playerListener = object : PlayerListenerAdapter() {
            override fun onProgramChanged(newProgram: IProgram) {
                this@PlayerMultiPanelViewModel.onProgramChanged(newProgram)
            }
        }
        collectReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show"
                    == intent.action
                ) {
                    // hasShow filters a missing extra; an extra of another type makes this cast
                    // throw.
                    val showInfo = intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show") as ShowInfo?

                    if (!RadioUtil.hasShow(showInfo)) {
                        Logger3.warn("PlayerMultiPanelViewModel", "collect Broadcast's showInfo is null")
                    } else {
                        this@PlayerMultiPanelViewModel.showInfo = showInfo
                        refreshCollectedState()
                    }
                }
            }
        }
    }

    //防重复点击由 SingleClick 切面处理
    @SingleClick
    fun collectShowOrCancel(view: View) {
        // When the show is already collected, collectShow runs, which sends uncollectShow;
        // otherwise cancelCollect sends collectShow, so each click requests the opposite of the
        // current state.
        if (collected.get()) {
            collectShow()
        } else {
            cancelCollect()
        }
    }


    private fun collectShow() {
        if (!RadioUtil.hasShow(showInfo)) {
            Logger3.error("PlayerMultiPanelViewModel", "showInfo is null!")
        } else {
            // A local copy makes the service lookup happen once and lets the null check
            // smart-cast.
            val writeService = writeService
            if (writeService == null) {
                Logger3.error("PlayerMultiPanelViewModel", "WriteService is null!")
                return
            }

            // Passing this routes the outcome to onBizResult.
            writeService.uncollectShow(RadioContext.get().appContext, CommonInfo(), showInfo,
                this,
                RadioUtil.getShowSourceInfo(showInfo)
            )
        }
    }

    private fun cancelCollect() {
        if (!RadioUtil.hasShow(showInfo)) {
            Logger3.error("PlayerMultiPanelViewModel", "showInfo is null!")
        } else {
            val writeService = writeService
            if (writeService == null) {
                Logger3.error("PlayerMultiPanelViewModel", "WriteService is null!")
                return
            }

            writeService.collectShow(RadioContext.get().appContext, CommonInfo(), showInfo,
                this,
                RadioUtil.getShowSourceInfo(showInfo)
            )
        }
    }


    fun onProgramChanged(program: IProgram) {
        // Broadcast clears showInfo so reports and collection calls see no show; other program
        // types leave all state unchanged.
        when (program.type()) {
            IProgram.Type.Broadcast -> {
                showMode.set(false)
                showInfo = null
            }
            IProgram.Type.Show -> {
                updateSpeedText()
                showMode.set(true)
                val showProgram: ProgramShow = program as ProgramShow
                showInfo = showProgram.showInfo
                refreshCollectedState()
                updatePlayModeIcon(mPlayerManager.playController.playQueue)
            }
            else -> {
            }
        }
    }

    fun onTimerClick(view: View) {
        val activity = RadioUtil.findAppBaseActivity(view.context)
        if (activity == null) {
            Logger3.warn("PlayerMultiPanelViewModel", "activity is empty")
            return
        }
        // The dialog is created once and reused, bound to the activity of the first click.
        if (timerPanel == null) {
            timerPanel = TimerDialog(activity)
        }

        ReportUtil.reportClick(
            "6",
            RadioUtil.getAlbumOrShowId(showInfo),
            RadioUtil.getShowId(showInfo)
        )

        // qualityLevel is treated as milliseconds and truncated to whole seconds, e.g. 90500
        // becomes 90.
        timerPanel!!.startTimer(TimeUnit.MILLISECONDS.toSeconds(mPlayerManager.playController.qualityLevel.toLong()).toInt())
    }



    fun onShareClick(view: View) {
        val activity = RadioUtil.findAppBaseActivity(view.context)
        if (activity == null) {
            Logger3.warn("PlayerMultiPanelViewModel", "activity is empty")
            return
        }
        ReportUtil.reportClick(
            "4", RadioUtil.getAlbumOrShowId(showInfo),
            RadioUtil.getShowId(showInfo)
        )
        // Rebuilt on every click, the list type following showMode; it is created even when the
        // current program is null, and then never shown.
        sharePanel = if (showMode.get()) {
            ProgramListDialogB(activity)
        } else {
            BroadcastPlayListActionSheet(activity)
        }
        val program = mPlayerManager.playController.currentProgram
        if (program == null) {
            Logger3.warn("PlayerMultiPanelViewModel", "current program is empty")
            return
        }
        val id = program.id
        sharePanel?.bindShowList(mPlayerManager.playController.intelliShowList, id)
        sharePanel?.showInActivity(activity)
        ReportUtil.reportExpo(
            "10189",
            RadioUtil.getAlbumOrShowId(this.showInfo),
            RadioUtil.getShowId(this.showInfo)
        )
    }

    fun onSpeedClick(view: View) {
        val context = view.context
        if (speedPanel == null) {
            speedPanel = PlaySpeedDialog(context)
        }
        ReportUtil.reportClick(
            "12",
            RadioUtil.getAlbumOrShowId(showInfo),
            RadioUtil.getShowId(showInfo)
        )
        // The dialog is reseeded with the controller's speed and gets a fresh listener on each
        // click.
        speedPanel!!.setSpeed(mPlayerManager.playController.speed)
        speedPanel!!.setSpeedListener(object : PlaySpeedDialog.OnSpeedChangeListener {
            override fun onSpeedChanged(speed: Float) {
                // The controller is written first so updateSpeedText reads back the new value.
                mPlayerManager.playController.speed = speed
                updateSpeedText()
                ReportUtil.reportClickWithReserves(
                    "10190",
                    speed.toString(),
                    RadioUtil.getAlbumOrShowId(showInfo),
                    RadioUtil.getShowId(showInfo)
                )
            }
        })
        // Without an activity the dialog is not shown, but the exposure below is still reported.
        val activity = RadioUtil.findAppBaseActivity(view.context)
        if (activity != null) {
            speedPanel!!.showInActivity(activity)
        }
        ReportUtil.reportExpo(
            "10190",
            RadioUtil.getAlbumOrShowId(showInfo),
            RadioUtil.getShowId(showInfo)
        )
    }

    override fun onDestroy() {
        CommandDispatcher.getInstance().registerListenerDefault(this)

        // Removes the player listener, receiver and EventBus subscription that onCreate adds.
        mPlayerManager.playController.removeListener(playerListener)

        LocalBroadcastManager.getInstance(RadioContext.get().appContext)
            .unregisterReceiver(collectReceiver)

        EventBus.getInstance().unregister(this)
    }

    override fun onCreate() {
        CommandDispatcher.getInstance().registerListener(this, false)

        mPlayerManager.playController.addListener(playerListener)

        val localIntentFilter = IntentFilter()
        // Only the action that onReceive checks is subscribed.
        localIntentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show")
        LocalBroadcastManager.getInstance(RadioContext.get().appContext)
            .registerReceiver(collectReceiver, localIntentFilter)

        EventBus.getInstance().register(this)
    }

    /**
     * Delivered on the main thread, so the observable can be set directly.
     */
    @Subscribe(a = EventMode.MAIN)
    fun onPlayModeChange(playModeChanged: RadioEventModels.SpeedHolder.ProgramEvent) {
        updatePlayModeIcon(playModeChanged.program)
    }

    private fun updatePlayModeIcon(navigator: ProgramNavigator<IProgram>?) {
        val mode = navigator?.type
        // Any other value, or a null navigator, sets no icon.
        if (mode == 17) {
            playModeIcon.set(RadioUtil.getDrawable2(R.drawable.ic_player_single_loop))
        } else if (mode == 18) {
            playModeIcon.set(RadioUtil.getDrawable2(R.drawable.ic_player_loop_all))
        } else if (mode == 19) {
            playModeIcon.set(RadioUtil.getDrawable2(R.drawable.ic_player_play_randomly))
        }
    }

    private fun refreshCollectedState() {
        // A null showInfo, show or isCollected gives false, as does any value other than 1.
        collected.set(showInfo?.show?.isCollected?.toInt() == 1)
    }

   /**
    * Looked up on every access and may be null, which both collection methods check.
    */
   private val writeService: FollowService?
        get() = RadioContext.get().getService(FollowService::class.java)

    override fun onBizResult(result: BizResult?) {
        if (result == null) {
            Logger3.error("PlayerMultiPanelViewModel", "result is null!")
            return
        }

        // On failure only a banner with the server message is shown; collected is left as it was.
        if (!result.succeed) {
            BannerTips.broadcastTip(2, result.resultMsg, 1000, null, null)
        } else {
            // Observables and banners are touched only on the main thread, posting there when the
            // result arrives elsewhere.
            if (MainThreadUtils.isMainThread()) {
                onCollectSucceededUi()
            } else {
                MainThreadUtils.postToMain(object : Runnable{
                    override fun run() {
                        onCollectSucceededUi()
                    }
                })
            }
        }
    }

    /**
     * The toast text and report id read collected before refreshCollectedState re-reads showInfo.
     */
    private fun onCollectSucceededUi() {
        BannerTips.showTip(
            RadioContext.get().appContext, 0,
            collectToastText, 1000
        )
        reportCollectEvent()
        refreshCollectedState()
    }

    /**
     * A false collected picks the uncollected message.
     */
    private val collectToastText: String
        get() = if (!collected.get()) RadioUtil.getString(R.string.already_uncollect_show) else RadioUtil.getString(
            R.string.already_collect_show
        )



    /**
     * The report id follows collected at the moment of reporting.
     */
    private fun reportCollectEvent() {
        ReportUtil.reportClick(
            (if (collected.get()) "10202" else "2"),
            RadioUtil.getAlbumOrShowId(showInfo),
            RadioUtil.getShowId(showInfo)
        )
    }


    /**
     * The timer counts as on unless the mode is SELECT_OFF_MODE, then may be turned off again when
     * no time remains.
     */
    private fun updateTimerText() {
        val timerMode = mPlayerManager.playController.timerMode
        timerOn.set(timerMode != TimerLogic.EnumTimerMode.SELECT_OFF_MODE)
        if (timerOn.get()) {
            val scheduleMilli = mPlayerManager.playController.currentPosition
            // A zero position is taken as no schedule and hides the timer.
            if (scheduleMilli.toInt() == 0) {
                timerOn.set(false)
            } else {
                val remainTime: Number = if (timerMode == TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE) {
                    val i = computeRemainingMinutes()
                    i
                } else {
                    // Whole minutes left until scheduleMilli on the elapsed-realtime clock, e.g.
                    // 150000 ms ahead gives 2; less than a minute gives 0.
                    val j = (scheduleMilli - SystemClock.elapsedRealtime()) / 60000L
                    j
                }
                // Zero remaining minutes hides the timer instead of showing 0.
                if (remainTime.toLong() == 0L) {
                    timerOn.set(false)
                } else {
                    timerText.set(RadioUtil.getFormattedString(R.string.play_time_schedule, remainTime))
                }
            }
        }
    }

    /**
     * Returns 0 when no show duration is known, so the caller hides the timer.
     */
    private fun computeRemainingMinutes(): Int {
        val duration = if (showInfo != null && showInfo!!.show != null)
            showInfo!!.show!!.duration.toLong()
        else
            null
        val elapsedMills = mPlayerManager.playController.qualityLevel
        val remainingMinutes: Int
        if (duration == null) {
            remainingMinutes = 0
        } else if (elapsedMills == 0) {
            // With nothing elapsed the full duration is used, e.g. 1800 seconds gives 30.
            remainingMinutes = TimeUnit.SECONDS.toMinutes(duration).toInt()
        } else {
            // Duration in seconds minus elapsed milliseconds, e.g. 1800 s and 600000 ms gives
            // (1800000 − 600000) / 60000 = 20.
            remainingMinutes = ((TimeUnit.SECONDS.toMillis(duration) - elapsedMills).toInt() / 60000)
        }
        return remainingMinutes
    }

    private fun updateSpeedText() {
        val speed = mPlayerManager.playController.speed
        // Exact float comparison: only a speed of exactly 1.0 counts as unchanged.
        speedChanged.set(speed != 1.0f)
        if (speedChanged.get()) {
            // speedText is written only for a changed speed, so it keeps its old text when speed
            // returns to 1.0.
            speedText.set(RadioUtil.getFormattedString(R.string.speed_text, speed.toString()))
        }
    }

    private fun restoreTimerState(param: Bundle?) {
        if (param == null) {
            Logger3.error("PlayerMultiPanelViewModel", "param is null!")
        } else {
            // A missing key gives -1, which converts to 0 minutes and is then raised to 1.
            val timerInitSec = param.getInt("KEY_TIMER_INIT_SEC", -1)
            val timerIsTicking = param.getBoolean("KEY_TIMER_IS_TICKING", false)
            timerOn.set(timerIsTicking)
            if (timerIsTicking) {
                val minutes = TimeUnit.SECONDS.toMinutes(timerInitSec.toLong())
                // Floors the display at one minute, e.g. 30 or 90 seconds show 1 and 600 seconds
                // show 10.
                var initTime = if (minutes > 1L) minutes.toInt() else
                    1
                timerText.set(RadioUtil.getFormattedString(R.string.play_time_schedule, initTime))
            }
        }
        return
    }

    /**
     * Command 5 recomputes the timer from the controller, while 16 and 17 restore it from the
     * bundle.
     */
    override fun onDispatchCommand(comd: Int, extra: Bundle?) {
        when (comd) {
            5 -> {
                updateTimerText()
            }
            17, 16 -> {
                restoreTimerState(extra)
            }
        }
    }

    companion object
}
