package zalrenix;

/**
 * 订阅自动下载的空间上限档位（1 到 6）；默认档位取当前保存的上限所在的档，未匹配时为 500M 档
 */
public final class ShareStrings {
    private static final long MB = 1024L * 1024L;
    private static final long[] LIMITS = {200 * MB, 500 * MB, 1024 * MB, 2048 * MB, 5120 * MB, 10240 * MB};
    private static final String[] TEXTS = {"200M", "500M", "1G", "2G", "5G", "10G"};
    private static final int DEFAULT_LEVEL = 2;

    private ShareStrings() {
    }

    public static String getLevelText(int level) {
        return isValid(level) ? TEXTS[level - 1] : "";
    }

    public static long getLevelLimit(int level) {
        return LIMITS[(isValid(level) ? level : DEFAULT_LEVEL) - 1];
    }

    public static int getDefaultLevel() {
        long limit = SubscribeDownloadConfig.getInstance().getLimitSize();
        for (int i = 0; i < LIMITS.length; i++) {
            if (LIMITS[i] == limit) {
                return i + 1;
            }
        }
        return DEFAULT_LEVEL;
    }

    private static boolean isValid(int level) {
        return level >= 1 && level <= LIMITS.length;
    }
}
