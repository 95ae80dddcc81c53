/*
 * Binding adapters that forward lyric attributes from layout XML to a PlayerLyricView, each value
 * going to one view setter with nothing stored here. Data binding re-invokes an adapter whenever
 * its bound expression changes, so a bound currentPosition reaches setPosition on every update.
 */
package zalrenix

import androidx.databinding.BindingAdapter
import com.tencent.radio.player.widget.PlayerLyricView
import kotlin.jvm.JvmStatic

/**
 * 与控件[PlayerLyricView]相关的一系列设置方法
 */
object PlayerLyricBindingAdapters {

    /**
     * 在XML布局中设置歌词滚动时的回调接口
     */
    @BindingAdapter("lyricScrollListener")
    @JvmStatic
    fun bindLyricScrollListener(lyric: PlayerLyricView, listener: LyricScroller.LyricScrollListener) {
        // The listener parameter is non-null and is handed over without any null handling.
        lyric.setLyricScrollListener(listener)
    }

    /**
     * 在XML布局中设置歌词的播放进度自动标记至该进度
     */
    @BindingAdapter("currentPosition")
    @JvmStatic
    fun bindPosition(lyric: PlayerLyricView, position: Int) {
        lyric.setPosition(position)
    }

    /**
     * 在XML布局中设置暂停歌词的滚动
     */
    @BindingAdapter("lyricStop")
    @JvmStatic
    fun bindLyricStop(lyric: PlayerLyricView, isStop: Boolean) {
        lyric.setStopLyric(isStop)
    }

    /**
     * 在XML布局中设置歌词行与行的间隔
     */
    @BindingAdapter("lineMargin")
    @JvmStatic
    fun bindLineMargin(lyric: PlayerLyricView, lineMargin: Int) {
        // The value reaches setMarginPx unchanged, and no dp-to-px conversion happens here.
        lyric.setMarginPx(lineMargin)
    }

    /**
     * 在XML布局中设置歌词信息
     */
    @BindingAdapter("lyricData")
    @JvmStatic
    fun bindLyric(lyric: PlayerLyricView, lyricData: LyricData?) {
        // A null lyricData is forwarded as is.
        lyric.setLyric(lyricData)
    }
}
