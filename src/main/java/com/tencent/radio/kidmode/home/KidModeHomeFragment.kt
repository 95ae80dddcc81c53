/*
 * Runs the kid-mode home screen. Creation marks kid mode as active, resets playback unless the
 * current play list is a kid-mode list, and shows an entry banner; destruction clears the flag
 * again. The view comes from a data-bound layout whose view model drives a tab layout and view
 * pager. That view model is kept so later visibility changes can reach the fragment of the
 * selected tab. A host result with request code 1 and RESULT_OK closes the host, opens the main
 * screen and broadcasts an exit banner.
 */
package com.tencent.radio.kidmode.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.KidModeTimeLimitManager
import zalrenix.BizContainerFragment
import zalrenix.BannerTips
import zalrenix.KidModeHomeBaseBinding
import zalrenix.KidModeHomeViewModel
import zalrenix.KidModeManager
import zalrenix.PlayController
import zalrenix.PlayStateChecker
import zalrenix.RadioContext
import zalrenix.RadioIntents
import zalrenix.StatusBarUtils
import zalrenix.ThemeManager
import zalrenix.ThemeUtils

class KidModeHomeFragment : RadioBaseFragment() {

    /**
     * Set at the end of onCreateView; while it is still null, setUserVisibleHint only calls super.
     */
    private var tabController: KidModeHomeViewModel? = null

    companion object {
        fun registerFragment(clazz: Class<*>, activity: Class<*>) {
            BizContainerFragment.register(clazz, activity)
        }

        /**
         * Runs when the companion is first initialized and registers this fragment with
         * KidModeHomeActivity as its host in BizContainerFragment.
         */
        init {
            registerFragment(KidModeHomeFragment::class.java, KidModeHomeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHideOnBack(true)
        KidModeManager.setInKidMode(true)
        val pc = PlayController.getInstance()
        val list = pc.intelliShowList
        // The type check comes first, so isKidModeList is only called on a PlayStateChecker; any
        // other list, or a non-kid list, resets the play logic.
        if (list !is PlayStateChecker || !list.isKidModeList()) {
            PlayController.getInstance().resetPlayLogic()
        }
        BannerTips.showTip(context, 1, R.string.kid_mode_pwd_enter_success, 2000)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the time-limit tick restarts each time the screen returns to
        // the foreground.
        KidModeTimeLimitManager.startTick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = KidModeHomeViewModel(this)
        val bar = DataBindingUtil.inflate<KidModeHomeBaseBinding>(inflater, R.layout.radio_kid_mode_home_layout, container, false)
        viewModel.bindViews(bar.tabLayout, bar.viewPager)
        bar.setViewModel(viewModel)
        bar.executePendingBindings()
        tabController = viewModel

        //状态栏底色
        val statusColor = ThemeUtils.getSkinColor(activity, R.attr.skinB18)
        // The last argument is the inverse of the dark-theme flag, so a light theme passes true
        // and a dark theme passes false.
        StatusBarUtils.setStatusBarStyle(activity, statusColor, !ThemeManager.getInstance().isDarkTheme)
        // The action bar is hidden because this layout brings its own tab layout.
        actionBarController.actionBar?.hide()
        return bar.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tabController?.let {
            // The selected tab's page is then given the same visibility, so its lazy loading
            // follows the parent's visibility.
            it.refreshIfNeeded(isVisibleToUser)
            // 更新当前对应Adapter tab visible状态
            val position = it.getSelectedTabIndex()
            val lazyLoadFrag = it.getPagerAdapter().getItem(position)
            // getItem may return null, and the safe call skips the update in that case.
            lazyLoadFrag?.userVisibleHint = isVisibleToUser
        }
    }

    override fun onStart() {
        super.onStart()
        updateNavigateVisible()
    }

    override fun onStop() {
        super.onStop()
        updateNavigateIcon()
    }

    override fun onDestroy() {
        super.onDestroy()
        KidModeManager.setInKidMode(false)
    }

    override fun onBackPressed(): Boolean {
        val activity = activity
        val fragManager = fragmentManager
        // The task is moved to the background instead of closing only when this activity is the
        // task root and the back stack is empty; a missing activity or fragment manager falls
        // through to super.
        if (activity != null && activity.isTaskRoot && fragManager != null && fragManager.backStackEntryCount <= 0) {
            activity.moveTaskToBack(false)
            return true
        }
        return super.onBackPressed()
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // isAlive guards against a result arriving after the fragment is no longer usable; other
        // request codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && isAlive()) {
            finishHost()
            val app = RadioContext.get().application
            app.startActivity(RadioIntents.getMainIntent(app))
            showExitTip()
        }
    }

    private fun showExitTip() {
        BannerTips.broadcastTipAlt(1, R.string.kid_mode_pwd_home_exit_toast, 2000, null, null)
    }

}
