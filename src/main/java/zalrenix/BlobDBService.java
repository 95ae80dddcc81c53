/*
 * Account service built on the blob-store base, constructed with false.
 */
package zalrenix;

public class BlobDBService extends BaseBlobDBService implements AccountBizService {
    public BlobDBService() {
        super(false);
    }
}
