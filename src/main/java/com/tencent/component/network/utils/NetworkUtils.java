package com.tencent.component.network.utils;

/**
 * 网络状态，同 {@link com.tencent.component.utils.NetworkUtils}
 */
public final class NetworkUtils extends com.tencent.component.utils.NetworkUtils {
    private NetworkUtils() {
    }
}
