/*
 * Gathers device and app identifiers once, at construction, and exposes each one as LiveData for
 * display, with a copy-to-clipboard handler per value. Values come from caches on the privacy
 * aspect classes, from Build, or from the app info, and are never refreshed afterwards. Each copy
 * handler reads the current LiveData value, puts it on the clipboard and shows a toast.
 */
package zalrenix

import android.os.Build
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.tencent.component.privacy.aop.DeviceIdAspect
import com.tencent.component.privacy.aop.PhoneStateAspect
import com.tencent.radio.common.ui.RadioBaseFragment

class RadioPrivacyDeviceInfoViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    /**
     * There is one LiveData per displayed field. Each is set once in init and handed out by its
     * matching getter.
     */
    private val androidIdLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val modelLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val platformLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val osVersionLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val appNameLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val imeiLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val imsiLiveData: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * LiveData.setValue must run on the main thread, so this view model has to be constructed
     * there.
     */
    init {
        // The secure-settings cache wins, and the system cache is used only when it is null. Both
        // can be null, which leaves the LiveData null.
        val androidId = DeviceIdAspect.SettingsSecure.secureAndroidIdCache
            ?: DeviceIdAspect.SettingsSecure.systemAndroidIdCache
        androidIdLiveData.setValue(androidId)
        val model = DeviceIdAspect.SettingsSecure.modelBuildCache
        modelLiveData.setValue(model)
        // The platform is the fixed string "Android", not a queried value.
        platformLiveData.setValue("Android")
        osVersionLiveData.setValue(Build.VERSION.RELEASE)
        val info = RadioAppDelegate.getInstance().getApp()
        // The field called appName holds the app's versionName.
        appNameLiveData.setValue(info.versionName)
        val imei = PhoneStateAspect.Telephony.getCachedImei()
        imeiLiveData.setValue(imei)
        val imsi = PhoneStateAspect.Telephony.getCachedImsi()
        imsiLiveData.setValue(imsi)
    }

    fun copyAndroidId(view: View) {
        // getValue can return null when the cache was empty. The toast is shown whatever was
        // copied.
        ClipboardUtils.copyToClipboard(androidIdLiveData.getValue())
        showCopySuccessToast()
    }

    fun copyModel(view: View) {
        ClipboardUtils.copyToClipboard(modelLiveData.getValue())
        showCopySuccessToast()
    }


    fun copyPlatform(view: View) {
        ClipboardUtils.copyToClipboard(platformLiveData.getValue())
        showCopySuccessToast()
    }


    fun copyOsVersion(view: View) {
        ClipboardUtils.copyToClipboard(osVersionLiveData.getValue())
        showCopySuccessToast()
    }


    fun copyAppName(view: View) {
        ClipboardUtils.copyToClipboard(appNameLiveData.getValue())
        showCopySuccessToast()
    }


    fun copyImei(view: View) {
        ClipboardUtils.copyToClipboard(imeiLiveData.getValue())
        showCopySuccessToast()
    }


    fun copyImsi(view: View) {
        ClipboardUtils.copyToClipboard(imsiLiveData.getValue())
        showCopySuccessToast()
    }

    /**
     * The getters return the MutableLiveData itself, so callers can also change its value.
     */
    fun getAndroidId(): MutableLiveData<String> {
        return androidIdLiveData
    }

    fun getModel(): MutableLiveData<String> {
        return modelLiveData
    }

    fun getPlatform(): MutableLiveData<String> {
        return platformLiveData
    }

    fun getOsVersion(): MutableLiveData<String> {
        return osVersionLiveData
    }

    fun getAppName(): MutableLiveData<String> {
        return appNameLiveData
    }

    fun getImei(): MutableLiveData<String> {
        return imeiLiveData
    }

    fun getImsi(): MutableLiveData<String> {
        return imsiLiveData
    }

    private fun showCopySuccessToast() {
        // The tip text says the copy succeeded. It is shown after every copy call.
        BannerTips.showPlainTip(mFragment.context, "复制成功")
    }
}
