package zalrenix;

import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.UserId;

/**
 * Builds response data out of what a request carried.
 */
public final class RemoteDataUtil {
    private RemoteDataUtil() {
    }

    /**
     * The account a login answer stands for when the service sent none: the uid of the request,
     * numeric uids also as uin. Null for an empty uid.
     */
    public static AccountInfo toResponseData(String uid) {
        if (uid == null || uid.length() == 0) {
            return null;
        }
        long uin = 0;
        try {
            uin = Long.parseLong(uid);
        } catch (NumberFormatException ignored) {
        }
        AccountInfo info = new AccountInfo();
        info.a(uid);
        info.a(uin);
        info.a(new UserId(uid, uin));
        return info;
    }
}
