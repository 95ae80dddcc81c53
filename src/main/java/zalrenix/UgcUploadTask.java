package zalrenix;

import EVBEBEX.UploadWrapDownstream;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadTaskType;

import java.nio.charset.StandardCharsets;

/**
 * Upload task of a UGC file (cover picture, show audio, album). The bonded data is the business
 * request that travels with the file. The result wraps the stored file's URL as UTF-8 text, which
 * is the cover id of a picture upload.
 */
public class UgcUploadTask extends AbstractUploadTask
{
    private int uploadType;
    private byte[] bondedData;

    public UgcUploadTask(String filePath)
    {
        super(filePath);
    }

    public void setUploadType(int uploadType)
    {
        this.uploadType = uploadType;
    }

    public int getUploadType()
    {
        return uploadType;
    }

    public void setBondedData(byte[] bondedData)
    {
        this.bondedData = bondedData;
    }

    public byte[] getBondedData()
    {
        return bondedData;
    }

    @Override
    public IUploadTaskType getUploadTaskType()
    {
        return UploadTaskTypes.UGC;
    }

    @Override
    public Object buildResult(String url)
    {
        return new UploadWrapDownstream(url.getBytes(StandardCharsets.UTF_8));
    }
}
