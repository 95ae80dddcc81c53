/*
 * Drives a pull-down header that fades out an easter-egg pendant and, when pulled far enough,
 * opens the easter-egg page. updateProgress turns the pull offset into observable translations,
 * alphas and a label for data binding, and getActionType maps the same offset ratio to an action
 * using the same 0.3 and 0.8 bounds. showPendantForDisplay takes the current egg and header image
 * from the EasterEggProcessor and starts loading the pendant image. The pendant is shown, and its
 * animation started, only while pageVisible and pendantLoaded are both true. Daily auto-expansion
 * is counted in default preferences, and clicks and exposures are reported with the field id of
 * the image involved.
 */
package com.tencent.radio.caidan.viewmodel

import EVBEBEX.StEasterEgg
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.tencent.radio.R
import zalrenix.AdvertiseReporter
import zalrenix.AppConfig
import zalrenix.SplashScreenRequester
import zalrenix.DateUtils2
import zalrenix.DrawableLoader
import zalrenix.EasterEggProcessor
import zalrenix.ImageRequest
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.NoOpRequestListener
import zalrenix.RadioContext
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils
import zalrenix.ToastUtils
import zalrenix.WeakListenerProxy

class CaiDanViewModel: ViewModel() {
    /**
     * Each assignment recomputes showPendant and may start the pendant animation, so the page must
     * set this when it becomes visible or hidden.
     */
    var pageVisible = false
        set(value) {
            field = value
            updateVisibility()
        }
    /**
     * Holds the last accepted offset, and getActionType reads it when the pull ends.
     */
    var pullOffset = 0f
        private set
    private var pendantLoaded = false
    /**
     * While true, updateProgress keeps the header fully opaque instead of fading it.
     */
    var pendingRefresh = false
    private var easterEgg: StEasterEgg? = null
    val showPendant = ObservableBoolean()
    val pendantDrawable = ObservableField<Drawable>()
    val pendantAlpha = ObservableFloat()
    val pendantFade = ObservableFloat()
    val pendantVisibility = ObservableInt()
    val contentTranslationY = ObservableFloat()
    val pullDistance = ObservableFloat()
    val indicatorAlpha = ObservableFloat()
    val headerTranslationY = ObservableFloat()
    val headerAlpha = ObservableFloat()
    val refreshLabel = ObservableField<String>()
    val indicatorDrawable = ObservableField<Drawable>()
    val releaseProgress = ObservableFloat()
    val animatedDrawable = ObservableField<Drawable>()
    /**
     * Set once and never cleared by any method here, so the animation starts at most once per view
     * model.
     */
    private var animationStarted = false

    var clickListener: View.OnClickListener? = null

    private val downloadListener = object: NoOpRequestListener() {
        // Stores the loaded pendant drawable and tries to start it; startAnimation does nothing
        // unless the pendant is already shown.
        override fun onRequestLoaded(request: ImageRequest, loading: Boolean) {
            animatedDrawable.set(request.drawable)
            startAnimation()
        }
    }

    init {
        // Sets the starting alphas and visibility so bound views begin unpulled with the pendant
        // fully opaque.
        reset()
    }

    private fun updateVisibility() {
        showPendant.set(pageVisible && pendantLoaded)
        if (pageVisible && pendantLoaded) {
            startAnimation()
        }
    }

    private fun updateLabel(progress: Float) {
        // The refreshing flag takes priority over progress. For example, progress 0.5 gives the
        // "get more" label, and 0.8 or above gives the label to release and enter.
        refreshLabel.set(when {
            refreshing -> RadioUtil.getString3(R.string.pull_refresh_refreshing_label)
            progress < 0.3f -> RadioUtil.getString3(R.string.pull_down_to_refresh)
            progress < 0.8f -> RadioUtil.getString3(R.string.pull_down_to_get_more)
            else -> RadioUtil.getString3(R.string.release_to_enter_caidan)
        })
    }

    private var refreshing = false

