/*
 * Keeps a static reference to the Application and starts the SDK when the process is created; an
 * init failure is printed and swallowed, so startup still continues.
 */
package com.tencent.qplay.dmc.test;

import android.app.Application;

import zalrenix.SdkInitializer;

public class MyApplication extends Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            SdkInitializer.instance.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Application getApplication() {
        return instance;
    }
}
