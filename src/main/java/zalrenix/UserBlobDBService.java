/*
 * Blob service fixed to the current account's database by passing false to the base constructor.
 */
package zalrenix;

/**
 * 存储在用户自己的数据库下
 */
public class UserBlobDBService extends BaseBlobDBService implements AccountBizService
{
    public UserBlobDBService()
    {
        super(false);
    }
}
