// Stand-in for the FeatureToggle SDK's ToggleConfig (Tencent, not served): what the app asks toggles for (product, module, channel,
// QUA, properties). Builder setters keep the short names the callers use: a product id, b product name, c module
// id, d QUA, e channel, f module version, a(Map) properties, a() build.
package com.tencent.ft;

import java.util.HashMap;
import java.util.Map;

public class ToggleConfig {
    private String productId = "";
    private String productName = "";
    private String moduleId = "";
    private String moduleVersion = "";
    private String qua = "";
    private String channel = "";
    private Map<String, String> properties = new HashMap<>();
    private String appId = "";
    private String appKey = "";
    private String userId = "";
    private String envName = "";
    private String releaseUrl = "";
    private String testUrl = "";

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public String getQua() {
        return qua;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /** Names the local store of this config; the product id unless set otherwise. */
    public String getAppId() {
        return appId.isEmpty() ? productId : appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getEnvName() {
        return envName;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public static class Builder {
        private final ToggleConfig config = new ToggleConfig();

        public Builder a(String productId) {
            config.productId = productId;
            return this;
        }

        public Builder b(String productName) {
            config.productName = productName;
            return this;
        }

        public Builder c(String moduleId) {
            config.moduleId = moduleId;
            return this;
        }

        public Builder d(String qua) {
            config.qua = qua;
            return this;
        }

        public Builder e(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder f(String moduleVersion) {
            config.moduleVersion = moduleVersion;
            return this;
        }

        public Builder a(Map<String, String> properties) {
            config.properties = properties == null ? new HashMap<String, String>() : properties;
            return this;
        }

        public ToggleConfig a() {
            return config;
        }
    }
}
