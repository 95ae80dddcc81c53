// Stand-in for the QAPM SDK's MonitorPlugins (Tencent, not served): flags of the plugins started so far.
package com.tencent.qapmsdk.base.monitorplugin;

public class MonitorPlugins {
    public static int flags;
}
