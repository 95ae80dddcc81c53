/*
 * Supplies the player's top panel and bottom registry; both may be null.
 */
package zalrenix

import com.tencent.radio.player.viewmodel.IPlayerTopPanel

/**
 * 顶部控制栏Model
 */
interface PlayerTopPanelProvider {
  fun getTopPanel(): IPlayerTopPanel?

  fun getBottomPanel(): ListenerRegistry?
}
