// Stand-in for the QAPM SDK's PluginIds (Tencent, not served): plugin ids.
package com.tencent.qapmsdk.plugin;

public class PluginIds {
    public static final int DEFAULT_PLUGIN = 0;
}
