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

    /**
     * The configured server addresses ("ip:port:apn" entries, see AppConstants.parseAddresses):
     * a() the speed-test list, b() the carrier server, g() the backup server, h() the wap server.
     * Nothing is configured unless the backend stand-in pushes it; then the lists are empty and
     * the single servers null.
     */
    public ServerList f() {
        return serverList;
    }

    private final ServerList serverList = new ServerList();

    public class ServerList {
        public java.util.List<zalrenix.ServerAddress> a() {
            Object value = config.get("TestIpList");
            return zalrenix.AppConstants.parseAddresses(value == null ? null : value.toString());
        }

        public zalrenix.ServerAddress b() { return first("CarrierServer"); }

        public zalrenix.ServerAddress g() { return first("BackupServer"); }

        public zalrenix.ServerAddress h() { return first("WapServer"); }

        private zalrenix.ServerAddress first(String key) {
            Object value = config.get(key);
            java.util.List<zalrenix.ServerAddress> list = zalrenix.AppConstants.parseAddresses(value == null ? null : value.toString());
            return list.isEmpty() ? null : list.get(0);
        }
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

    /** The value of key when it lies within [min, max], else def. */
    public int getInt(String key, int min, int max, int def) {
        int value = getInt(key, def);
        return value < min || value > max ? def : value;
    }
}
