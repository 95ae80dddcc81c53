package zalrenix;

/**
 * 下载管理页（本地模块 308）的点击上报；track 的参数为按钮编号，其余按钮各有固定编号
 */
public final class ShareStatTracker {
    private static final String MODULE = "308";

    private ShareStatTracker() {
    }

    public static void track(String buttonId) {
        ReportUtils2.report(MODULE, buttonId);
    }

    public static void reportAutoDownloadSettingClick() {
        track("30");
    }

    public static void reportSubscribeSettingClick() {
        track("31");
    }

    public static void reportDownloadManageClick() {
        track("32");
    }

    public static void reportTabFirst() {
        track("33");
    }

    public static void reportTabSecond() {
        track("34");
    }

    public static void reportTabThird() {
        track("35");
    }

    public static void reportFromSource1() {
        track("36");
    }

    public static void reportFromSource2() {
        track("37");
    }

    public static void reportFromSource4() {
        track("38");
    }

    public static void reportTotalAlbumOpen() {
        track("39");
    }

    public static void reportFromToast() {
        track("40");
    }

    public static void reportAutoDownloadOn() {
        track("41");
    }

    public static void reportAutoDownloadOff() {
        track("42");
    }

    public static void reportManageDialogShow() {
        track("43");
    }
}
