// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

public interface IUploadReport {
}
