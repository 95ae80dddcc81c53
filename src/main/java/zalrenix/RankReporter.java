package zalrenix;

/**
 * The period (day, week, month, ...) and source info of the rank page now shown, kept for the
 * rank reports sent while that page is up.
 */
public class RankReporter {
    private static volatile int periodType;
    private static volatile String sourceInfo = "";

    public static void setPeriodInfo(int type, String source) {
        periodType = type;
        sourceInfo = source;
    }

    public static int getPeriodType() {
        return periodType;
    }

    public static String getSourceInfo() {
        return sourceInfo;
    }
}
