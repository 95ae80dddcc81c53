// Stand-in for the dual-SIM SDK's phone-adapter fetcher (Tencent, not served): b() fetches the device's dual-SIM solution from the SDK's server and saves it; the stand-in has no server, so nothing is fetched or saved.
package zalrenix;

public final class hxn {
    /** True when a solution was fetched and saved. */
    public static boolean b() {
        return false;
    }
}
