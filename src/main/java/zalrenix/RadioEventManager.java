package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.ipdc.IpSpeedStruct;

/**
 * Names taken from media urls: the file name a download is saved under, the cache key of a url, and
 * the path segment that UrlParser may rewrite after the host was swapped for a direct-connect address.
 */
public class RadioEventManager {
    private static final LazySingleton<RadioEventManager, Void> instance = new LazySingleton<RadioEventManager, Void>() {
        @Override
        protected RadioEventManager create(Void arg) {
            return new RadioEventManager();
        }
    };

    private volatile boolean initialized;

    public static RadioEventManager getInstance() {
        return instance.get(null);
    }

    /** Called once the media service is bound. */
    public void init() {
        initialized = true;
        Logger3.debug("RadioEventManager", "init");
    }

    /**
     * The segment is rewritten only for a speed-tested address that goes through a reverse proxy,
     * and only after init.
     */
    public boolean shouldRewriteUrl(IpSpeedStruct ipStruct) {
        return initialized && ipStruct != null && !TextUtils.isEmpty(ipStruct.reverseProxy);
    }

    /** The segment itself: the file name part of the url is kept as it is. */
    public static String hostReplacement(String segment) {
        return segment;
    }

    /** Url-decoded, with characters that a file name can't hold replaced by '_'. */
    public static String formatFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return Uri.decode(fileName).replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /** A url's cache key is its file name, so the same file from another address hits the same entry. */
    public static String toCacheKey(String segment) {
        return formatFileName(segment);
    }
}
