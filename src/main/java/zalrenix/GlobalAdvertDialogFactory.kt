/*
 * Shows an advert popup decoded from the launching bundle, or a generic "Invalid param!" dialog
 * when the bundle or its advert is missing. createDialog inflates the binding, hands the decoded
 * GlobalAdvertInfo to an AdvertPopupViewModel and sizes the window. registerCallbacks then hooks
 * the activity tracker, so the popup rebinds a fresh advert each time the app returns to the
 * foreground. Both listeners stay registered until the host activity is destroyed, and then they
 * remove themselves.
 */
package zalrenix

import EVBEBEX.GlobalAdvertInfo
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object GlobalAdvertDialogFactory: DialogCreator {

    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val dialog: Dialog?
        if(bundle!=null){
            // The raw bytes under extra_global_advertise are decoded here; a null result falls
            // through to the error dialog below.
            val globalAd = WupCodec.decode(GlobalAdvertInfo::class.java, bundle.getByteArray("extra_global_advertise"))
            if(globalAd!=null){
                dialog= Dialog(hostAct)
                val binding: AdvertGlobalLayoutBinding = AdvertGlobalLayoutBinding.inflate(LayoutInflater.from(dialog!!.context))
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(false)
                val viewModel= AdvertPopupViewModel(dialog)
                binding.model=viewModel
                viewModel.bind(globalAd)

                val w: Window? = dialog.getWindow()
                if (w != null) {
                    w.setGravity(Gravity.CENTER)
                    w.setBackgroundDrawableResource(R.drawable.transparent) //去除dialog边框
                    // The width comes from the global_advertise_content_width dimension while the
                    // height fills the screen; the transparent background drawable set above
                    // removes the default dialog frame.
                    w.setLayout(RadioUtil.getDimensionPixelSize2(R.dimen.global_advertise_content_width),
                                                    ViewGroup.LayoutParams.MATCH_PARENT)
                }

                registerCallbacks(hostAct,dialog,viewModel)
                return dialog
            }
        }
        // This is reached when the bundle is null or decoding gave null.
        val args =Bundle()
        args.putString("extra_dialog_title", "Invalid param!")
        dialog = CommonDialogFactory.createCommonDialog( hostAct, args, null, null, null)
        return dialog
    }
    private fun registerCallbacks(hostAct: RadioBaseActivity,dialog: Dialog,viewModel: AdvertPopupViewModel) {
        val appStateListener = object : ActivityTracker.AppStateListener {
            override fun onAppForeground(application: Application) {
                // App切入前台时拉取广告
                val dataManager = GlobalAdvertDataManager.getInstance()
                Logger.i("GlobalActivityDialog", "try to get advert")
                // The advert is fetched again on every foreground event; when none comes back, the
                // popup is dismissed instead of keeping stale content bound.
                val advertInfo: GlobalAdvertInfo? = dataManager.getGlobalAdvert(2)
                if (advertInfo != null) {
                    viewModel.bind(advertInfo)
                } else {
                    dialog.dismiss()
                }
            }

            override fun onAppBackground(application: Application) {}
        }
        val listener = object : ActivityLifecycleAdapter() {
            override fun onActivityDestroyed2(activity: Activity?) {
                // Only the destruction of this dialog's own host detaches the listeners; otherwise
                // the tracker would keep referencing the dialog and view model after the activity
                // is gone.
                if (activity == hostAct) {
                    val settings: ActivityTracker = AppContext.getInstance().getActivityTracker()
                    settings.removeAppStateListener(appStateListener)
                    settings.removeActivityListener(this)
                }
            }
        }
        val settings: ActivityTracker = AppContext.getInstance().getActivityTracker()
        // Both listeners are registered together so that the destroy hook can unregister the
        // foreground listener it captured.
        settings.addAppStateListener(appStateListener)
        settings.addActivityListener(listener)
    }
}
