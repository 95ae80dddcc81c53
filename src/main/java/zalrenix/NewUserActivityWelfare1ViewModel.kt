/*
 * Backs a new-user activity card that offers one gift package. bindModule fills the observable
 * fields from the module's first package. A click either claims the package through
 * NewUserActivityService, with this view model as the callback, or runs the package's action once
 * it is claimed. onBizResult handles the 47002 reply; on success for the same package it stores
 * the returned common info, sets received and tells the adapter this row is claimed.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.CommonInfo
import EVBEBEX.DoReceiveNewUserPackageRsp
import EVBEBEX.NewUserActivityModule

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.ui.RadioBaseFragment

class NewUserActivityWelfare1ViewModel(private val newUserActivityAdapter: NewUserActivityAdapter, fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val picUrl = ObservableField<String>()
    val desc = ObservableField<String>()
    val title = ObservableField<String>()
    val text = ObservableField<String>()
    val received = ObservableBoolean(false)
    val visible = ObservableBoolean(false)

    private var action: Action? = null
    private var packageId: String? = null
    private var commonInfo: CommonInfo? = null
    private var position = -1

    @SingleClick
    fun receiveOnClick(view: View) {
        if (received.get()) {
            val f = mFragment
            // mFragment is cast to BizContainerFragment; if the state check fails, the action is
            // not run.
            if (!RadioUtil.isProgramStateValid(f as BizContainerFragment)) {
                return
            }
            val action = action ?: return
            RadioContext.get().fileManager.performAction(context, action)
        } else {
            // packageId stays null until bindModule sets it, so a click before binding does
            // nothing.
            if (packageId == null) {
                return
            }
            val service = RadioContext.get().findService(NewUserActivityService::class.java)
            if (service != null) {
                // commonInfo is null until a successful reply stores it.
                service.receivePackage(commonInfo, packageId, this)
            }
        }
    }

    fun bindModule(module: NewUserActivityModule, count: Int, position: Int) {
        // With no packages, every field keeps its old value, and visible stays false on a new
        // instance.
        if (RadioUtil.isCollectionEmpty(module.packages)) {
            Logger3.warn(TAG, "packages is null")
            return
        }
        this.position = position
        picUrl.set(module.picurl)
        desc.set(module.desc)
        val nuap = module.packages!![0]

        nuap.let {
            action = it.action
            packageId = it.packageID
            title.set(it.title)
            text.set(it.text)
            // State 1 means already claimed; any other state shows the package as unclaimed.
            received.set(it.state == 1)
        }

        visible.set(count > 0)
    }

    companion object {
        private const val TAG = "NewUserActivityWelfare1ViewModel"
    }

    override fun onBizResult(result: BizResult?) {
        // 47002: 领取新人礼包请求的回包
        if (result != null && 47002 == result.id) {
            if (!result.succeed) {
                // Error
                Logger3.error(TAG, "failed, errorCode=" + result.resultCode + " errorMsg=" + result.resultMsg)
                BannerTips.showTip(mFragment.context, 1, result.resultMsg, 1000)
            } else {
                // Succeed
                val rsp = result.data as DoReceiveNewUserPackageRsp?
                if (rsp != null && packageId == rsp.packageID) {
                    commonInfo = rsp.commonInfo
                    received.set(true)
                    newUserActivityAdapter.markClaimed(position)

                    BannerTips.showTip(mFragment.context, 0, RadioUtil.getString(R.string.new_user_activity_received_success_tips), 1000)

                    NewUserActivityReporter.report("3")
                }
            }
        }
        // The parent handler gets every result, including ones with other ids.
        super.onBizResult(result)
    }
}