    fun updateProgress(offset: Float) {
        // Offsets outside 0..max are dropped, and every observable keeps its previous value.
        if (offset > getMaxTranslationY() || offset < 0) {
            return
        }
        pullOffset = offset
        // Example with max 400 and offset 40: ratio 0.1, header at -45, pendant alpha 0.5,
        // indicator alpha 0.25, header alpha 0.8, and the first label.
        val distanceRatio = offset / getMaxTranslationY()
        contentTranslationY.set(getMainContentOffset() + offset)
        headerTranslationY.set(offsetForProgress(distanceRatio))
        pullDistance.set(offset)
        // The pendant is fully transparent at ratio 0.2 or beyond, and then becomes INVISIBLE.
        val pendantAlphaValue = Math.max(0f, 1f - distanceRatio / 0.2f)
        pendantAlpha.set(pendantAlphaValue)
        pendantFade.set(pendantAlphaValue)
        val indicatorAlphaValue = Math.min(1f, distanceRatio / 0.4f)
        pendantVisibility.set(if (pendantAlphaValue > 0) View.VISIBLE else View.INVISIBLE)
        indicatorAlpha.set(indicatorAlphaValue)
        val headerAlphaValue = if (pendingRefresh) 1f else Math.max(0f, 1f - distanceRatio / 0.5f)
        headerAlpha.set(headerAlphaValue)
        updateLabel(distanceRatio)
    }

    /**
     * Loads the indicator drawable lazily on the first release and reports the big image exposure
     * on every release.
     */
    fun onRelease() {
        loadIndicatorDrawable()
        reportBigImageExposure()
    }

    /**
     * Hides the pendant and header outright, then fades the indicator as progress rises; at
     * progress 1 the indicator alpha is 0.
     */
    fun applyReleaseProgress(progress: Float) {
        pendantAlpha.set(0f)
        pendantFade.set(0f)
        headerAlpha.set(0f)
        indicatorAlpha.set(1 - progress)
        releaseProgress.set(progress)
    }

    fun getActionType(): ActionType {
        val progress = pullOffset / getMaxTranslationY()
        // The lower bounds are inclusive, which matches updateLabel's strict less-than checks. A
        // ratio of exactly 0.3 shows the "get more" label and returns REFRESH.
        return when {
            progress >= 0.8f -> ActionType.CAIDAN
            progress >= 0.3f -> ActionType.REFRESH
            else -> ActionType.RECOVER
        }
    }

    fun markRefreshing() {
        refreshing = true
    }

    fun clearRefreshing() {
        refreshing = false
    }

    fun showPendantForDisplay() {
        // Already loaded means nothing to do. If there is no egg, or its header image is missing,
        // the method returns with nothing changed, so a later call can try again.
        if (pendantLoaded) {
            return
        }
        val processor = SplashScreenRequester.getInstance().getListener(
                EasterEggProcessor::class.java)
        val egg = processor.currentEgg
        if (egg != null) {
            val headerImage = processor.getHeaderDrawable()
            if (headerImage == null) {
                Logger3.error("CaiDanViewModel", "initForDisplay: image not ready")
                return
            }
            easterEgg = egg
            pendantDrawable.set(headerImage)
            val pendantUrl = processor.pendantUrl
            loadPendantImage(pendantUrl)
            // This per-day limit from the egg replaces the default of 1 and is what
            // shouldAutoExpand compares against.
            autoExpandCount = egg.autoDisplayPerDay
            Logger3.debug("CaiDanViewModel", "initForDisplay: autoExpandCount=$autoExpandCount")
            // In debug builds, a zero or negative limit is made visible with a toast, since
            // auto-expansion can then never happen.
            if (autoExpandCount <= 0 && AppConfig.getInstance().app.isDebugMode) {
                ToastUtils.showToast(RadioContext.get().getContext(),
                        "Debug: 彩蛋自动展开次数为$autoExpandCount", Toast.LENGTH_LONG)
            }
            pendantLoaded = true
            updateVisibility()
        }
    }

