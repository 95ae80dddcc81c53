/*
 * Reads connect and I/O timeouts in seconds from the "RadioPlay" config (defaults 15 and 20) and
 * returns them in milliseconds.
 */
package zalrenix;

public class NetworkTimeouts {

    public static int getNetworkConnectTimeout() {
        return ServiceAccessHelper.getInstance().getConfigInt3("RadioPlay", "NetworkConnectTimeout", 15) * 1000;
    }

    public static int getNetworkIOTimeout() {
        return ServiceAccessHelper.getInstance().getConfigInt3("RadioPlay", "NetworkIOTimeout", 20) * 1000;
    }

}
