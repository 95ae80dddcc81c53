/*
 * Checks two seconds after checkShowVersion whether the playing show has a newer server copy, and
 * if so swaps it in and restarts playback. checkShowVersion posts a VersionCheckTask to the main
 * thread, which asks PlayerInfoService for an update and passes the checker as listener.
 * onBizResult then posts a ShowUpdateTask. That task patches the playing program, updates the
 * album list and chooses stop or replay by play state. Only one delayed check is pending at a
 * time.
 */
package zalrenix

import EVBEBEX.GetShowUpdateRsp
import EVBEBEX.Show

import android.text.TextUtils

import com.tencent.app.base.business.BizResult
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.playback.ui.controller.PlayLogic

/**
 * 当显示结目信息雨原结目信息不一致时，播放新结目
 */
class ShowVersionChecker(private val playLogic: PlayLogic) : BizResultListener {
  /**
   * Delayed check not yet run. Each new call cancels it, so a check for an earlier show does not
   * fire after a switch.
   */
  private var pendingCheck:VersionCheckTask? = null

  fun checkShowVersion(programShow: ProgramShow, oldMd5: String?) {
    // 如果当前正在等待结目信息返回, 取消掉
    pendingCheck?.let {
      MainThreadUtils.removeFromMain(it)
      pendingCheck = null
    }
    // 取结目info
    val showInfo = programShow.showInfo
    val show = showInfo.show
    // Shows without an md5 are never checked, and any earlier pending check stays cancelled.
    if (show != null && !TextUtils.isEmpty(show.strKeyMd5)) {
      //等2秒后，检查一下结目信息是否更新了
      val checkShowVersionTask = VersionCheckTask(show, oldMd5, this)
      MainThreadUtils.postDelayedToMain(checkShowVersionTask, 2000)
      pendingCheck = checkShowVersionTask
    }
  }

  override fun onBizResult(result: BizResult?) {
    if (result != null && result.succeed) {
      when (result.id) {
        7049 -> {
          val rsp = result.data as GetShowUpdateRsp?
          if (rsp != null && rsp.hasUpdate.toInt() != 0) {
            val showId = result.getString("KEY_SHOW_ID")
            val oldMd5 = result.getString("KEY_SHOW_MD5")
            MainThreadUtils.runOnMain(ShowUpdateTask(showId, oldMd5, rsp, this, result))
          }
        }
      }
    }
  }

  class VersionCheckTask(private val show: Show, private val oldMd5: String?, private val callback: BizResultListener) :
      Runnable {

    override fun run() {
      // Checked again at run time because the playing show may have changed during the delay.
      if (isPlayingShow(show)) {
        Logger3.debug(TAG, "check showInfo md5, showId = ${show.showID}, md5 = ${show.strKeyMd5}")
        val playerService = RadioContext.getInstance().getService(PlayerInfoService::class.java)
        playerService?.getShowUpdate(show.showID, show.strKeyMd5, oldMd5, callback)
      }
    }
  }


  class ShowUpdateTask(
    private val showId: String?, private val oldMd5: String?, private val rsp: GetShowUpdateRsp,
    private val checker: ShowVersionChecker, private val result: BizResult) : Runnable {

    override fun run() {
      Logger3.warn(TAG, "showInfo has updated version, showId=$showId, oldMd5=$oldMd5, newMd5=${rsp.strKeyMd5}")
      val show = rsp.show
      // The response show must still be the playing one; otherwise the update is dropped.
      if (show != null && isPlayingShow(show)) {
        val playController = PlayControllerImpl.getInstance()
        val showList = playController.intelliShowList
        val updater = showList?.getAbility(AlbumShowUpdater::class.java)
        if (updater != null) {
          //更新播放程序
          val program = PlayControllerImpl.getInstance().playProgram as ProgramShow

          // Mutates the playing program's ShowInfo in place before a fresh ProgramShow is built
          // from it.
          program.showInfo.show = rsp.show
          val show1 = ProgramShow.from(program.showInfo)
          if (show1 != null) {
            updater.updateShowInAlbum(show1)
            Logger3.info(TAG, "update ShowInfo finish")
            //重新播放
            val playStatus = PlayControllerImpl.getInstance().getPlayState(rsp.show?.showID)
            // States 1 or 4 stop and replay with the new show, 3 only stops, and any other state
            // is just logged.
            when (playStatus) {
              1, 4 -> {
                checker.playLogic.stop5()
                checker.playLogic.play4(show1, IPlayController.PlaySource.SHOW_VERSION_UPDATE)
              }
              3 ->{
                checker.playLogic.stop5()
              }
              else -> {
                Logger3.warn(TAG, "playStatus = $playStatus")
              }

            }
          }
        } else {
          Logger3.warn(TAG, "IntelliShowList not support UpdateShowAbility, ${showList?.toString()}")
        }
      }
    }
  }

  companion object {
    private const val TAG = "PlayCheckShowVersionLogic"

    /**
     * 判断是否正在播放这个结目
     */
    fun isPlayingShow(show: Show): Boolean {
      val play = PlayControllerImpl.getInstance()
      val currentProgram = play.playProgram
      // Compares by id only. A null current program gives false unless the show id is also null.
      return TextUtils.equals(currentProgram?.getID(), show.showID)
    }
  }

}
