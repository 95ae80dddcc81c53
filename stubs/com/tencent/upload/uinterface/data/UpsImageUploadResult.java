// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface.data;

public class UpsImageUploadResult {
    public final String url;

    public UpsImageUploadResult(String url) { this.url = url; }

    @Override
    public String toString() { return "UpsImageUploadResult{url=" + url + "}"; }
}
