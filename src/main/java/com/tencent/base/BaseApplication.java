/*
 * Sets up the application when its process starts: builds an AccDomain from AppConstants.domain
 * and hands it, together with this Application and a host callback object, to Global.init.
 */
package com.tencent.base;

import android.app.Application;

import zalrenix.AccDomain;
import zalrenix.AppConstants;
import zalrenix.Global;

import java.io.File;
import java.util.Map;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AccDomain domain = new AccDomain(AppConstants.domain);
        // Every callback here is a stub: putConfig, logError and logEvent do nothing, getConfig,
        // getDataDir and getReporter return null, and getAppId returns 0.
        Global.init(this, new Global.HostInterface() {

            @Override
            public void putConfig(String name, String value) {

            }

            @Override
            public void logError(String message) {

            }

            @Override
            public void logEvent(String name, String param) {

            }

            @Override
            public Map<String, String> getConfig() {
                return null;
            }

            @Override
            public int getAppId() {
                return 0;
            }

            @Override
            public File getDataDir() {
                return null;
            }

            @Override
            public Global.Tracer getReporter() {
                return null;
            }
        }, domain);
    }
}
