// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

public class Utility {
    /** Upload server choices of the debug settings. */
    public static final class TestServerCategory {
        public static final int FORMAL = 0;
        public static final int LOCAL = 7;

        public static String getTestServerInfo(int id) {
            switch (id) {
                case FORMAL: return "正式环境";
                case LOCAL: return "本机缓存";
                default: return "服务器 " + id;
            }
        }
    }
}