    fun hidePendant() {
        // Clears the drawables and the egg, so later report calls do nothing until an egg is
        // loaded again.
        pendantLoaded = false
        easterEgg = null
        pendantDrawable.set(null)
        indicatorDrawable.set(null)
        animatedDrawable.set(null)
        updateVisibility()
    }

    fun onPendantClick(view: View) {
        Logger3.debug("CaiDanViewModel", "handleCaiDanPendantClick")
        clickListener?.onClick(view)

        reportPendantClick()
    }

    fun onIndicatorClick(view: View) {
        Logger3.debug("CaiDanViewModel", "handleCaiDanIndicatorClick")
        clickListener?.onClick(view)
        reportHeaderClick()
    }

    private fun loadPendantImage(imageUrl: String) {
        // The pendant image is loaded without memory caching, and the result arrives through
        // downloadListener.
        val loadOptions = DrawableLoader.LoadOptions().setCacheInMemory(false).build()
        RadioContext.get().getDrawableLoader().load(imageUrl, WeakListenerProxy(downloadListener),
                loadOptions)
    }

    private fun startAnimation() {
        val animatedDrawable = animatedDrawable.get()
        // Needs an AnimationDrawable, a shown pendant and no earlier start. The animation is
        // stopped 10000 ms later.
        if (animatedDrawable is AnimationDrawable && showPendant.get() && !animationStarted) {
            animatedDrawable.start()
            animationStarted = true
            // the pendant animation only runs for a limited time
            MainThreadUtils.postDelayedToMain(Runnable { animatedDrawable.stop() },
                    10000)
        }
    }

    private fun loadIndicatorDrawable() {
        // Fetched only while empty; reset and hidePendant clear it, so the next release fetches it
        // again. A missing processor leaves it null.
        if (indicatorDrawable.get() == null) {
            val drawable = SplashScreenRequester.getInstance().getListener(
                    EasterEggProcessor::class.java)?.getAdaptiveDrawable()
            indicatorDrawable.set(drawable)
        }
    }

    companion object {

        enum class ActionType {
            CAIDAN, REFRESH, RECOVER
        }

        private fun offsetForProgress(progress: Float): Float {
            // Maps progress 0 to -50 and progress 1 to 0, so the header slides down into place as
            // the pull grows.
            return -50f * (1 - progress)
        }

        /**
         * Kept in the companion, so it is shared by every instance. Nothing here sets it back to
         * false.
         */
        private var skipAutoExpand = false

        fun clearPreferences() {
            // Removing both keys makes the next shouldAutoExpand treat today as a new day.
            RadioContext.get().preferenceManager.getDefaultPreferences()
                    .edit()
                    .remove("CaiDan_key_last_expand_timestamp")
                    .remove("CaiDan_today_auto_expand_count")
                    .apply()
        }

        private fun computeTabBarHeight(): Int {
            val mainTabHeight = RadioUtil.getDimensionPixelSize2(
                    R.dimen.main_tab_height)
            val discoveryTabHeight = RadioUtil.getDimensionPixelSize2(
                    R.dimen.discovery_tab_height)
            // Main tab, discovery tab and status bar heights added together. This is both the
            // resting content offset and the amount taken off the indicator area height.
            return mainTabHeight + discoveryTabHeight + StatusBarUtils.getStatusBarHeight()
        }

        fun getMaxTranslationY(): Int {
            return maxTranslationY.value
        }

        fun getRefreshThreshold(): Float {
            // The threshold in pixels that matches getActionType's 0.3 ratio.
            return getMaxTranslationY() * 0.3f
        }

        fun getCaidanThreshold(): Float {
            // The threshold in pixels that matches getActionType's 0.8 ratio.
            return getMaxTranslationY() * 0.8f
        }

        private val maxTranslationY = kotlin.lazy {
            // Computed once on first use and then cached for the whole companion, so later
            // dimension changes are not picked up.
            RadioUtil.getDimensionPixelSize2(
                    R.dimen.caidan_indicator_area_height) - computeTabBarHeight()
        }

        private fun getMainContentOffset(): Int {
            return mainContentOffsetY.value
        }

        private val mainContentOffsetY = kotlin.lazy {
            computeTabBarHeight()
        }
    }



