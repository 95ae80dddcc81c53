// Stand-in for the WNS SDK's ConfigManager (Tencent, not served): the WNS configuration, loaded from what the
// WNS service pushes after connecting (the backend stand-in's "config" sections).
package com.tencent.wns.config;

import java.util.Map;

import zalrenix.ConfigTable;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final ConfigTable config = new ConfigTable();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static ConfigManager a() {
        return INSTANCE;
    }

    public void load(Map<String, Map<String, Object>> sections) {
        config.load(sections);
    }

    public ConfigTable getConfig() {
        return config;
    }

    public ConfigTable e() {
        return config;
    }

    /** The id of the configuration last received ("atid"), sent back so the server can send what changed. */
    public String c() {
        Object atid = config.get("atid");
        return atid == null ? null : atid.toString();
    }

    /** Bit set of the configuration kinds a heartbeat should not ask for. */
    public int d() {
        return (int) config.getLong("ConfigFilter", 0L);
    }

    public long getLong(String key, long def) {
        return config.getLong(key, def);
    }

    public int getInt(String key, int def) {
        return (int) config.getLong(key, def);
    }
}
