/*
 * Supplies the current network type and lets listeners register to be told whenever that type
 * changes.
 */
package com.tencent.radio.common.downloader;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * For network status listening.
 */
public interface NetworkStatusProvider {
    /**
     * Source-retained marker for int network types; it lists no constants, so it constrains
     * nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NetType {
    }

    @NetType
    int getNetworkStatus();

    void addListener(@NonNull Listener listener);

    interface Listener {
        /**
         * Called when the network type changes.
         */
        void onNetworkStatusChanged(@NetType int netType);
    }
}
