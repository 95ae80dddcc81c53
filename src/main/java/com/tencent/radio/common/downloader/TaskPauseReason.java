/*
 * Lists why a download task pauses: by hand, for priority, or because of the network.
 */
package com.tencent.radio.common.downloader;

public enum TaskPauseReason {
    MANUAL,
    LOW_PRIORITY,
    METERED_NETWORK,
    NO_NETWORK
}
