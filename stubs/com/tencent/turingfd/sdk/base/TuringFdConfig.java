// Stand-in for the TuringFD SDK's TuringFdConfig (Tencent, not served): the app's settings, built with newBuilder(context, appId).
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class TuringFdConfig extends Config {
    final Context context;

    private TuringFdConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Builder newBuilder(Context context, String appId) {
        return new Builder(context, appId);
    }

    public static class Builder {
        private final TuringFdConfig config;

        Builder(Context context, String appId) {
            config = new TuringFdConfig(context);
            config.appId = appId;
        }

        public Builder channel(int channel) {
            config.channel = String.valueOf(channel);
            return this;
        }

        public TuringFdConfig build() {
            return config;
        }
    }
}
