// Stand-in for the QAPM SDK's ConfigFlags (Tencent, not served): plugin flag sets.
package com.tencent.qapmsdk.base.config;

public class ConfigFlags {
    public static final PluginFlag pureModePlugin = new PluginFlag(1 << 20);

    public static class PluginFlag {
        public final int flag;

        public PluginFlag(int flag) {
            this.flag = flag;
        }
    }
}
