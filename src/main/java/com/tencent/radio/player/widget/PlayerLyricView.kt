/*
 * Shows lyrics that scroll with playback, driven by a LyricDetailController built in the
 * constructor that reads the current position from PlaybackPositionTracker through a shared
 * provider object. Scrolling runs only while the view is attached and setStopLyric(false) has been
 * called. Detaching stops the controller, and reattaching restarts it only if the flag allows.
 * Each setStopLyric call also reports the tracker's position to an optional Playback.Listener.
 */
package com.tencent.radio.player.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.lyric.widget.LyricView
import com.tencent.lyric.widget.LyricViewDetail
import zalrenix.LyricData
import zalrenix.LyricDetailController
import zalrenix.LyricScrollState
import zalrenix.Playback
import zalrenix.PlaybackPositionTracker

public class PlayerLyricView : LyricViewDetail {

    /**
     * Set in the two-argument constructor, which the one-argument one delegates to, so it exists
     * before any other member runs.
     */
    private lateinit var lyricDetailController: LyricDetailController

    // Scrolling stays stopped until setStopLyric(false) is called
    private var stopLyric: Boolean = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLyricDetailController()
    }

    private fun initLyricDetailController() {
        lyricDetailController = LyricDetailController(this as LyricView)

        lyricDetailController.apply {
            isAutoScrollEnabled = true
            scrollDelay = 1500
            isDragEnabled = false
            isFlingEnabled = false
            positionSource = PlaybackPositionProvider
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!stopLyric) {
            lyricDetailController.start()
        }
    }

    /**
     * Stops whatever stopLyric says and leaves the flag untouched, so the next attach can restart
     * it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lyricDetailController.stop()
    }

    public fun setLyricScrollListener(lyricScrollListener: LyricScrollState.Listener) {
        lyricDetailController.setScrollListener(lyricScrollListener)
    }

    public fun setPosition(position: Int) {
        lyricDetailController.seekTo(position, true)
    }

    public fun setMarginPx(margin: Int) {
        lyricDetailController.setMargin(margin)
        lyricViewInternal.setFoldLineMargin(margin)
    }

    public fun setStopLyric(stopped: Boolean) {
        stopLyric = stopped
        if (stopLyric) {
            lyricDetailController.stop()
        } else {
            lyricDetailController.start()
        }
        // 起停时带上当时的播放位置通知监听方
        val position = PlaybackPositionTracker.getInstance().currentPosition
        // With no listener the start or stop still happens silently, and a listener set later does
        // not get this event.
        if (stopLyric) playbackListener?.onStop(position) else playbackListener?.onPlay(position)
    }

    private var playbackListener: Playback.Listener? = null

    public fun setPlaybackListener(listener: Playback.Listener?) {
        playbackListener = listener
    }

    public fun setLyric(lyricData: LyricData?) {
        if (lyricData != null) {
            lyricDetailController.setLyric(lyricData.qrc, lyricData.lrc, lyricData.pronounce)
        } else {
            lyricDetailController.setLyricSource(null)
        }
    }

    /**
     * Holds no state and is shared by every instance, and each call reads the tracker anew.
     */
    private object PlaybackPositionProvider : LyricDetailController.PositionSource {
        override fun getPlaybackPosition() = PlaybackPositionTracker.getInstance().currentPosition
    }

    companion object

}
