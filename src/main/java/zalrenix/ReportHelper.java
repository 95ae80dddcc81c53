package zalrenix;

/**
 * 时刻分享面板的上报：面板曝光按来源页分三种（0、1、2），第四种是分享出去。
 * 记录都在 "10186" 下，reserves 为事件序号。
 */
public final class ReportHelper
{
    private ReportHelper()
    {
    }

    public static void reportFirstEvent()
    {
        BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecordType1("10186", "1"));
    }

    public static void reportSecondEvent()
    {
        BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecordType1("10186", "2"));
    }

    public static void reportThirdEvent()
    {
        BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecordType1("10186", "3"));
    }

    public static void reportFourthEvent()
    {
        BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("10186", "4"));
    }
}
