/*
 * Base view model for a fragment's ad cards. A subclass's setData builds an AdvertiseCache with
 * buildAdvertiseCache and passes it to bind. bind stores the cache, keeps the action returned by
 * JceUtils2.copyStruct and hooks onResume to the fragment's lifecycle. Click, exposure and close
 * handling all read the bound cache. Reports go through StyleGdtReporter under the event's own key
 * when one is set, and under advertKey otherwise.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.AdvertiseInfo
import android.view.View
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

abstract class AdvertiseViewModel(val fragment: RadioBaseFragment) : GdtAdvertiseViewModel(false) {

    private var itemId: String? = null
    /**
     * Also the key under which AdvertCacheManager2 counts exposures and clicks and removes the ad
     * on close.
     */
    private var advertKey: String? = null
    private var extraParams: Map<String, String>? = null

    private var exposeKey: String? = null
    private var clickKey: String? = null
    private var closeKey: String? = null

    /** The bound cache and action of the base class, under the names the subclasses use. */
    protected val mAdvertiseCache get() = advertInfo
    protected val mAdvertiseAction get() = adAction

    /**
     * 设置条目的id
     */
    fun setItemId(itemId: String?) {
        this.itemId = itemId
    }

    /**
     * 设置广告key
     */
    fun setAdvertKey(advertKey: String?) {
        this.advertKey = advertKey
    }

    /**
     * 设置上报用的额外参数
     */
    fun setExtraParams(extraParams: Map<String, String>?) {
        this.extraParams = extraParams
    }

    fun setExposeKey(exposeKey: String?) {
        this.exposeKey = exposeKey
    }

    fun setClickKey(clickKey: String?) {
        this.clickKey = clickKey
    }

    fun setCloseKey(closeKey: String?) {
        this.closeKey = closeKey
    }

    override fun bind(advertiseCache: AdvertiseCache) {
        this.advertInfo = advertiseCache
        this.adAction = JceUtils2.copyStruct(advertiseCache.advertiseInfo.advertAction) as Action?
        GdtReporter.appendAdvertToUrl(adAction, null)
        // Each call adds another observer, so a model bound twice runs onResume twice per resume.
        observeLifecycle()
    }

    /**
     * 根据动作类型获取显示文字
     */
    fun getActionText(adAction: Action): String {
        // Type 15 chooses the open-app or install-app text by whether the package named by the
        // scheme's appID is installed; any other type gets the go-to-detail text.
        return if (adAction.type.toInt() == 15) {
            val context = fragment.context
            val scheme = adAction.scheme
            if (PackageUtils.isPackageInstalled(context, scheme?.appID)) RadioUtil.getString(R.string.advert_open_app) else RadioUtil.getString(R.string.advert_install_app)
        } else RadioUtil.getString(R.string.advert_goto_detail)
    }

    fun buildAdvertiseCache(advertiseInfo: AdvertiseInfo): AdvertiseCache {
        val result = AdvertiseCache()
        result.advertiseInfo = advertiseInfo
        result.videoPath = AdvertUtil.getVideoUrl(advertiseInfo)
        result.imagePath = AdvertUtil.getCoverUrl(advertiseInfo)
        result.logoPath = AdvertUtil.getLogoUrl(advertiseInfo)
        result.multiImagePaths = AdvertUtil.getMultiPicUrls(advertiseInfo)
        return result
    }

    private fun observeLifecycle() {
        // 页面生命周期感知器
        fragment.lifecycle.addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_RESUME == event) {
                    this@AdvertiseViewModel.onResume()
                }
            }
        })
    }

    open fun onResume() {}

    /**
     * 点击跳转
     */
    override fun onClick() {
        // Ignores taps that ClickUtils.isFastClick flags under TAG, and any click before bind or
        // after a close; when the fragment has no activity, nothing runs.
        if (ClickUtils.isFastClick(TAG) || advertInfo == null) {
            return
        }
        fragment.activity?.let {
            performAction(it)
        }
    }

    /**
     * 点击关闭广告
     */
    fun onClickClose(view: View) {
        val cache = advertInfo
        if (cache != null) {
            val key = if (closeKey != null) closeKey else advertKey
            StyleGdtReporter.reportClose(cache.advertiseInfo, key!!, extraParams)
            // Clearing advertInfo afterwards makes later onClick, reportExposure and reportClick
            // calls return without acting.
            AdvertCacheManager2.removeAdvert(advertKey, cache.advertiseInfo.advertID)
            advertInfo = null
        }

        // Posted even when nothing was bound or the ad was already closed, so a second close
        // repeats this event but not the report.
        if (itemId != null) {
            EventBus.getInstance().postNormal(KeyValuePair2(itemId!!, advertKey))
        } else {
            Logger3.error(TAG, "onClickClose() itemId is null")
        }
    }

    /**
     * 广告上报曝光
     */
    override fun reportExposure() {
        val cache = advertInfo
        val advertKey = advertKey
        if (cache != null && advertKey != null) {
            // The report goes out only when AdvertCacheManager2 returns true for this key and ad;
            // reportClick below follows the same rule, using clickKey before advertKey.
            if (AdvertCacheManager2.increaseExposeCount(advertKey, cache.advertiseInfo)) {
                val key = if (exposeKey != null) exposeKey else advertKey
                StyleGdtReporter.reportExpose(cache.advertiseInfo, key!!, extraParams)
            }
        }
    }

    override fun reportClick() {
        val cache = advertInfo
        if (cache != null) {
            if (AdvertCacheManager2.increaseClickCount(advertKey!!, cache.advertiseInfo)) {
                val key = if (clickKey != null) clickKey else advertKey
                StyleGdtReporter.reportClick(cache.advertiseInfo, key!!, extraParams)
            }
        }
    }

    abstract fun setData(advertiseInfo: AdvertiseInfo?)

    /**
     * CompactAdViewModel, PictureAdViewModel and ThreePictureAdViewModel implement getTitle by
     * clearing their text and image fields; it returns nothing.
     */
    abstract fun getTitle()

    companion object {
        internal const val TAG = "StyleAdtBaseVM"
    }
}
