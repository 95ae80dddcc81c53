// Stand-in for the wtlogin SDK's RequestSettings (Tencent, not served): process-wide request switches.
package oicq.wlogin_sdk.request;

public class RequestSettings {
    public static boolean extendedMode = false;
}
