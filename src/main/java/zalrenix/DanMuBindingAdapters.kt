/*
 * Binding adapters that carry 弹幕 panel state from layout XML into a DanMuPanelView: its content,
 * the current show id, on/off and resuming flags, and its callbacks. Each adapter is a @JvmStatic
 * member of an object, so generated binding code can call it as a static method. Each adapter
 * forwards its one value to one panel setter and keeps no state of its own.
 */
package zalrenix

import androidx.databinding.BindingAdapter
import com.tencent.radio.player.widget.DanMuPanelView
import kotlin.jvm.JvmStatic

/**
 * 有关播放页弹幕的一系列设置方法
 */
object DanMuBindingAdapters {

    /**
     * 在XML布局中向弹幕设置数据
     */
    @BindingAdapter("danMuData")
    @JvmStatic
    fun bindDanMuData(danMuPanelView: DanMuPanelView, list: ShowCommentItem2?) {
        // A null list is passed to showDanmaku unchanged.
        danMuPanelView.showDanmaku(list)
    }

    /**
     * 在XML布局中向弹幕设置当前加载的节目ID
     */
    @BindingAdapter("danMuCurShowId")
    @JvmStatic
    fun bindDanMuCurShowId(danMuPanelView: DanMuPanelView, showId: String?) {
        // A null showId is passed to the panel unchanged.
        danMuPanelView.setPlayShowId(showId)
    }

    /**
     * 在XML布局中设置弹幕面板是否可见
     */
    @BindingAdapter("danMuEnabled")
    @JvmStatic
    fun bindDanMuEnabled(danMuPanelView: DanMuPanelView, enabled: Boolean) {
        danMuPanelView.setEnable(enabled)
    }

    /**
     * 在XML布局中设置弹幕面板是否正在播放中
     */
    @BindingAdapter("danMuResuming")
    @JvmStatic
    fun bindDanMuResuming(danMuPanelView: DanMuPanelView, isResuming: Boolean) {
        danMuPanelView.setResumeStatus(isResuming)
    }

    /**
     * 在XML布局中设置：弹幕ItemView被点击时的回调函数
     */
    @BindingAdapter("danMuItemClickListener")
    @JvmStatic
    fun bindDanMuItemClickListener(danMuPanelView: DanMuPanelView, listener: DanmuGiftClickListener?) {
        // A null listener is forwarded as is, unlike the seek-bar adapters that skip null.
        danMuPanelView.setItemClickListener(listener)
    }

    /**
     * 在XML布局中设置一个提供当前时间的Provider
     */
    @BindingAdapter("danMuTimeProvider")
    @JvmStatic
    fun bindDanMuTimeProvider(danMuPanelView: DanMuPanelView, timeProvider: DanMuPanelView.TimeProvider?) {
        // A null bound value is passed to the panel unchanged, clearing its provider.
        danMuPanelView.setDanMuTimeProvider(timeProvider)
    }
}
