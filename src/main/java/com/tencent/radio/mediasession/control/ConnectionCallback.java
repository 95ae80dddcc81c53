package com.tencent.radio.mediasession.control;

/**
 * onDisconnected is raised both when the connection is suspended and when the session is
 * destroyed.
 */
public interface ConnectionCallback {

    /**
     * Invoked after the connection to the {@link MediaBrowserCompat} host is established.
     */
    void onConnected();

    /**
     * Invoked when connection failed.
     */
    void onConnectFailed();

    /**
     * Invoked when connection lost or host died.
     */
    void onDisconnected();
}
