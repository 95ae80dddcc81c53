/*
 * Replaces the base button-click path with one that builds its own record and drops clicks on
 * buttons of other types.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.DoReportV2Record;

/**
 * 按钮点击上报器
 */
public class ButtonClickReporter extends BaseStyleReporter
{
    public ButtonClickReporter(String pageId, String reserve)
    {
        super(pageId, reserve);
    }

    @Override
    public void reportButtonClick(Button button)
    {
        if (button == null) {
            return;
        }

        // 只上报类型为2的按钮点击
        if (button.iType != 2) {
            return;
        }

        // 创建上报体
        String appId = resolveAppId(pageId);
        // Uses the three-argument factory overload with the literal "15" before the app id, unlike
        // the two-argument call in the base class.
        DoReportV2Record record = ReportRecordFactory2.buildRecord(
                "15", appId, pageId);

        // 设置上报参数
        ReportFieldUtil.putField(record, "reserve2", reserve2Value);
        ReportFieldUtil.putAllFields(record, button.mapReportKV);
        ReportFieldUtil.putAllFields(record, customParams);

        // 设置sourceInfo
        record.sourceInfo = button.strSourceInfo;

        // 上报
        BizReportManager.getInstance().reportV2(record);
    }
}
