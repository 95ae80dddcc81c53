package zalrenix

import androidx.annotation.MainThread

/**
 * Every method here is expected to be called on the main thread.
 */
@MainThread
interface PlayerControlPanel {

  /**
   * 添加监听
   */
  fun addListener(listener: Listener?)

  /**
   * 设置播放模式人工干预面板总开集
   */
  fun setEnabled(enabled: Boolean)

  /**
   * 重置面板
   */
  fun reset()

  /**
   * 设置人工干预面板显示/影藏
   */
  fun setVisible(isVisible: Boolean)

  /**
   * 刷新当前人工干预状体
   */
  fun refresh()

  /**
   * 删除监听
   */
  fun removeListener(listener: Listener?)

  fun isEnabled(): Boolean

  interface Listener {
    /**
     * Both callbacks have empty defaults, so a listener overrides only what it needs.
     */
    fun onSwitchChanged(on: Boolean) {
    }

    /**
     * 音量变化
     */
    fun onVolumeChanged(volume: Float) {
    }
  }

  /** The name the top panel and the sub page use for a Listener. */
  interface PlayerTopPanelListener : Listener
}
