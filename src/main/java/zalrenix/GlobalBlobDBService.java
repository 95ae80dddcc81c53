/*
 * Blob service fixed to the guest database by passing true to the base constructor.
 */
package zalrenix;

import com.tencent.app.account.AppAccount;

/**
 * 存储在游客数据库下
 */
public class GlobalBlobDBService extends BaseBlobDBService implements BizRequestListener<AppAccount>
{
    public GlobalBlobDBService()
    {
        super(true);
    }
}
