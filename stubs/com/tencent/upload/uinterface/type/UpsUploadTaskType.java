// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface.type;

import com.tencent.upload.uinterface.IUploadTaskType;

/** Task type of the universal picture service; the caller names the server category. */
public abstract class UpsUploadTaskType implements IUploadTaskType {
    public static final int PROTOCOL_UPS = 9;

    @Override
    public int getProtocolUploadType() { return PROTOCOL_UPS; }
}
