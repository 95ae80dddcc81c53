/*
 * Applies a cache lifetime per request name: "do_report" and "upload_ugc" use a one-day window and
 * everything else uses ten minutes. isCached returns true once the window has passed; for example,
 * a plain entry stamped 11 minutes ago gives 660000 > 600000, so true. getCacheType maps the two
 * names to 3 and Integer.MAX_VALUE and every other name to 5.
 */
package zalrenix;

public class CacheTtlPolicy implements UrlCacheQuery {

    private static final String DO_REPORT = "do_report";
    private static final String UPLOAD_UGC = "upload_ugc";

    @Override
    public boolean isCached(String url, long timeStamp) {
        if (DO_REPORT.equals(url) || UPLOAD_UGC.equals(url)) {
            // 1天
            return System.currentTimeMillis() - timeStamp > 24 * 60 * 60 * 1000L;
        } else {
            // 10分钟
            return System.currentTimeMillis() - timeStamp > 10 * 60 * 1000L;
        }
    }

    @Override
    public int getCacheType(String url) {
        if (DO_REPORT.equals(url)) {
            return 3;
        }
        if (UPLOAD_UGC.equals(url)) {
            return Integer.MAX_VALUE;
        }
        return 5;
    }
}
