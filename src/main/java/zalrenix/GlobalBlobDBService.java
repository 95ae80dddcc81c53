package zalrenix;

/**
 * 存储在游客数据库下
 */
public class GlobalBlobDBService extends BaseBlobDBService implements BizRequestListener
{
    /**
     * true puts blobs in the guest database, shared regardless of login.
     */
    public GlobalBlobDBService()
    {
        super(true);
    }
}
