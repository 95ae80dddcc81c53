/*
 * States of a download task, from creation through downloading and pausing to its outcomes.
 */
package com.tencent.radio.common.downloader;

public enum TaskStatus {
    CREATED,
    WAITING,
    DOWNLOADING,
    PAUSED,
    SUCCESS,
    FAILED,
    CANCELED
}