    fun reset() {
        // Clears pull state only. The pendant drawable, egg and animation flag stay as they are.
        pullOffset = 0f
        refreshing = false
        pendingRefresh = false
        contentTranslationY.set(0f)
        headerTranslationY.set(0f)
        pullDistance.set(0f)
        indicatorAlpha.set(0f)
        pendantAlpha.set(1f)
        pendantFade.set(1f)
        releaseProgress.set(0f)
        headerAlpha.set(1f)
        indicatorDrawable.set(null)
        pendantVisibility.set(View.VISIBLE)
    }

    fun shouldAutoExpand(): Boolean {
        if (skipAutoExpand) {
            return false
        }
        val prefs = RadioContext.get().preferenceManager.getDefaultPreferences()
        val lastExpandTimestamp = prefs.getLong("CaiDan_key_last_expand_timestamp", 0)
        // On a new day the stored count is reset to 0 and the method returns true. The timestamp
        // itself is only written by recordAutoExpand.
        if (!DateUtils2.isSameDay(lastExpandTimestamp, System.currentTimeMillis())) {
            prefs.edit()
                    .putInt("CaiDan_today_auto_expand_count", 0)
                    .apply()
        } else {
            // Missing counts read as 1. Example with a limit of 2: after two recorded expansions
            // today the count is 2, so the method returns false.
            if (prefs.getInt("CaiDan_today_auto_expand_count", 1) >= autoExpandCount) {
                return false
            }
        }
        return true
    }

    fun recordAutoExpand() {
        // Also stops any further auto-expansion in this process, whatever the daily count says.
        skipAutoExpand = true
        val prefs = RadioContext.get().preferenceManager.getDefaultPreferences()
        val count = prefs.getInt("CaiDan_today_auto_expand_count", 1)
        prefs.edit()
                .putLong("CaiDan_key_last_expand_timestamp", System.currentTimeMillis())
                .putInt("CaiDan_today_auto_expand_count", count + 1)
                .apply()
    }

    fun disableAutoExpand() {
        skipAutoExpand = true
    }

    /**
     * Defaults to 1 until showPendantForDisplay reads the egg's own value.
     */
    private var autoExpandCount = 1

    private fun reportPendantClick() {
        easterEgg?.let {
            // The report info object is shared, so its fieldID is overwritten before each report
            // to name the image involved.
            it.advertiseReportInfo?.fieldID = it.pendantImage?.fieldID
            AdvertiseReporter.reportClick("370", "29", it.advertiseReportInfo)
        }
    }

    private fun reportHeaderClick() {
        easterEgg?.let {
            it.advertiseReportInfo?.fieldID = it.headerImage?.fieldID
            AdvertiseReporter.reportClick("370", "29", it.advertiseReportInfo)
        }
    }

    fun reportPendantExposure() {
        easterEgg?.let {
            it.advertiseReportInfo?.fieldID = it.pendantImage?.fieldID
            AdvertiseReporter.reportExposure("370", "29", it.advertiseReportInfo)
        }
    }

    fun reportHeaderExposure() {
        easterEgg?.let {
            it.advertiseReportInfo?.fieldID = it.headerImage?.fieldID
            AdvertiseReporter.reportExposure("370", "29", it.advertiseReportInfo)
        }
    }

    fun reportBigImageExposure() {
        easterEgg?.let {
            // Small screens report the Android image's field id, and other screens report the big
            // image's.
            if (EasterEggProcessor.isSmallScreen()) {
                it.advertiseReportInfo?.fieldID = it.androidImageUrl?.fieldID
            } else {
                it.advertiseReportInfo?.fieldID = it.bigImage?.fieldID
            }
            AdvertiseReporter.reportExposure("370", "29", it.advertiseReportInfo)
        }
    }
}
