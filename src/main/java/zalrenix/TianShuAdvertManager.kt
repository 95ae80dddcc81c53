/*
 * Requests TianShu ads for a position and keeps the first ad of positions 429 and 430 in memory.
 * requestTianShuAd builds the common info from the logged-in uid, device info and app version
 * code, then passes one position to AdvertRequester. extractAd reads a GetAdsRsp result, refreshes
 * both cached slots, and returns the slot for the requested position. handleAdClick turns the
 * cached ad's targetUrl and jumpType into an Action, opens it, and sends the click record for that
 * position.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.Scheme
import EVBEBEX.URL

import TianShu.AdItem
import TianShu.AdPosItem
import TianShu.CommInfo
import TianShu.GetAdsRsp

import android.content.Context

import com.tencent.app.base.business.BizResult

/**
 * 负责请求和缓存天枢广告位的广告.
 */
object TianShuAdvertManager {

    const val POS_HOMEPAGE_COVER = 429L
    const val POS_MARKETING_TEMPLATE = 430L

    /**
     * A cached ad is replaced only by a non-null first entry from a later response, so an older ad
     * survives a response that omits its position.
     */
    private var ad429: AdItem? = null
    private var ad430: AdItem? = null

    fun getAd429(): AdItem? {
        return ad429
    }

    fun getAd430(): AdItem? {
        return ad430
    }

    fun requestTianShuAd(adPosId: Long, listener: BizResultListener) {
        val radioAccountManager = RadioContext.get().accountManager
        val uid = radioAccountManager.uid

        // Without a uid, no request is made and the listener is never called.
        if (uid == null) {
            Logger3.error(TAG, "requestTianShuAd: uid is invalid")
            return
        }

        val commInfo = CommInfo()
        commInfo.lUin = uid.toLong()
        commInfo.strDeviceInfo = DeviceChipInfo.getDeviceInfo()
        commInfo.strOs = "AND"
        val app = AppConfig.getInstance().app
        commInfo.strVersion = app.versionCode.toString()
        commInfo.strUid = uid

        val list = ArrayList<AdPosItem>()
        list.add(AdPosItem(adPosId, 1L))

        val service = RadioContext.get().getService(AdvertRequester::class.java)
        service?.requestAds(commInfo, list, listener)
    }

    /**
     * 提取广告
     *
     * @param adPosId
     * @param adResult
     * @return
     */
    fun extractAd(adPosId: Long, adResult: BizResult?): AdItem? {
        if (adResult == null || adResult.data == null) {
            return null
        }

        val imsdkCmdId = adResult.id
        // Only result id 22007 updates the cache. Any other id leaves both slots unchanged, but
        // the method still returns the cached ad for the position.
        when (imsdkCmdId) {
            22007 -> {
                val getAdsRsp = adResult.data as GetAdsRsp?
                if (getAdsRsp != null) {
                    // Both positions are refreshed from a response, whichever adPosId was
                    // requested.
                    var adPlacementInfo = getAdsRsp.mapAds?.get(POS_HOMEPAGE_COVER)
                    var adStratIds = adPlacementInfo?.lst
                    if (adStratIds != null && adStratIds.size > 0 && adStratIds.get(0) != null) {
                        ad429 = adStratIds.get(0)
                    }

                    adPlacementInfo = getAdsRsp.mapAds?.get(POS_MARKETING_TEMPLATE)
                    adStratIds = adPlacementInfo?.lst
                    if (adStratIds != null && adStratIds.size > 0 && adStratIds.get(0) != null) {
                        ad430 = adStratIds.get(0)
                    }
                }
            }
            else -> {
            }
        }

        var ad: AdItem? = null
        // Positions other than 429 and 430 return null.
        if (adPosId == POS_HOMEPAGE_COVER) {
            ad = ad429
        } else if (adPosId == POS_MARKETING_TEMPLATE) {
            ad = ad430
        }

        return ad
    }

    /**
     * 获取广告的图片url
     *
     * @param ad
     * @return
     */
    fun getImageUrl(ad: AdItem?): String? {
        // Returns null when the ad, its argList or its imageUrl entry is missing.
        return ad?.argList?.get("imageUrl")
    }

    /**
     * 处理点击事件
     *
     * @param context
     * @param adPosId
     */
    fun handleAdClick(context: Context, adPosId: Long) {
        var ad: AdItem? = null
        if (adPosId == POS_HOMEPAGE_COVER) {
            ad = ad429
        } else if (adPosId == POS_MARKETING_TEMPLATE) {
            ad = ad430
        }

        val targetUrl = ad?.argList?.get("targetUrl")
        val jumpTypeString = ad?.argList?.get("jumpType")
        // A missing or non-numeric jumpType yields null, and then nothing is opened or reported.
        val jumpType = jumpTypeString?.toIntOrNull()

        if (!targetUrl.isNullOrBlank() && jumpType != null) {
            var action: Action? = null

            // For example, jumpType 1 or 3 builds an action of type 13 carrying the URL, while
            // jumpType 2 builds one of type 2 carrying it as a scheme.
            if (jumpType == 1 || jumpType == 3) {
                action = Action()
                action!!.type = 13
                action!!.url = URL(targetUrl)
            } else if (jumpType == 2) {
                action = Action()
                action!!.type = 2
                val scheme = Scheme()
                scheme.schemeURL = targetUrl
                action!!.scheme = scheme
            }

            val fileManager = RadioContext.get().fileManager
            fileManager.openAction(context, action)

            // The click is reported with isV1 false, so it uses the buildRecord path.
            if (adPosId == POS_HOMEPAGE_COVER) {
                reportAd429(false)
            } else if (adPosId == POS_MARKETING_TEMPLATE) {
                reportAd430(false)
            }
        }
    }

    /**
     * isV1 picks the record builder: true uses buildRecordType1 and false uses buildRecord, and
     * both carry the same pair of codes for this position.
     */
    fun reportAd429(isV1: Boolean) {
        if (isV1) {
            BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecordType1("322", "10060"))
        } else {
            BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("322", "10060"))
        }
    }

    fun reportAd430(isV1: Boolean) {
        if (isV1) {
            BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecordType1("315", "10061"))
        } else {
            BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("315", "10061"))
        }
    }

    private const val TAG = "TianShuAdvertManager"
}
