/*
 * Shows scrolling danmaku comments on a TextureView by wrapping a DanmakuManager that is built,
 * configured and shown once in the constructor. Callers push single comments through showDanmaku
 * and supply the playback clock through setDanMuTimeProvider. Clicks go to a gift listener held by
 * the DanmuAdapter renderer. Three conditions feed refreshPlayback: the enabled flag, the resumed
 * flag and the view's own visibility. It starts the manager only when all three hold and pauses it
 * otherwise, so nothing plays until setResumeStatus(true) is called, because resumed starts false.
 */
package com.tencent.radio.player.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import com.tencent.qqlive.module.danmaku.core.DanmakuManager
import zalrenix.ClickInfo
import zalrenix.DanmakuConfig
import zalrenix.DanmakuContext
import zalrenix.DanmakuItem
import zalrenix.DanmakuSettings
import zalrenix.DanmakuTimeProvider
import zalrenix.DanmuAdapter
import zalrenix.DanmuGiftClickListener
import zalrenix.ItemData
import zalrenix.Logger
import zalrenix.RadioContext
import zalrenix.ShowCommentItem2

class DanMuPanelView : TextureView, DanmakuManager.DanmakuEventListener {
    /**
     * Read on every clock query by the manager's time provider, so it may be set or swapped after
     * construction; while null, the reported time is 0.
     */
    private var timeProvider: TimeProvider? = null
    private var enabled: Boolean = true
    private var resumed: Boolean = false
    /**
     * Only compared in setPlayShowId to detect a change of show; nothing else reads it.
     */
    private var showId: String? = null

    private val danmakuManager: DanmakuManager
    private val danmakuRenderer: DanmuAdapter

    companion object {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?): this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        DanmakuConfig.init(RadioContext.get().getApplication(), false)
        danmakuRenderer = DanmuAdapter(context)

        val config: DanmakuContext = DanmakuContext.create()
                .apply {
                    setDuplicateMergingEnabled(false)
                    setDanmakuRenderer(danmakuRenderer)
                    // The anonymous provider looks up the timeProvider field at call time instead
                    // of capturing it, so a provider set later is picked up.
                    setTimeProvider(object : DanmakuTimeProvider {
                        override fun getCurrentTime(): Long {
                            return timeProvider?.getCurrentTime() ?: 0L
                        }
                    })
                }
                .build()


        danmakuManager = DanmakuManager(this, config)

        // These settings are applied before danmakuManager.show() runs.
        val settings: DanmakuSettings = DanmakuContext.settings()
        settings.setMode(2)
        settings.setAlpha(1.0f)
        settings.setScale(10f)
        settings.setSpeed(0)
        settings.setLines(0)

        danmakuManager.show()
        // The manager itself receives this view's touch events, and its event callbacks arrive on
        // this object's listener methods.
        setOnTouchListener(danmakuManager)
        danmakuManager.setEventListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        danmakuManager.resume()
        danmakuManager.hide()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // View calls this for changes to this view or any ancestor, but isShownToUser checks only
        // this view's own visibility.
        refreshPlayback()
    }

    fun setPlayShowId(showId: String?) {
        if (showId != this.showId) {
            // A different id, including a change to or from null, calls resume() on the manager;
            // the same id leaves it untouched.
            danmakuManager.resume()
        }
        this.showId = showId
    }

    fun showDanmaku(danMuItem: ShowCommentItem2?) {
        // A null item is ignored; otherwise the wrapped danmaku takes the comment's relative time
        // and is added as a one-element list.
        danMuItem?.let {
            val danmaku = danmakuManager.findDanmaku(-2147483647, danMuItem)

            danmaku.setTime(danMuItem.getRelativeTimeMillis())
            danmakuManager.addDanmakus(listOf(danmaku))
        }
    }

    fun setResumeStatus(resume: Boolean) {
        resumed = resume
        refreshPlayback()
    }

    fun setEnable(enable: Boolean) {
        enabled = enable

        // Disabling calls resume() before refreshPlayback().
        if (!enabled) {
            danmakuManager.resume()
        }
        refreshPlayback()
    }

    fun setItemClickListener(listener: DanmuGiftClickListener?) {
        // A null listener clears the renderer's callback; otherwise it is wrapped so a renderer
        // click reaches onGiftClick.
        if (listener == null) {
            danmakuRenderer.listener = null
        }else {
            danmakuRenderer.listener = ItemClickAdapter(listener)
        }
    }

    override fun onDanmakuListUpdated(displayItems: MutableList<DanmakuItem>?) {

    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onClickEvent(item: DanmakuItem?, data: ItemData?, state: ClickInfo?) {
        // Manager click events are only logged; gift clicks travel through the renderer's listener
        // instead.
        Logger.i("DanMuPanelView", "onClickEvent: $data")
    }

    fun setDanMuTimeProvider(timeProvider: TimeProvider?) {
        this.timeProvider = timeProvider
    }

    private fun isShownToUser(): Boolean {
        return visibility == View.VISIBLE
    }

    private fun refreshPlayback() {
        // If any condition is false, pause() is called. Otherwise the branch depends on isRunning():
        // setTime(currentTime) then start() when it is false, start() when it is true.
        if(enabled && resumed && isShownToUser()) {
            if (!danmakuManager.isRunning()) {
                // When the manager is not running, it is first moved to the provider's current
                // time (0 without a provider), so start() begins from the clock's position.
                val currentTime = timeProvider?.getCurrentTime() ?: 0L
                danmakuManager.setTime(currentTime)
                danmakuManager.start()
            } else {
                danmakuManager.start()
            }
        } else {
            danmakuManager.pause()
        }
    }

    private class ItemClickAdapter(private val listener: DanmuGiftClickListener) : DanmuAdapter.OnDanmuClickListener {
        override fun onDanmuClick(data: ShowCommentItem2, rect: RectF) {
            // Forwards the clicked comment and its on-screen rect unchanged.
            listener.onGiftClick(data, rect)
        }
    }

    interface TimeProvider {
        fun getCurrentTime(): Long
    }

}
