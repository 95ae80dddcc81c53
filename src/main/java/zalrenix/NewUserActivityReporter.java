package zalrenix;

import EVBEBEX.DoReportV2Record;

/**
 * 新用户活动页的上报：页面曝光为 actiontype 1，点击为 actiontype 2，事件名与取值放在 reserves 里
 */
public final class NewUserActivityReporter {
    private static final String SUB_ACTION = "new_user_activity";

    private NewUserActivityReporter() {
    }

    public static void reportPageShow() {
        exposure("page_show");
    }

    public static void reportValidDialogShow() {
        exposure("valid_dialog_show");
    }

    public static void reportPromptShown() {
        exposure("prompt_show");
    }

    public static void reportValidDialogClick(String button) {
        click("valid_dialog_click_" + button);
    }

    public static void reportShareClick(String channel) {
        click("share_click_" + channel);
    }

    public static void reportPrompt(String button) {
        click("prompt_click_" + button);
    }

    public static void report(String position) {
        click("click_" + position);
    }

    public static void reportPackage(String position, String packageId) {
        click("package_" + position + "_" + packageId);
    }

    private static void exposure(String event) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(SUB_ACTION, event);
        BizReportManager.getInstance().reportV2(record);
    }

    private static void click(String event) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(SUB_ACTION, event);
        BizReportManager.getInstance().reportV2(record);
    }
}
