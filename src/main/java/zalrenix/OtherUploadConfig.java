/*
 * Upload configuration that returns the requested image size unchanged, ignoring the other
 * arguments, and supplies a fixed default photo host.
 */
package zalrenix;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadConfig;

public class OtherUploadConfig extends PhotoUploadConfig
{
    @Override
    public IUploadConfig.UploadImageSize getUploadImageSize(IUploadConfig.UploadImageSize uploadImageSize, int i, AbstractUploadTask abstractUploadTask)
    {
        return uploadImageSize;
    }

    @Override
    public String getDefaultPhotoHost()
    {
        return "uploads.example";
    }
}
