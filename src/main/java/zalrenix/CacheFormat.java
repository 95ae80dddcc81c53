/*
 * Constants for a cache layout: the prefix length is six, and ten with four bytes added.
 */
package zalrenix;

public class CacheFormat {

    public static class Layout2 {
        // 前缀长度
        public static final int PREFIX_LENGTH = "QIERFM".length();

        // 前缀长度加4字节
        public static final int EXTENDED_LENGTH = PREFIX_LENGTH + 4;
    }

}
