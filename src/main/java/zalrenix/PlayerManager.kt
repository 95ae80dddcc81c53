/*
 * Exposes the full-screen player as a set of collaborators: play controller, playback state panel,
 * top panel model, ad holder, initializer, comment data, player actions and view callbacks. The
 * extension properties at the end give Kotlin callers property syntax for each getter.
 */
package zalrenix

import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.player.manager.IPlayerInitialManager

/**
 * 全屏播放器服务
 */
interface PlayerManager {

  /**
   * 播放器Model
   */
  fun getPlayController(): IPlayController<IProgram>
  /**
   * 播放状态管理
   */
  fun getPlayerState(): PlayerControlPanel
  /**
   * 顶部控制栏Model
   */
  fun getPanelModel(): PlayerTopPanelProvider
  /**
   * 广告容器
   */
  fun getAdModel(): AdModel
  /**
   * 播放器初始化管理
   */
  fun getPlayerInitialManager(): IPlayerInitialManager
  /**
   * 数据源
   */
  fun getDataSource(): PanelDataSource
  /**
   * 播放器行为
   */
  fun getPlayerAction(): PlayerEventSource
  /**
   * 播放器界面接口
   */
  fun getPlayerView(): PlayerCallback
}

// Property-style access (playerManager.playController) used by most Kotlin callers
val PlayerManager.playController get() = getPlayController()
/**
 * Like playController above, each of these calls its getter on every read and caches nothing.
 */
val PlayerManager.playerState get() = getPlayerState()
val PlayerManager.panelModel get() = getPanelModel()
val PlayerManager.adModel get() = getAdModel()
val PlayerManager.playerInitialManager get() = getPlayerInitialManager()
val PlayerManager.dataSource get() = getDataSource()
val PlayerManager.playerAction get() = getPlayerAction()
val PlayerManager.playerView get() = getPlayerView()
