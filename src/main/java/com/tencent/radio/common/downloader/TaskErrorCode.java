/*
 * Lists the errors a download task can report, with OK meaning none.
 */
package com.tencent.radio.common.downloader;

public enum TaskErrorCode {
    OK,
    UNKNOWN,
    STORAGE,
    NETWORK,
    CHECKSUM_MISMATCH
}
