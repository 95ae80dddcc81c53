package zalrenix;

import java.io.File;

/**
 * MD5 摘要（小写十六进制），同 {@link DigestUtils}
 */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String md5(String input) {
        return DigestUtils.md5(input);
    }

    public static String md5(File file) {
        return DigestUtils.md5(file);
    }
}
