// Stand-in for the QPlay/DLNA UPnP renderer library's network settings (outside SDK, not served): the policy for the network interfaces a published device answers on; the stand-in keeps the chosen policy and publishes nothing.
package zalrenix;

public final class NetworkConfig {
    private static volatile int policy;

    private NetworkConfig() {
    }

    /** The predefined policy of that index (0: the default one). */
    public static int getPolicy(int index) {
        return index;
    }

    public static void setPolicy(int newPolicy) {
        policy = newPolicy;
    }
}
