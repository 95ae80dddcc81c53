package zalrenix;

import NS_COMM_UPLOAD_PROTOCOL.CUploadDownstream;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadTaskType;

/**
 * Upload task of a recorded audio file, with its business type, file type and extra data.
 */
public class AudioStreamUploadTask extends AbstractUploadTask
{
    private final int busiType;
    private final int fileType;
    private final byte[] extraData;

    public AudioStreamUploadTask(String filePath, int busiType, int fileType, byte[] extraData)
    {
        super(filePath);
        this.busiType = busiType;
        this.fileType = fileType;
        this.extraData = extraData;
    }

    @Override
    public IUploadTaskType getUploadTaskType()
    {
        return UploadTaskTypes.AUDIO;
    }

    @Override
    public Object buildResult(String url)
    {
        return new CUploadDownstream();
    }
}
