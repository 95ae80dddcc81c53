/*
 * Backs a new-user activity card whose gift package carries fifteen pictures, shown as three
 * groups of five, each in its own NewUserActivityRandomAdapter. bindModule reads the module's
 * first package and turns loading on. A click claims the package once through
 * NewUserActivityService; after that, clicks do nothing. onBizResult handles the 47002 reply: on
 * success for the same package it marks the row claimed in the adapter and, if the reply has a
 * prompt, posts a task to the main thread that shows a success dialog.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.CommonInfo
import EVBEBEX.DoReceiveNewUserPackageRsp
import EVBEBEX.NewUserActivityModule
import EVBEBEX.NewUserPrompt

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.ui.RadioBaseFragment

class NewUserActivityWelfare2ViewModel(private val newUserActivityAdapter: NewUserActivityAdapter, fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    companion object {
        private const val TAG = "NewUserActivityWelfare2ViewModel"
    }

    val picUrl = ObservableField<String>()
    val desc = ObservableField<String>()
    val title = ObservableField<String>()
    val visible = ObservableBoolean(false)
    val received = ObservableBoolean(false)
    /**
     * The three adapters are built once with the view model, and each bindModule refills them.
     */
    val pictures1 = ObservableField<NewUserActivityRandomAdapter>(NewUserActivityRandomAdapter(fragment))
    val pictures2 = ObservableField<NewUserActivityRandomAdapter>(NewUserActivityRandomAdapter(fragment))
    val pictures3 = ObservableField<NewUserActivityRandomAdapter>(NewUserActivityRandomAdapter(fragment))
    val loading = ObservableBoolean(false)

    private var action: Action? = null
    private var packageId: String? = null
    private var commonInfo: CommonInfo? = null
    private var position = -1


    /**
     * bindModule turns loading on, and only this method turns it off.
     */
    fun resetLoading() {
        loading.set(false)
    }

    @SingleClick
    fun receiveOnClick(view: View) {
        // Unlike the first card type, a claimed package has no follow-up action on click.
        if (received.get() || packageId == null) {
            return
        }
        val service = RadioContext.get().findService(NewUserActivityService::class.java)
        if (service != null) {
            service.receivePackage(commonInfo, packageId, this)
        }
    }

    /**
     * 显示领取成功的提示弹窗
     */
    private fun showPromptDialog(prompt: NewUserPrompt) {
        // If the fragment has no context, no dialog is shown and nothing is reported.
        mFragment.context?.let {
            NewUserActivityReporter.reportPromptShown()
            val dialog = Dialog(it)
            val stub = ReceiveSuccessDialogBinding.inflate(LayoutInflater.from(dialog.context))
            dialog.setContentView(stub.root)
            // Touches outside do not close it; the dialog's own view model is given the dialog so
            // it can close it.
            dialog.setCanceledOnTouchOutside(false)
            val viewModel = NewUserActivityReceiveSuccessViewModel(mFragment, dialog)
            stub.setItem(viewModel)
            viewModel.bindPrompt(prompt)
            val window = dialog.window

            window?.run {
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(R.drawable.transparent)
                // Width comes from a dimension resource and height wraps the content.
                setLayout(RadioUtil.getDimensionPixelSize(R.dimen.global_advertise_content_width), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // DialogUtils ties the dialog to the fragment's lifecycle before it is shown.
            DialogUtils.bindLifecycle(dialog, this.mFragment)
            dialog.show()
        }
    }

    fun bindModule(module: NewUserActivityModule, count: Int, position: Int) {
        if (RadioUtil.isCollectionEmpty(module.packages)) {
            Logger3.warn(TAG, "packages is null")
            return
        }
        // Loading, position, action and packageId are set before the picture check. With fewer
        // than 15 pictures, the method returns with loading on and the text fields and visibility
        // unchanged.
        loading.set(true)
        this.position = position
        val nuap = module.packages!![0]
        action = nuap.action
        packageId = nuap.packageID

        val pictures = nuap.pictures
        val size = RadioUtil.getCollectionSize(pictures)
        // 三组图片各需 5 张
        if (size < 15) {
            Logger3.warn(TAG, "picture  size=" + size)
            return
        }
        picUrl.set(module.picurl)
        desc.set(module.desc)
        title.set(nuap.title)
        received.set(nuap.state == 1)

        visible.set(count > 0)
        if (pictures == null) return
        // Only the first 15 pictures are used; for example, with 18, the last three are dropped.
        pictures1.get()?.setItems(pictures.subList(0,5))
        pictures2.get()?.setItems(pictures.subList(5,10))
        pictures3.get()?.setItems(pictures.subList(10,15))
    }

    override fun onBizResult(result: BizResult?) {
        // 47002: 领取新人礼包请求的回包
        if (result != null && 47002 == result.id) {
            if (!result.succeed) {
                Logger3.error(TAG, "failed, errorCode=" + result.resultCode + " errorMsg=" + result.resultMsg)
                BannerTips.showTip(mFragment.context, 1, result.resultMsg, 1000)
            } else {
                val rsp = result.data as DoReceiveNewUserPackageRsp?
                if (rsp != null && packageId == rsp.packageID) {
                    commonInfo = rsp.commonInfo
                    received.set(true)
                    newUserActivityAdapter.markClaimed(position)

                    val prompt = rsp.prompt
                    if (prompt != null) {
                        // The dialog is shown from a task posted to the main thread, not directly
                        // in this callback.
                        MainThreadUtils.postToMain(Runnable {
                            showPromptDialog(
                                prompt
                            )
                        })
                    } else {
                        Logger3.warn(TAG, "prompt is null")
                    }

                    // The report runs whether or not a prompt came back.
                    NewUserActivityReporter.report("4")
                }
            }
        }
        super.onBizResult(result)
    }
}
