package zalrenix;

/**
 * 下载异常链（DownloadUtils.getExceptionChain）中可识别的底层错误。
 * DownloadErrorCodes 按 types 的顺序逐个匹配，先匹配到的优先；错误码接在 DownloadErrorCodes 的 1~14 之后。
 */
public class DownloadErrorTypes
{
    public static class DownloadErrorType
    {
        public final int code;
        private final String[] keywords;

        DownloadErrorType(int code, String... keywords)
        {
            this.code = code;
            this.keywords = keywords;
        }

        // 异常链中含有任一关键字即视为匹配
        public boolean matches(String exceptionChain)
        {
            for (String keyword : keywords)
            {
                if (exceptionChain.contains(keyword))
                {
                    return true;
                }
            }
            return false;
        }
    }

    public static final DownloadErrorType[] types = new DownloadErrorType[] {
        new DownloadErrorType(15, "ENOSPC", "No space left on device"),
        new DownloadErrorType(16, "EROFS", "Read-only file system"),
        new DownloadErrorType(17, "EACCES", "Permission denied"),
        new DownloadErrorType(18, "ECONNRESET", "Connection reset"),
        new DownloadErrorType(19, "ECONNREFUSED", "Connection refused"),
        new DownloadErrorType(20, "ENETUNREACH", "Network is unreachable"),
        new DownloadErrorType(21, "EHOSTUNREACH", "No route to host"),
        new DownloadErrorType(22, "ETIMEDOUT", "timed out"),
        new DownloadErrorType(23, "EPIPE", "Broken pipe"),
    };
}
