/*
 * Lets the user choose between phone storage and a removable card as the download location,
 * showing each location's download path with a tick on the active one. onCreate reads the saved
 * choice first. onCreateView then inflates the layout, and onFakeShowsEmpty fills in the paths,
 * ticks and click handlers from DownloadStorageManager's storage roots. Taps go through onClick,
 * which flips usePhoneStorage and writes it straight back to DownloadSettings. Each time the view
 * is built, a storage diagnostics report is logged, and in debug mode it is also shown on screen.
 */
package com.tencent.radio.setting

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

import zalrenix.AppConfig
import zalrenix.AppContext
import zalrenix.BizContainerFragment
import zalrenix.DownloadSettings
import zalrenix.DownloadStorageManager
import zalrenix.Logger3
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils
import zalrenix.DefaultDownloadDirProvider

class RadioSettingDownloadAddressFragment : RadioBaseFragment(), View.OnClickListener {
    private lateinit var rootView: View
    private lateinit var downloadAddressPhone: TextView
    private lateinit var downloadAddressSd: TextView
    private lateinit var phoneTick: ImageView
    private lateinit var sdTick: ImageView
    private lateinit var phoneLayout: RelativeLayout
    private lateinit var sdLayout: RelativeLayout
    /**
     * Starts as true but is overwritten in onCreate from DownloadSettings; the two tick icons
     * follow this value.
     */
    private var usePhoneStorage = true // 当前设置值, 是否使用手机存储, 而不是sd卡？

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This is read before onCreateView runs, so the tick drawn in onFakeShowsEmpty matches the
        // saved setting.
        usePhoneStorage = DownloadSettings.getInstance().isDownloadInPhone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, container, bundle)
        setTitle(RadioUtil.getString(R.string.download_address_title))
        rootView = inflater.inflate(R.layout.radio_setting_download_adrress, container, false)
        downloadAddressPhone = rootView.findViewById<View>(R.id.download_address_phone) as TextView
        downloadAddressSd = rootView.findViewById<View>(R.id.download_address_sd) as TextView
        phoneTick = rootView.findViewById<View>(R.id.download_address_phone_tick) as ImageView
        sdTick = rootView.findViewById<View>(R.id.download_address_sd_tick) as ImageView
        phoneLayout = rootView.findViewById<View>(R.id.local_download_address_phone) as RelativeLayout
        sdLayout = rootView.findViewById<View>(R.id.local_download_address_sd) as RelativeLayout
        onFakeShowsEmpty()
        return rootView
    }

    private fun onFakeShowsEmpty() {
        StatusBarUtils.applyTitleBarPadding(rootView)

        // Each primary root sets the phone path, and each non-primary root sets the card path and
        // reveals the card row. If there are two non-primary roots, the later one's path is the
        // one left showing. With no roots, the card row keeps whatever visibility the layout gives
        // it.
        val list = DownloadStorageManager.getInstance().storageRoots
        if (list.isNotEmpty()) {
            for (storageRoot in list) {
                if (storageRoot.isPrimary) {
                    downloadAddressPhone.text = storageRoot.downloadPath
                } else {
                    downloadAddressSd.text = storageRoot.downloadPath
                    sdLayout.visibility = View.VISIBLE
                }
            }
        }

        // This fallback runs when the phone path is still empty after the loop, either because the
        // root list was empty or because the primary root gave an empty path. The resolver is
        // called with null and true, and its result replaces the phone text.
        if (TextUtils.isEmpty(downloadAddressPhone.text)) { // 无法获得内存位置, 那么兜底可以从StorageListUtils获得。
            Logger3.warn("RadioSettingDownloadAddressFragment", "downloadStorageList is empty, just show inner storage")
            val storagePath = DefaultDownloadDirProvider.resolveStoragePath(AppContext.get().application.applicationContext, null, true)
            downloadAddressPhone.text = storagePath
        }

        phoneLayout.setOnClickListener(this)
        phoneLayout.contentDescription = RadioUtil.getString(R.string.local_download_address_phone)
        sdLayout.setOnClickListener(this)

        // Only the tick for the saved choice is made visible here; hiding the other tick is left
        // to onClick.
        if (usePhoneStorage) {
            phoneTick.visibility = View.VISIBLE
        } else {
            sdTick.visibility = View.VISIBLE
        }

        showStorageDebugInfo(rootView.findViewById(R.id.volume_debug_info))
    }

    /**
     * Builds a multi-line report covering the app's external directories, the Environment flags,
     * DefaultDownloadDirProvider's paths and, on API 24 and above, every storage volume. The
     * report is always logged but is written into tv only in debug mode.
     */
    private fun showStorageDebugInfo(tv: TextView) {
        // This throws if the fragment is detached; its one call site is during onCreateView, when
        // a context is attached.
        val ctx = context!!
        val sb = StringBuilder()
        sb.append("StorageDebugInfo:")
                .append("\nexternalCacheDir:").append(ctx.externalCacheDir)
                .append("\ngetExternalFilesDir:").append(ctx.getExternalFilesDir(null)?.absolutePath)

        // getExternalFilesDirs needs API 19. Any null entry in the returned array is appended as
        // the text null by StringBuilder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sb.append("\ngetExternalFilesDirs:")
            val dirs = ctx.getExternalFilesDirs(null)
            if (dirs != null) {
                for (dir in dirs) {
                    sb.append("\n    ").append(dir)
                }
            }
        }

        sb.append("\ngetExternalStorageDirectory:").append(Environment.getExternalStorageDirectory())
        sb.append("\nisExternalStorageEmulated:").append(Environment.isExternalStorageEmulated())
        sb.append("\nisExternalStorageRemovable:").append(Environment.isExternalStorageRemovable())

        sb.append("\nallStoragePaths:")
        val paths = DefaultDownloadDirProvider.getStoragePaths()
        if (paths != null) {
            for (path in paths) {
                sb.append("\n").append(path)
            }
        }

        // StorageManager.primaryStorageVolume and storageVolumes exist only from API 24, hence the
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val smgr = ctx.getSystemService(Context.STORAGE_SERVICE) as StorageManager

            sb.append("\n\nfor api >= 24 only")
            val vol = smgr.primaryStorageVolume
            sb.append("\nprimaryVolume:").append(vol.getDescription(context))
            sb.append(" pri:").append(vol.isPrimary)
            sb.append(" rm:").append(vol.isRemovable)
            sb.append(" emu:").append(vol.isEmulated)

            sb.append("\nvolumes:")
            val volumes = smgr.storageVolumes
            for (volume in volumes) {
                sb.append("\n    ")
                sb.append(volume.getDescription(context))
                sb.append(" pri:").append(volume.isPrimary)
                sb.append(" rm:").append(volume.isRemovable)
                sb.append(" emu:").append(volume.isEmulated)
            }
        }

        val msg = sb.toString()
        if (AppConfig.getInstance().app.isDebugMode()) {
            tv.visibility = View.VISIBLE
            tv.text = msg
        }
        Logger3.info("RadioSettingDownloadAddressFragment", msg)
    }

    /**
     * Each branch acts only when the tapped row is not already selected, so repeated taps on the
     * same row change nothing. A switch swaps the two ticks, updates the field, and then persists
     * it through isContentRoot.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.local_download_address_phone -> {
                if (!usePhoneStorage) {
                    phoneTick.visibility = View.VISIBLE
                    sdTick.visibility = View.INVISIBLE
                    usePhoneStorage = true
                    // The choice is saved at tap time rather than when the screen is left.
                    isContentRoot()
                    phoneLayout.contentDescription = RadioUtil.getString(R.string.local_download_address_phone)
                }
            }
            R.id.local_download_address_sd -> {
                if (usePhoneStorage) {
                    phoneTick.visibility = View.INVISIBLE
                    sdTick.visibility = View.VISIBLE
                    usePhoneStorage = false
                    isContentRoot()
                    sdLayout.contentDescription = RadioUtil.getString(R.string.local_download_address_SD)
                }
            }
        }
    }

    /**
     * Writes the current usePhoneStorage to DownloadSettings, where true means phone storage and
     * false means the card.
     */
    private fun isContentRoot() {
        DownloadSettings.getInstance().setPathInPhone(usePhoneStorage)
    }

    override fun finish() {
        // The caller always gets an OK result, whether or not the choice changed.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    companion object {

        /**
         * Runs once when the class is first initialized and registers this fragment with
         * RadioSettingActivity as its container through BizContainerFragment.
         */
        init {
            BizContainerFragment.register(RadioSettingDownloadAddressFragment::class.java, RadioSettingActivity::class.java)
        }
    }
}
