/*
 * Handles a forbidden error code when fetching a show. Outside audition mode it defers to the base
 * check. When an update result arrives, it refreshes the album's copy of the show and replays it,
 * unless playback has already moved on to another show.
 */
package zalrenix

import EVBEBEX.ShowInfo

import android.text.TextUtils

import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.playback.ui.controller.PlayLogic

/**
 * 当结目接口拉取失败时，决定是否播放更新后的结目
 */
class ShowUpdatePlayLogic(private val mPlayLogic: PlayLogic) : HttpForbiddenLogic() {
  companion object {
    private const val TAG = "ProgramHttpForbiddenLogic"
  }

  override val forbiddenErrorCode: Int
    get() = 1015

  /**
   * 判断一段FM是否属于需要查询专辑更新的结目
   *
   * @param currentShowInfo 当前的结目信息
   * @return true表示属于此逻辑可以处理，false表示不可处理
   */
  override fun isChargeShow(currentShowInfo: ShowInfo): Boolean {
    //直播时不处理
    return if (PlayControllerImpl.getInstance().isAuditionMode()) {
      // In audition mode no show is treated as needing an update, whatever the base rule says.
      false
    } else {
      super.isChargeShow(currentShowInfo)
    }
  }

  /**
   * 处理结目更新后的响应结果
   * 如果当前播放的节目未切换，则根据更新后的结目信息重新发起播放请求
   *
   * @param success  结目是否更新成功
   * @param showId   当前结目ID
   * @param showInfo 更新了的最新结目信息
   */
  override fun onUpdateResult(success: Boolean, showId: String, showInfo: ShowInfo?) {
    Logger3.warn(TAG, "onUpdateFinish start play show " + showInfo?.show?.showID)
    //更新播放程序
    val playController = PlayControllerImpl.getInstance()
    val showList = playController.intelliShowList
    val updater = showList?.getAbility(AlbumShowUpdater::class.java)
    var show: ProgramShow? = null
    if (updater != null && showInfo != null) {
      show = ProgramShow.from(showInfo)
      if (show != null) {
        updater.updateShowInAlbum(show)
      }
    }

    val program = PlayControllerImpl.getInstance().playProgram
    // A differing id means playback moved to another show during the fetch, so nothing restarts.
    // For example, showId "a" with a current program "b" only logs. A program that is not a
    // ProgramShow skips this check and is replayed.
    if (program is ProgramShow && !TextUtils.equals(program.getID(), showId)) {
      Logger3.warn(TAG, "onUpdateFinish but program change, current program = " + program.getID())
    } else if (show != null) {
      mPlayLogic.play4(show, IPlayController.PlaySource.PLAYER)
    } else {
      mPlayLogic.play4(program, IPlayController.PlaySource.PLAYER)
    }
  }

}
