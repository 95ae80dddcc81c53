package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.User;

/**
 * Names for the recommendation logs; null-safe.
 */
public final class IntelliRecommendUtil {
    private IntelliRecommendUtil() {
    }

    public static String getAlbumName(Album album) {
        return album == null ? "null" : album.name;
    }

    public static String getUserNickname(User user) {
        return user == null ? "null" : user.nickname;
    }
}
