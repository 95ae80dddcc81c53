/*
 * Decides whether the splash screen is due and hosts it. shouldShowSplash compares the time since
 * the stored background time with a configured interval. showSplashPage starts this activity, and
 * onCreate puts a SplashFragment over the content area. onSplashAction handles the fragment's
 * optional action, then closes the activity.
 */
package com.tencent.radio.common.ui

import EVBEBEX.Action
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.tab.SplashFragment
import zalrenix.AppContext
import zalrenix.KidModeManager
import zalrenix.NavigationBarUtil
import zalrenix.RadioContext
import java.util.Date

/**
 * 承载SplashFragment的开屏Activity
 */
class SplashActivity : AppBaseActivity() {
    companion object {

        const val KEY_LAST_ENTER_BACKGROUND_TIME = "KEY_LAST_ENTER_BACKGROUND_TIME"

        /**
         * 是否需要展示开屏页
         */
        @JvmStatic
        fun shouldShowSplash(): Boolean {
            var shouldShow = false
            if (!KidModeManager.isInKidMode) {
                val currTime = Date().time
                // With no stored time, lastTime defaults to now, so the gap is 0 and the splash is
                // not shown.
                val lastTime = AppContext.get().preferenceManager.defaultPreferences.getLong(KEY_LAST_ENTER_BACKGROUND_TIME, currTime)
                val intervalS = RadioContext.get().config.getInt("RadioConfig","SplashScreenAppearInterval",10 * 60)
                // The config value is in seconds, with a default of 600, giving 600000 ms. Leaving
                // for 11 minutes gives 660000 > 600000, so the splash shows. With an interval of
                // 0, any positive gap shows it.
                val interval = intervalS * 1000
                if (interval >= 0) {//interval小于0时不展示开屏
                    shouldShow = currTime - lastTime > interval
                }
            }
            return shouldShow
        }

        /**
         * 启动开屏页
         */
        @JvmStatic
        fun showSplashPage(context: Context) {
            context.startActivity(Intent(context, SplashActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //开屏不要整体沉浸
        NavigationBarUtil.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        initExtensions()
    }

    private fun initExtensions() {
        val isFirstShow = true
        val splashFg = SplashFragment.create(isFirstShow)
        this.beginTransaction().disallowAddToBackStack()
                .replace(android.R.id.content, splashFg)
                .commitAllowingStateLoss()
        // Runs the replace at once, so the fragment is attached before onCreate returns.
        this.supportFragmentManager.executePendingTransactions()
    }

     /**
     * 开屏页结束回调，有Action时先处理Action，然后关闭页面
     */
    fun onSplashAction(action: Action?) {
        fun getSplashAction(action: Action) {
            RadioContext.get().fileManager.handleAction(this, action)
        }

        if (action != null) {
            getSplashAction(action)
        }
        // Finishes whether or not an action was given.
        finish()
    }

}
