package zalrenix;

/** Parameters of the download http client (see HttpDataSourceImpl). */
public final class HttpUtil {
    private HttpUtil() {
    }

    /** Timeouts in milliseconds; threadSafe asks for a pooled client that serves concurrent requests. */
    public static final class ClientParams {
        public final boolean threadSafe;
        public int connectTimeout;
        public int ioTimeout;
        public int requestTimeout;
        public int maxConnections;
        public int maxRetries;

        public ClientParams(boolean threadSafe) {
            this.threadSafe = threadSafe;
        }
    }
}
