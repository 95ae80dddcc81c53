package zalrenix;

/**
 * 抽样与去重日志用的工具，同 {@link ComponentUtils.NetUtils}
 */
public final class NetUtils extends ComponentUtils.NetUtils {
    public static final NetUtils INSTANCE = new NetUtils();
    /** 抽样上报用 */
    public static final NetUtils sampler = INSTANCE;

    private NetUtils() {
    }
}
