// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface.data;

import com.tencent.upload.uinterface.AbstractUploadTask;

/** Picture upload to the universal picture service; its result is the picture's URL. */
public abstract class UpsImageUploadTask extends AbstractUploadTask {
    public String sBusinessId;
    public String fileId;
    public int keepRaw;

    public UpsImageUploadTask(String filePath) { super(filePath); }

    @Override
    public Object buildResult(String url) { return new UpsImageUploadResult(url); }
}
