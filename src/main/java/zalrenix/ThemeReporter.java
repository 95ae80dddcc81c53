/*
 * Sends theme reports through the V2 path of BizReportManager: a switch is reported under "34" and
 * the start-up theme under "1003", each with a code chosen by whether the theme is dark.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public final class ThemeReporter {
    /**
     * 换肤
     */
    public static void reportThemeSwitch(boolean isDarkTheme) {
        DoReportV2Record record =
                ReportRecordFactory.buildRecord("34", isDarkTheme ? "19" :
                        "20");

        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 初始化主题
     */
    public static void reportThemeInit(boolean isDarkTheme) {
        DoReportV2Record record =
                ReportRecordFactory.buildRecord("1003", isDarkTheme ? "1" :
                        "2", null);

        BizReportManager.getInstance().reportV2(record);
    }
}
