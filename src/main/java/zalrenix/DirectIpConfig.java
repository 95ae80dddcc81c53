/*
 * Holds built-in fallback values for the direct-IP test download paths and CDN IP lists, one entry
 * per numeric service type, and returns the effective values through ServiceAccessHelper's remote
 * config, with these entries as defaults. getConfig maps types 0 to 4 to the five entries and any
 * other type to null, so lookups for other types pass a null default and depend entirely on remote
 * config. getTestAudioIp picks the Wi-Fi or mobile path, getCdnV2Ip returns the JSON IP list, and
 * getAudioDownloadIps reads two keys that have no built-in default.
 */
package zalrenix;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 下载 Direct IP 配置。
 */
public class DirectIpConfig {
    // stream fm 相关配置
    public DirectIpEntry streamFmConfig = new DirectIpEntry(
            "463238.m4a?fromtag=36", "1032765.m4a?fromtag=36",
            "[{\"ip\": \"stream-a.audio.example\", \"port\":\"80\",\"apn\":\"0\",\"istx\":\"0\"}," +
                    "{\"ip\": \"stream-b.audio.example\", \"port\":\"80\",\"apn\":\"0\",\"istx\":\"0\"}]");
    // 音乐流相关配置
    public DirectIpEntry musicStreamConfig = new DirectIpEntry(
            "463238.m4a?fromtag=36", "1032765.m4a?fromtag=36",
            "[{\"ip\": \"stream-c.audio.example\", \"port\":\"80\",\"apn\":\"0\",\"istx\":\"0\"}]");
    /**
     * Same paths as streamFmConfig with the two hosts in reverse order; getConfig serves it for
     * type 2.
     */
    public DirectIpEntry fmReversedConfig = new DirectIpEntry(
            "463238.m4a?fromtag=36", "1032765.m4a?fromtag=36",
            "[{\"ip\": \"stream-b.audio.example\", \"port\":\"80\",\"apn\":\"0\",\"istx\":\"0\"}," +
                    "{\"ip\": \"stream-a.audio.example\", \"port\":\"80\",\"apn\":\"0\",\"istx\":\"0\"}]");
    // 测速配置
    public DirectIpEntry speedTestConfig = new DirectIpEntry(
            "xNewMonitor?cmd=reqtestspeed&buname=nextradio2&size=100",
            "xNewMonitor?cmd=reqtestspeed&buname=nextradio2&size=4",
            "[{\"ip\": \"speed-a.cdn.example\", \"port\":\"80\",\"apn\":\"0\",\"istx\":\"1\"}]");
    /**
     * Served for type 4; unlike the other entries it uses port 1863 rather than 80.
     */
    public DirectIpEntry speedTestAltConfig = new DirectIpEntry("xNewMonitor?cmd=reqtestspeed100",
            "xNewMonitor?cmd=reqtestspeed4", "[{\"ip\": \"speed-b.cdn.example\", \"port\":\"1863\",\"apn\":\"0\",\"istx\":\"1\"}]");

    /**
     * 获取测速下载的路径。
     *
     * @param type   类型
     * @param wifi   true - 连接为 Wi-Fi，false - 连接为移动网络。
     * @return 具体路径。
     */
    @Nullable
    public String getTestAudioIp(int type, boolean wifi) {
        DirectIpEntry config = getConfig(type);
        // Reads section "AudioDirectIP_" + type with key TestAudioWifi or TestAudio3G. For
        // example, type 3 on Wi-Fi falls back to the size=100 path and on mobile to the size=4
        // path. For a type such as 7 the default is null, so the result is null unless remote
        // config sets it.
        return wifi ?
                ServiceAccessHelper.getInstance().getConfigString3("AudioDirectIP_" + type, "TestAudioWifi", config != null ? config.wifiPath : null) :
                ServiceAccessHelper.getInstance().getConfigString3("AudioDirectIP_" + type, "TestAudio3G", config != null ? config.mobilePath : null);
    }

    /**
     * 获取 CDN V2 版的ip配置。
     *
     * @param type     类型
     * @param needLog  是否需要记录日志
     * @return ip 配置的 json 值。
     */
    @Nullable
    public String getCdnV2Ip(int type, boolean needLog) {
        DirectIpEntry config = getConfig(type);
        // The value is a JSON array string and is returned unparsed; callers do the parsing.
        String ipList = ServiceAccessHelper.getInstance().getConfigString3("AudioDirectIP_" + type, "CDNv2", config != null ? config.ipList : null);
        if (needLog) {
            Logger3.info(IpdcUtil.buildCollectionKey("IPDC-IPDCConfigFetcher", type), "CDNv2 = " + ipList);
        }
        return ipList;
    }

    /**
     * Returns a new list in every case: the "big" address first, then the "small" one, each only
     * if set, so it holds zero, one or two items. The two keys live in different sections,
     * AudioSvrList_ and AudioExtra_.
     */
    @Nullable
    public ArrayList<String> getAudioDownloadIps(int type, boolean needLog) {
        ArrayList<String> s = new ArrayList<>();
        String bigIp = ServiceAccessHelper.getInstance().getConfigString3("AudioSvrList_" + type, "AudioDownloadBigDirectIP", null);
        if (bigIp != null) {
            s.add(bigIp);
        }
        String smlIp = ServiceAccessHelper.getInstance().getConfigString3("AudioExtra_" + type, "AudioDownloadSmlDirectIP", null);
        if (smlIp != null) {
            s.add(smlIp);
        }

        if (needLog) {
            // Both values are logged even when null, so a missing key shows as "null" in the log.
            Logger3.info(IpdcUtil.buildCollectionKey("IPDC-IPDCConfigFetcher", type), "AudioDownloadBigDirectIP = " + bigIp);
            Logger3.info(IpdcUtil.buildCollectionKey("IPDC-IPDCConfigFetcher", type), "AudioDownloadSmlDirectIP = " + smlIp);
        }

        return s;
    }

    /**
     * Maps type 0..4 to the five entries; any other value gives null.
     */
    private DirectIpEntry getConfig(int type) {
        DirectIpEntry config = null;
        switch (type) {
            case 0:
                config = streamFmConfig;
                break;
            case 1:
                config = musicStreamConfig;
                break;
            case 2:
                config = fmReversedConfig;
                break;
            case 3:
                config = speedTestConfig;
                break;
            case 4:
                config = speedTestAltConfig;
                break;
            default:
                break;
        }
        return config;
    }

    /**
     * Plain holder; its private fields are read directly by the enclosing class.
     */
    static class DirectIpEntry {
        private String wifiPath;
        private String mobilePath;
        private String ipList;

        public DirectIpEntry(String wifiPath, String mobilePath, String ipList) {
            this.wifiPath = wifiPath;
            this.mobilePath = mobilePath;
            this.ipList = ipList;
        }
    }
}
