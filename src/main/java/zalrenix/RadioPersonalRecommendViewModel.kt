/*
 * Backs the personalized-recommendation switch in settings and opens a web page from the same
 * screen. The switch starts from the service's cached isRecommendEnabled, and a status query is
 * sent at construction. handleResult sends id 14003 to a plain refresh from the cache and 14004 to
 * the update outcome. A user toggle calls changeStatus only when the value differs from the cached
 * one.
 */
package zalrenix

import android.content.Context

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class RadioPersonalRecommendViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val personalVM = SettingItemViewModel(mFragment)

    init {
        initSwitch()
    }

    private fun initSwitch() {
        // If the service is unavailable, nothing is configured and no query is sent.
        val service = RadioContext.getInstance().getService(
            PersonalizedStatusService::class.java
        ) as PersonalizedStatusService?
        if (service != null) {
            personalVM.setTitle(
                RadioUtil.getString(R.string.setting_personal_recommend)
            ).setItemEnabled(false).setClickable(true).setSwitchChecked(
                service.isRecommendEnabled
            ).setOnCheckedChangeListener { _, isChecked ->
                personalVM.setSwitchChecked(isChecked)
                // Comparing against the service's value means a toggle that matches the current
                // state sends no request.
                if (isChecked != service.isRecommendEnabled) {
                    service.changeStatus(isChecked, this)
                }
            }
            service.queryStatus(this)
        }
    }

    override fun handleResult(result: BizResult) {
        // There is no else branch, so other ids are ignored without logging.
        when (result.id) {
            14003 -> refreshPersonalStatus()
            14004 -> handleStatusResult(result)
        }
    }

    private fun refreshPersonalStatus() {
        val service = RadioContext.getInstance().getService(
            PersonalizedStatusService::class.java
        ) as PersonalizedStatusService?
        if (service != null) {
            // The listener is detached while the cached state is pushed and then reattached, so
            // the change cannot loop back into changeStatus through the listener.
            val listener = personalVM.onCheckedChangeListener
            personalVM.setOnCheckedChangeListener(null)
                .setSwitchChecked(service.isRecommendEnabled)
                .setOnCheckedChangeListener(listener)
        }
    }

    private fun handleStatusResult(result: BizResult) {
        val service = RadioContext.getInstance().getService(
            PersonalizedStatusService::class.java
        ) as PersonalizedStatusService?
        if (service != null) {
            // After a failed update, a new query is sent instead of reverting the switch directly.
            if (!result.succeed) {
                // 更新失败，设置为原来的状态
                service.queryStatus(this)
            } else {
                // 更新成功
                val listener = personalVM.onCheckedChangeListener
                personalVM.setOnCheckedChangeListener(null)
                    .setSwitchChecked(service.isRecommendEnabled)
                    .setOnCheckedChangeListener(listener)
            }
        }
    }

    fun openGamePage() {
        // mFragment.context is nullable and is passed through as is.
        val context: Context? = mFragment.context
        val config = RadioAppDelegate.getInstance()
        // The three boolean flags and the QUA string are passed straight to getWebViewIntent, the
        // same way the privacy view model opens its web links.
        val intent = RadioIntents.getWebViewIntent(
            context,
            "https://games.example/m/act/activity.html?_wv=3&_wwv=4",
            false,
            false,
            true,
            config.getQua().getQuaString()
        )
        mFragment.startActivity(intent)
    }
}
