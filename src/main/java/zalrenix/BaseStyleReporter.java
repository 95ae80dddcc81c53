/*
 * Builds DoReportV2Record reports from a page id, a reserve2 value and string maps, and sends them
 * on: click records go to BizReportManager.reportV2 and exposure records go to
 * ListExposureReporter. The constructor fixes pageId and reserve2Value. setReportParams and
 * addCustomParam change state that is read each time a record is built, so they must run before a
 * report for their values to appear in it.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class BaseStyleReporter implements StyleReporter
{
    protected String pageId;
    protected String reserve2Value;
    protected Map<String,String> reportParams;
    protected Map<String,String> customParams;
    protected String sourceInfo;

    public BaseStyleReporter(String pageId, String reserve2Value) {
        this.pageId = pageId;
        this.reserve2Value = reserve2Value;
    }

    public void setReportParams(Map<String,String> reportParams, String sourceInfo)
    {
        this.reportParams = reportParams;
        this.sourceInfo = sourceInfo;
    }

    /**
     * Drops a pair if either side is null. The map is created when the first pair is kept, and a
     * repeated key replaces the earlier value.
     */
    public void addCustomParam(String key, String value)
    {
        if (key == null || value == null) {
            return;
        }
        if (customParams == null) {
            customParams = new HashMap<>();
        }

        customParams.put(key,value);
    }

    @Override
    public void appendClickParam()
    {
        // Builds and sends a click record at once from reportParams and sourceInfo. reportParams
        // is still null here if setReportParams was never called.
        DoReportV2Record r = buildRecord(reportParams);

        // 设置sourceInfo
        r.sourceInfo = sourceInfo;

        // 上报
        BizReportManager.getInstance().reportV2(r);
    }

    @Override
    public void reportButtonClick(Button button) {
        if (button == null) {
            return;
        }

        // Takes the button's own map and source info instead of reportParams and sourceInfo;
        // customParams still apply.
        DoReportV2Record r = buildRecord(button.mapReportKV);

        // 设置sourceInfo
        r.sourceInfo = button.strSourceInfo;

        // 上报
        BizReportManager.getInstance().reportV2(r);
    }

    @NonNull
    private DoReportV2Record buildRecord(Map<String,String> param) {
        // Writes reserve2 first, then the caller's map, then customParams, in that order.
        String appId = resolveAppId(pageId);
        DoReportV2Record r = ReportRecordFactory2.buildRecord(
                appId, pageId);
        // 设置上报参数
        ReportFieldUtil.putField(r, "reserve2", reserve2Value);
        ReportFieldUtil.putAllFields(r, param);
        ReportFieldUtil.putAllFields(r, customParams);
        return r;
    }

    @Override
    public void reportExpose(ListExposureReporter.ExposureChecker checker, int viewHash, int pos)
    {
        DoReportV2Record r = buildExposeRecord();
        ListExposureReporter.getInstance().sendDefault(r, viewHash, checker, pos);
    }

    @NonNull
    public DoReportV2Record buildExposeRecord() {
        // 创建上报体
        String appId = resolveAppId(pageId);
        // Exposure records use buildRecordType1 and carry the same fields and sourceInfo as
        // appendClickParam. The method is public, so subclasses reuse it.
        DoReportV2Record r = ReportRecordFactory2.buildRecordType1(
                appId, pageId);
        // 设置上报参数
        ReportFieldUtil.putField(r, "reserve2", reserve2Value);
        ReportFieldUtil.putAllFields(r, reportParams);
        ReportFieldUtil.putAllFields(r, customParams);
        r.sourceInfo = sourceInfo;
        return r;
    }

    /**
     * Only an exact "40012" gives "402". Any other value, including null (which TextUtils.equals
     * accepts), gives NO_SOURCE, which is null; so resolveAppId("40013") returns null.
     */
    public static String resolveAppId(String pageId) {
        if (TextUtils.equals(pageId, "40012")) {
            return "402";
        } else {
            return NO_SOURCE;
        }
    }
}
