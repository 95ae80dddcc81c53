/*
 * Reports exposure, click and close events for an AdvertiseInfo both to the GDT side and as a v2
 * business record. Each v2 record takes its app id from BaseStyleReporter.resolveAppId(resource),
 * sets item type "29" with the advert ID, and merges the caller's params. Every reportV2 call is
 * followed immediately by a flush. Click and close first request a URL taken from the advert. When
 * that URL is empty, they only log a warning and send no v2 record either.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo

import android.text.TextUtils

object StyleGdtReporter {

    /**
     * 上报曝光
     */
    fun reportExpose(advertiseInfo: AdvertiseInfo, resource: String, params: Map<String, String?>?) {
        val gdtReport = GdtReporter.createReport(GdtReporter.reportDefine.gdtadvert_expose_report, advertiseInfo, null)
        // The exposure report marks the impression by setting attr_is_impression to "1" before
        // sending.
        gdtReport.putField(ObjectUtils2.requireNonNull(GdtReporter.advertAttribute.attr_is_impression), "1")
        gdtReport.send()

        // v2 report
        var record = ReportRecordFactory2.buildRecordType1(BaseStyleReporter.resolveAppId(resource), resource)
        ReportFieldUtil.putItemType(record, "29", advertiseInfo.advertID)
        ReportFieldUtil.putAllFields(record, params)
        BizReportManager.getInstance().reportV2(record)
        BizReportManager.getInstance().flush()
        Logger3.debug(TAG, "reportExpose() called with: advertiseInfo = [${advertiseInfo.advertID}]" + "\n" + "record=" + gdtReport)
    }

    /**
     * 上报点击
     */
    fun reportClick(advertiseInfo: AdvertiseInfo, resource: String, params: Map<String, String?>?) {
        val gdtAppAdvertClickUrl = advertiseInfo.gdtAppAdvertClickUrl
        if (TextUtils.isEmpty(gdtAppAdvertClickUrl)) {
            Logger3.warn(TAG, "reportClick() advertiseInfo = [" + advertiseInfo.advertID + "] empty url")
        } else {
            Logger3.warn(TAG, "reportClick() adtID=" + advertiseInfo.advertID)
            // The click URL is passed through appendQueryParam with no extra parameters before the
            // asynchronous request, and the advert ID goes into the label string.
            GdtReporter.requestUrlAsync(GdtReporter.appendQueryParam(gdtAppAdvertClickUrl!!, null)!!, "reportClick adId:" + advertiseInfo.advertID!!)

            // v2 report
            val record = ReportRecordFactory2.buildRecord(BaseStyleReporter.resolveAppId(resource), resource)
            ReportFieldUtil.putItemType(record, "29", advertiseInfo.advertID)
            ReportFieldUtil.putAllFields(record, params)
            BizReportManager.getInstance().reportV2(record)
            BizReportManager.getInstance().flush()
        }
    }

    /**
     * 上报关闭
     */
    fun reportClose(advertiseInfo: AdvertiseInfo, resource: String, params: Map<String, String?>?) {
        val negFeedback = advertiseInfo.negFeedback
        if (TextUtils.isEmpty(negFeedback)) {
            Logger3.warn(TAG, "reportClose() advertiseInfo = [" + advertiseInfo.advertID + "] empty url")

        } else {
            Logger3.warn(TAG, "reportClose() adtID=" + advertiseInfo.advertID)
            GdtReporter.requestUrlAsync(negFeedback!!, "reportClose")

            // v2 report
            val record = ReportRecordFactory2.buildRecord(BaseStyleReporter.resolveAppId(resource), resource)
            ReportFieldUtil.putItemType(record, "29", advertiseInfo.advertID)
            ReportFieldUtil.putAllFields(record, params)
            // The close record is the only one here that also sets reserve1, as the integer 1.
            ReportFieldUtil.putIntField(record, "reserve1", 1)
            BizReportManager.getInstance().reportV2(record)
            BizReportManager.getInstance().flush()
        }
    }

    private const val TAG = "StyleGdtReporter"
}
