/*
 * Lists why a download task starts: queued, network, manual resume, or restore.
 */
package com.tencent.radio.common.downloader;

public enum TaskStartReason {
    QUEUED,
    NETWORK_AVAILABLE,
    UNMETERED_NETWORK_AVAILABLE,
    MANUAL_RESUME,
    RESTORE_PERSISTED_TASK
}
