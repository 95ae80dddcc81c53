/*
 * Drives a two-layer player page in which subPageView slides vertically over mainPageView, between
 * translationY 0 and collapsedTranslationY. The sub page either follows a drag reported by
 * SwipeGestureDetector or animates to one of those two ends. Touches reach the detector through
 * the root's intercept hook unless a scrollable view under the finger can take the move. The
 * expanded flag is true when the page rests at collapsedTranslationY and false at 0, and it
 * decides which way a drag may go. Layout changes and setVisible recompute the exposed height,
 * which sets collapsedTranslationY and the main page's bottom margin.
 */
package zalrenix

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.MainThread
import com.tencent.radio.R
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout
import android.animation.AnimatorListenerAdapter

/**
 * 管理播放页面的显示动画逻辑处理
 * 1. 接口 [PlayerControlPanel] 供使用者进行的方法调用，包含修改页面状态等功能
 * 2. 接口 [TouchInterceptableRelativeLayout.OnInterceptTouchListener] 用于拦截与处理手势
 * 3. 回调 [SwipeGestureDetector.Listener] 用于接收下拉手势的状态及变化回调
 */
@MainThread
class PlayerPageAnimControllerImpl(
    private val rootView: TouchInterceptableRelativeLayout, // 容器
    private val mainPageView: View, // 主页
    private val subPageView: View // 暴露的底部视图
) : TouchInterceptableRelativeLayout.OnInterceptTouchListener, PlayerControlPanel, SwipeGestureDetector.Listener {
    companion object {
        private val mainPageMidDisplayHeight = ResourceUtils.getDimensionPixelSize(R.dimen.player_main_page_mid_display_height) // 页面中间状态时暴露在屏幕中的高度
        private val subPageMinExposeHeight = ResourceUtils.getDimensionPixelSize(R.dimen.player_subpage_min_expose_height) // 页面最小暴露高度
        private val subPageMidExposeHeight = ResourceUtils.getDimensionPixelSize(R.dimen.player_subpage_mid_expose_height) // 页面中间状态时顶部输出区域高度
        private val subPageMaxExposeHeight = ResourceUtils.getDimensionPixelSize(R.dimen.player_subpage_max_expose_height) // 页面最大暴露高度
    }

    // 用于设置是否启用下拉拦截事件
    private var dragEnabled = true

    // 回调列表
    private val listeners = ArrayList<PlayerControlPanel.Listener>()

    // 屏幕显示高度，控制播放页面有多少内容能显示
    private var rootHeight = rootView.height

    // 播放页面收起状态的Y轴所需位置
    private var collapsedTranslationY = rootHeight.toFloat()

    // 上次触摸的Y轴坐标
    private var lastTouchY = 0F

    // 用于拦截播放页面的下移/上移
    private val dragHelper = SwipeGestureDetector(this)

    // 动画管理
    private var animator: ValueAnimator? = null

    // 用于标记当前是否处于最大暴露状态
    private var maxExpose = false

    // 是否展开播放页面
    private var expanded = false

    init {
        // 添加拦截接口
        rootView.setOnInterceptTouchListener(this, true)

        // Root的高度会受PlaylistView展开动画的影响，动画调用存在设置延迟导致onMeasure可能在调用之后触发，无法达到使用预期，所以改为使用onLayoutChange
        rootView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            if (bottom - top > 0) {
                setVisibleHeight(rootView.height)
            }
        }
        // expanded starts false, so this call flips it to true and disables swipe-down on the
        // detector. It notifies before any listener can have been added.
        setExpanded(true)
    }

    override fun isEnabled(): Boolean {
        return expanded
    }

    override fun setEnabled(enabled: Boolean) {
        dragEnabled = enabled
        // Turning dragging off mid-swipe stops the detector and settles the page as if the finger
        // were lifted, so the page ends at 0 or at collapsedTranslationY.
        if (!enabled && dragHelper.isSwiping) {
            Logger3.error(
                "PlayerPageAnimControllerImpl",
                "setEnablePageDragged: disable dragged when dragging"
            )
            dragHelper.reset()
            onSwipeEnd()
        }
    }

    override fun setVisible(visible: Boolean) {
        if(maxExpose != visible){
            maxExpose = visible
            refreshHeight()
        }
    }

    override fun reset() {
        // Animates from 0 down to collapsedTranslationY, ending with expanded true; refresh does
        // the reverse.
        if (!expanded) {
            animateTranslation(0F, collapsedTranslationY)
        }
    }

    override fun refresh() {
        if (expanded) {
            animateTranslation(collapsedTranslationY, 0F)
        }
    }

    override fun addListener(listener: PlayerControlPanel.Listener?) {
        // Null listeners and listeners already in the list are skipped, so each one is called once
        // per event.
        listener?.takeIf { !listeners.contains(it) }?.let {
            listeners.add(it)
        }
    }

    override fun removeListener(listener: PlayerControlPanel.Listener?) {
        listener?.let {
            listeners.remove(it)
        }
    }

    /*******************   TouchInterceptableRelativeLayout.OnInterceptTouchListener implements  ****************************/

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // With dragging disabled, the event is neither intercepted nor passed to the detector.
        // Once a swipe is running, every event goes to the detector; before that, only down and
        // move events are examined.
        return dragEnabled && if (dragHelper.isSwiping) {
            dragHelper.onTouchEvent(event)
        } else if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> handleTouchDown(event)
                MotionEvent.ACTION_MOVE -> handleTouchMove(event)
                else -> false
            }
        } else {
            false
        }
    }

    private fun handleTouchDown(event: MotionEvent): Boolean {
        // 触摸移动事件收集作为累积记录高度
        lastTouchY = event.y
        return dragHelper.onTouchEvent(event)
    }

    private fun handleTouchMove(event: MotionEvent): Boolean {
        // The distance is the change since the previous down or move. For example, moving from 400
        // to 412 gives 12, and canViewScroll then tests canScrollVertically(-12).
        val distance = event.y - lastTouchY
        lastTouchY = event.y
        // 检查是否可以滚动，如“歌词、弹幕、播放列表”列表等
        val checkView = if (expanded) mainPageView else subPageView
        return if (distance != 0F && checkView.canViewScroll(
                checkSelf = false,
                dy = distance.toInt(),
                x = event.x.toInt(),
                y = event.y.toInt()
            )
        ) {
            dragHelper.reset()
            false
        } else dragHelper.onTouchEvent(event)
    }

    /*******************  SwipeGestureDetector.Listener implements  *******************************/

    override fun onSwipeMove(translationY: Float) {
        // 基于已转场的位置，对范围进行约束
        val changedPosition =
            if (expanded) Math.min(collapsedTranslationY, collapsedTranslationY + translationY)
            else {
                Math.max(0F, translationY)
            }
        setPageTranslation(changedPosition)
    }

    override fun onSwipeEnd() {
        // Any drag that leaves the rest position commits the switch. From expanded, a page
        // anywhere above collapsedTranslationY animates to 0; from collapsed, a page anywhere
        // below 0 animates to collapsedTranslationY. A page that has not moved changes nothing.
        val currentY = subPageView.translationY
        if (expanded) {
            if (currentY == 0F) {
                setExpanded(false)
            } else if (currentY < collapsedTranslationY) {
                animateTranslation(currentY, 0F)
            }
        } else {
            if (currentY == collapsedTranslationY) {
                setExpanded(true)
            } else if (currentY > 0) {
                animateTranslation(currentY, collapsedTranslationY)
            }
        }
    }

    /**
     * 更新视图的平移坐标
     */
    private fun setPageTranslation(translationY: Float) {
        // Out-of-range and unchanged values are ignored, so listeners hear only real moves inside
        // 0..collapsedTranslationY.
        if (translationY in 0.0F..collapsedTranslationY && subPageView.translationY != translationY) {
            subPageView.translationY = translationY
            notifyTranslationChanged()
        }
    }

    /**
     * 使用动画将播放的页面转场到指定位置上，并通知状态变化
     */
    private fun animateTranslation(fromY: Float, toY: Float) {
        // Only the two rest positions are accepted as targets, because the end handlers derive
        // expanded from the target.
        if (toY != 0F && toY != collapsedTranslationY) {
            throw IllegalArgumentException("target translationY is illegal")
        }
        // Cancelling the running animation fires its cancel handler, which applies that
        // animation's own target and state before the new one starts.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(fromY, toY).apply {
            duration = 160L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { setPageTranslation(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // End and cancel both snap to the target and update the state, so an
                    // interrupted animation still leaves the page at a rest position.
                    setTranslationAndState(toY)
                }

                override fun onAnimationCancel(animation: Animator?) {
                    setTranslationAndState(toY)
                }
            })
        }
        animator?.start()
    }

    private fun setTranslationAndState(translation: Float) {
        setPageTranslation(translation)
        // Position 0 means not expanded, and collapsedTranslationY means expanded.
        setExpanded(translation != 0F)
    }

    /**
     * 标记播放页面展开状态
     */
    private fun setExpanded(expandedValue: Boolean) {
        if (expanded != expandedValue) {
            expanded = expandedValue
            // The detector allows swipe-down only while the page sits at 0.
            dragHelper.setSwipeDownEnabled(!expanded)
            notifyExpandedChanged()
        }
    }

    /**
     * 通知转场位移变化信息
     */
    private fun notifyTranslationChanged() {
        // The value is 1 at translation 0 and 0 at collapsedTranslationY; for example, 750 out of
        // 1500 gives 0.5.
        val pct = 1 - (subPageView.translationY / collapsedTranslationY)
        listeners.forEach { it.onVolumeChanged(pct) }
    }

    /**
     * 通过状态展开信息
     */
    private fun notifyExpandedChanged() {
        listeners.forEach { it.onSwitchChanged(expanded) }
    }

    /**
     * 设置屏幕可视化高度
     */
    private fun setVisibleHeight(height: Int) {
        if (rootHeight != height) {
            rootHeight = height
            refreshHeight()
        }
    }

    private fun refreshHeight() {
        applyHeight(computeTargetHeight())
    }

    /**
     * 获取播放页面暴露在屏幕中的高度
     */
    private fun computeTargetHeight(): Int {
        // 屏幕可能存在长度拉伸或者超过正常尺寸的情况，这里进行一些计算
        // 当屏幕高度大于中间状态所需高度时，进行中间页面期望高度调整
        val expectHeight =
            if (rootHeight > subPageMidExposeHeight + mainPageMidDisplayHeight) {
                subPageMidExposeHeight
            } else {
                subPageMinExposeHeight
            }
        return if (maxExpose) Math.max(subPageMaxExposeHeight, expectHeight) else expectHeight
    }

    /**
     * 重新设置并调整播放页面暴露的高度
     */
    private fun applyHeight(height: Int) {
        // 向下移动收起时的坐标，这个可能和播放页面暴露出来的高度不一样
        collapsedTranslationY = (rootHeight - height).toFloat()
        // 设置播放器子页面的向下移位的坐标
        if (expanded) {
            // For example, rootHeight 2000 with height 300 gives 1700. An expanded page is moved
            // to the new position so it stays at rest, while a page at 0 stays where it is.
            setPageTranslation(collapsedTranslationY)
        }
        // 设置播放页面暴露出来需要预留的空间
        ViewBindings.bindMarginBottom(mainPageView, height.toFloat())
    }

    /**
     * 判断一个view是否可以滚动(递归向下逐级判断ViewGroup)，仅当触摸点落在子节点区域内时才进行判断
     * @param checkSelf     是否需要检测view自身
     * @param dy            垂直方向的移动距离
     * @param x,y           当前的触摸坐标位置
     */
    private fun View.canViewScroll(
        checkSelf: Boolean,
        dy: Int,
        x: Int,
        y: Int
    ): Boolean {
        if (this is ViewGroup) {
            val parentScrollX = this.scrollX
            val parentScrollY = this.scrollY
            // Children are tested from last to first. The point is shifted by the parent's scroll
            // and the child's left and top into the child's coordinates, and the right and bottom
            // edges are excluded.
            for (i in childCount - 1 downTo 0) {
                val mChild = getChildAt(i)
                /**
                 * 子元素要想能够处理事件
                 * 1.必须x,y坐标落在其空间内
                 * 2.调用child.canScrollVertically也返回可以滚动
                 */
                if ((x + parentScrollX) in IntRange(
                        mChild.left, mChild.right - 1
                    ) && (y + parentScrollY) in IntRange(
                        mChild.top, mChild.bottom - 1
                    )
                    && mChild.canViewScroll(
                        checkSelf = true,
                        dy = dy,
                        x = x + parentScrollX - mChild.left,
                        y = y + parentScrollY - mChild.top
                    )
                ) {
                    return true
                }
            }
        }
        // The root is called with checkSelf false, so only descendants under the point count.
        // Passing -dy turns a downward finger move into a test for scrolling up.
        return checkSelf && canScrollVertically(-dy)
    }
}
