// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

import com.tencent.upload.common.UploadConfiguration;

/** Network and device facts the host gives the upload service. */
public interface IUploadEnv {
    boolean loadLibrary(String name);
    boolean isAvailable();
    boolean isWap();
    boolean isMobile();
    boolean isWifi();
    int getCurrentNetworkCategory();
    int getMobileOperatorCategory();
    String getProviderName();
    String getApnName();
    String getBSSID();
    int getBatchControlCount();
    int getFileConcurrentCount();
    int getSocketCount();
    int getUploadVersion();
    void registerNetworkStateObserver(UploadConfiguration.NetworkStateObserver observer);
}
