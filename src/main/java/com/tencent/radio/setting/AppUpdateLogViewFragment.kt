/*
 * Shows where the app-update log file is stored and offers a menu action that raises the upgrade
 * notification on demand. onCreate turns on the options menu. onCreateView fills updateLog and
 * then inflates a layout bound to this fragment. The menu item is matched back by its title text
 * when it is selected.
 */
package com.tencent.radio.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.tencent.radio.R
import com.tencent.radio.common.notification.RadioNotificationManager
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.update.AppUpdateService
import zalrenix.AppUpdateLogBinding
import zalrenix.StatusBarUtils

class AppUpdateLogViewFragment : RadioBaseFragment() {
    /**
     * The layout reads this through setFragment. It holds the path returned by AppUpdateService,
     * not the file's contents.
     */
    val updateLog = ObservableField<CharSequence>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the menu item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setTitle("升级提醒日志")

        // The path is set before inflating, so the binding has it at the first bind. Because the
        // field is observable, a later set would also update the view.
        onFakeShowsEmpty()

        val binding: AppUpdateLogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.app_update_setting_layout,
            container,
            false
        )
        binding.setFragment(this)


        StatusBarUtils.applyTitleBarPadding(binding.root)
        return binding.root
    }

    fun onFakeShowsEmpty() {
        updateLog.set(AppUpdateService.getLogFilePath())

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item has no id, so onOptionsItemSelected finds it by this exact title. Both strings
        // must change together.
        val refreshItem = menu.add("模拟升级通知")
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        refreshItem.setIcon(android.R.drawable.ic_menu_upload)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if ("模拟升级通知" == item.title) {
            RadioNotificationManager.getInstance().showUpgradeNotification("fake_apk_path")
            // Returning true stops the base class from handling this item as well.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
