// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

public interface IUploadLog {
    int v(String tag, String msg);
    int v(String tag, String msg, Throwable t);
    int d(String tag, String msg);
    int d(String tag, String msg, Throwable t);
    int i(String tag, String msg);
    int i(String tag, String msg, Throwable t);
    int w(String tag, String msg);
    int w(String tag, String msg, Throwable t);
    int w(String tag, Throwable t);
    int e(String tag, String msg);
    int e(String tag, String msg, Throwable t);
}
