package zalrenix;

import FileUpload.UploadHeadRsp;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadTaskType;

/**
 * Upload task of a profile picture. Its result is the avatar reply, which the request passes on
 * as the success response.
 */
public class HeadUploadTask extends AbstractUploadTask
{
    public HeadUploadTask(String filePath)
    {
        super(filePath);
    }

    @Override
    public IUploadTaskType getUploadTaskType()
    {
        return UploadTaskTypes.HEAD;
    }

    @Override
    public Object buildResult(String url)
    {
        return new UploadHeadRsp();
    }
}
