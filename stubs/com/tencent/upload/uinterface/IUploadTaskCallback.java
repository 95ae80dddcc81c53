// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

public interface IUploadTaskCallback {
    void onUploadProgress(AbstractUploadTask task, long totalSize, long sentSize);

    void onUploadSucceed(AbstractUploadTask task, Object result);

    void onUploadError(AbstractUploadTask task, int errorCode, String errorMsg);

    void onUploadStateChange(AbstractUploadTask task, int state);
}
