package zalrenix;

import com.tencent.upload.uinterface.IUploadTaskType;

/**
 * Upload task types of the app's uploads: protocol type and server category of each.
 */
final class UploadTaskTypes
{
    static final IUploadTaskType HEAD = of(1, 1);
    static final IUploadTaskType UGC = of(2, 3);
    static final IUploadTaskType AUDIO = of(3, 3);

    private UploadTaskTypes()
    {
    }

    private static IUploadTaskType of(final int protocolType, final int serverCategory)
    {
        return new IUploadTaskType()
        {
            @Override
            public int getProtocolUploadType()
            {
                return protocolType;
            }

            @Override
            public int getServerCategory()
            {
                return serverCategory;
            }
        };
    }
}
