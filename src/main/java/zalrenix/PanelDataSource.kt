package zalrenix

import androidx.annotation.MainThread

/**
 * 评论数据
 */
@MainThread
interface PanelDataSource {
  /**
   * 获取某一条面板数据
   */
  fun getPanelAt(index: Int): ShowCommentItem2?
  /**
   * 设置过滤条件
   */
  fun changeCurrentShow(showId: String?)
}
