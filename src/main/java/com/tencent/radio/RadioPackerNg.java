/*
 * Reads a market (channel) string stored at the very end of the installed APK and caches it for
 * the process. getMarket calls resolveMarket once; resolveMarket finds the APK path through
 * reflection on Android's Context. ZipCommentReader then reads the file tail backwards: a
 * five-byte marker, a two-byte little-endian length before it, and that many UTF-8 bytes before
 * the length. Any exception on that path is caught and becomes the caller's default, kept together
 * with the exception in a MarketInfo.
 */
package com.tencent.radio;

import zalrenix.IoUtils;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 获取渠道号实现, 直接读取 apk 文件尾部 zip 注释中的渠道号
 */
public final class RadioPackerNg {
    /**
     * Holds the first non-null result of getMarket and is guarded by getMarket's class lock. A
     * failed read caches the default too, so later calls never retry unless that default was null.
     */
    private static String cachedMarket = null;

    /**
     * @return 从 apk 文件尾部读取的渠道号, 读取失败时返回 defaultMarket, 结果会被缓存
     */
    public static synchronized String getMarket(Object context, String defaultMarket) {
        if (cachedMarket == null) {
            cachedMarket = resolveMarket(context, defaultMarket).market;
        }
        return cachedMarket;
    }

    /**
     * Never throws: any exception from path lookup or reading is kept as error, and a null market
     * becomes defaultMarket, so MarketInfo carries both.
     */
    private static MarketInfo resolveMarket(Object context, String defaultMarket) {
        String market = null;
        Exception error = null;
        try {
            File apk = new File(ZipCommentReader.getApkPath(context));
            market = ZipCommentReader.readComment(apk);
        } catch (Exception e) {
            error = e;
        }
        if (market == null) {
            market = defaultMarket;
        }
        return new MarketInfo(market, error);
    }

    /**
     * Read and parse zip file comment
     */
    public static class ZipCommentReader {
        /**
         * Must fill the last five bytes of the file; readZipComment compares against it byte by
         * byte before it trusts the length field in front of it.
         */
        static final byte[] MAGIC = new byte[]{33, 0x5A, 0x58, 0x4B, 33};

        /**
         * 获取apk路径
         */
        private static String getApkPath(Object context) throws ClassNotFoundException, IllegalAccessException,
                NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
            // Every lookup here is reflective; any failure propagates to resolveMarket, which
            // falls back to the default.
            Class contextClz = Class.forName("android.content.Context");
            Class appInfoClz = Class.forName("android.content.pm.ApplicationInfo");
            Object appInfo = contextClz.getMethod("getApplicationInfo").invoke(context);
            // Paths are tried in the order publicSourceDir, sourceDir, getPackageCodePath, each
            // only when the previous one gave null.
            String apkPath = (String) appInfoClz.getField("publicSourceDir").get(appInfo);
            if (apkPath == null) {
                apkPath = (String) appInfoClz.getField("sourceDir").get(appInfo);
            }
            if (apkPath == null) {
                apkPath = (String) contextClz.getMethod("getPackageCodePath").invoke(context);
            }
            return apkPath;
        }

        /**
         * 判断数组是否为 MAGIC 数组
         *
         * @param buf
         * @return true -- 是 MAGIC 数组, false -- 不是
         */
        private static boolean matchesMagic(byte[] buf) {
            // The length check comes first, so the loop below never indexes past the end of buf.
            if (buf.length != MAGIC.length) {
                return false;
            } else {
                for (int i = 0; i < MAGIC.length; i++) {
                    if (buf[i] != MAGIC[i]) {
                        return false;
                    }
                }
                return true;
            }
        }

        private static short readShortLe(DataInput in) throws IOException {
            byte[] buf = new byte[2];
            in.readFully(buf);
            // DataInput.readShort is big-endian, so the two raw bytes are reinterpreted as
            // little-endian here: bytes 0x10 0x00 give 16.
            return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
        }

        /**
         * 读取 zip 文件注释
         */
        public static String readZipComment(File zipFile) throws IOException {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(zipFile, "r");
                long fileLen = raf.length(); // 获取文件长度
                byte[] magicBuf = new byte[MAGIC.length];
                // For a 1000-byte file the marker is read from 995 to 999; the length field then
                // sits at 993 and 994, and a length of 20 places the text at 973 through 992.
                long commentLenOffset = fileLen - MAGIC.length;
                raf.seek(commentLenOffset);
                raf.readFully(magicBuf); // 读取 MAGIC BYTES
                if (!matchesMagic(magicBuf)) {
                    throw new MarketNotFoundException("Zip comment magic bytes not found");
                }

                // 读取 zip comment 的内容
                long commentLenOffset2 = commentLenOffset - 2;
                raf.seek(commentLenOffset2);
                short commentLen = readShortLe(raf);
                // The short is signed, so field values of 32768 and above read as negative; zero
                // or negative ends with MarketNotFoundException before any array is allocated.
                if (commentLen <= 0) {
                    throw new MarketNotFoundException("Zip comment content not found");
                }
                long commentOffset = commentLenOffset2 - commentLen;
                raf.seek(commentOffset);
                byte[] readLen = new byte[commentLen];
                raf.readFully(readLen); // 读取 comment string

                return new String(readLen, "UTF-8");
            } finally {
                // Runs whether reading succeeds or throws, so the file handle opened above is
                // released on every path.
                IoUtils.closeQuietly(raf);
            }
        }

        /**
         * 读取 zip 文件注释
         */
        public static String readComment(File zipFile) throws IOException {
            // Delegates with no extra processing; resolveMarket reaches the reader through this
            // method.
            String comment = readZipComment(zipFile);
            return comment;
        }
    }

    /**
     * marketNotFound exception
     */
    public static class MarketNotFoundException extends IOException {
        public MarketNotFoundException() {
            super();
        }

        /**
         * Thrown by readZipComment for a missing marker or an empty length; as an IOException it
         * passes through the same throws clause and catch as read errors.
         */
        public MarketNotFoundException(String desc) {
            super(desc);
        }
    }

    /**
     * market info
     */
    public static final class MarketInfo {
        public final String market;
        /**
         * Holds the exception caught while resolving, or null when reading succeeded and market is
         * the value read from the file.
         */
        public final Exception error;

        public MarketInfo(String market, Exception error) {
            this.market = market;
            this.error = error;
        }

        @Override
        public String toString() {
            return "MarketInfo{" +
                    "market='" + this.market + '\'' +
                    ", error=" + this.error +
                    '}';
        }
    }
}
