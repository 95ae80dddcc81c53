/*
 * onCreate reads the plugin id and optional launch Intent from the extras, launches an already
 * installed plugin at once, and otherwise runs the install behind checkNetworkAndRun. The install
 * is a PluginStore task whose listener launches the plugin on success and finishes the activity in
 * both outcomes. A missing id, no network or a declined metered-network dialog also end in
 * finish(), so the activity closes once the outcome is known.
 */
package com.tencent.radio.plugin.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tencent.component.plugin.PluginManager
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity
import zalrenix.BannerTips
import zalrenix.DialogUtils
import zalrenix.Logger
import zalrenix.NetworkUtils
import zalrenix.PluginActionDispatcher
import zalrenix.PluginStore
import zalrenix.Task
import zalrenix.TaskRunner
import zalrenix.ToastUtils

/**
 * 仅处理插件在没有安装前点击了插件功能的界面
 * 功能：下载、安装、启动插件
 */
public class PluginDownloadActivity : RadioBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pluginId = intent.getStringExtra(EXTRA_PLUGIN_ID)
        // Without an id there is nothing to install or launch, so the activity closes at once.
        if (pluginId.isNullOrEmpty()) {
            finish()
            return
        }

        // May be null, and startPlugin then launches with an empty Intent.
        val params: Intent? = intent.getParcelableExtra(EXTRA_PLUGIN_PARAMS)

        // 如果插件已经安装就直接启动了
        val pluginMgr = PluginManager.get(this@PluginDownloadActivity)
        // Any non-null plugin info counts as installed and skips both the network check and the
        // download.
        val isPluginInstalled = pluginMgr.getPluginInfo(pluginId) != null
        if (isPluginInstalled) {
            startPlugin(pluginId, params)
            finish()
        } else {
            checkNetworkAndRun { installPluginAndStart(pluginId, params) }
        }
    }

    private fun installPluginAndStart(pluginId: String, intent: Intent?) {
        val task = PluginStore.getInstance(this).install(pluginId)
        task.addListener(
                object : Task.Listener<Boolean> {
                    override fun onComplete(future: Task<Boolean>) {
                        // get() on the finished task gives the install result, and a false result
                        // shows a failure tip instead of launching.
                        if (future.get()) {
                            Logger.info(TAG, "onInstallSucceed:$pluginId")
                            startPlugin(pluginId, intent)
                            finish()
                        } else {
                            BannerTips.broadcastTip(2, R.string.plugin_start_failed,
                                    1000, null, null)
                            finish()
                        }
                    }
                }, TaskRunner.getExecutor())
    }

    /**
     * Offline shows a tip and finishes without running action, a metered network asks first, and
     * any other connection runs action at once.
     */
    private fun checkNetworkAndRun(action: () -> Unit) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            BannerTips.broadcastTip(2, R.string.network_unavailable,
                    1000, null, null)
            finish()
        } else if (NetworkUtils.isMeteredNetwork(this)) {
            val dialog = RadioAlertDialog(this)
            dialog.setTitle(R.string.network_change_hint_title)
            dialog.setMessage(R.string.plugin_metered_network_download_tip)
            dialog.setPositiveButton(R.string.ok, ConfirmDownloadClickListener(dialog, this, action))
            dialog.setNegativeButton(R.string.cancel, View.OnClickListener { finish() })
            // Back and outside touches cannot close it, so only OK or Cancel decide what happens
            // next.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            DialogUtils.bindLifecycle(dialog, this)
            dialog.show()
        } else {
            action()
        }
    }

    private class ConfirmDownloadClickListener(
            private val dialog: RadioAlertDialog,
            private val activity: PluginDownloadActivity,
            private val onConfirm: () -> Unit)
        : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
            onConfirm()
        }
    }

    private fun startPlugin(pluginId: String, intent: Intent?) {
        // A false return is reported by toast, banner tip and error log, and callers still finish
        // the activity afterwards.
        if (!PluginActionDispatcher.launchPlugin(this, pluginId, intent ?: Intent())) {
            ToastUtils.showToast(this, R.string.plugin_start_failed)
            BannerTips.broadcastTip(2, R.string.plugin_start_failed,
                    1000, null, null)
            Logger.error(TAG, "startPlugin:$pluginId failed!")
        }
    }

    public companion object {
        private const val TAG: String = "PluginDownloadActivity"

        public const val EXTRA_PLUGIN_ID: String = "EXTRA_PLUGIN_ID"
        public const val EXTRA_PLUGIN_PARAMS: String = "EXTRA_PLUGIN_PARAMS"
    }
}
