/*
 * Callback that is handed each restored download task; it is Serializable, so it can be
 * serialized.
 */
package com.tencent.radio.common.downloader;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface TaskRestoreListener extends Serializable {
    void onTaskRestored(@NonNull DownloadTask task);
}
