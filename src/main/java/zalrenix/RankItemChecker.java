/*
 * Null-safe checks that a RankListItem carries the nested objects a caller is about to
 * dereference. Each check stops at the first null, so a null item returns false.
 */
package zalrenix;

import EVBEBEX.RankListItem;

public class RankItemChecker
{
    public static boolean hasShowInfo(RankListItem item)
    {
        // Requires more than the show: the show info's album and the show's owner must also be
        // non-null.
        return item != null && item.rankShowInfo != null && item.rankShowInfo.showInfo != null && item.rankShowInfo.showInfo.show != null && item.rankShowInfo.showInfo.album != null && item.rankShowInfo.showInfo.show.owner != null;
    }

    public static boolean hasAlbumOwner(RankListItem item)
    {
        return item != null && item.rankAlbumInfo != null && item.rankAlbumInfo.albumInfo != null && item.rankAlbumInfo.albumInfo.album != null && item.rankAlbumInfo.albumInfo.album.owner != null;
    }

    public static boolean hasAnchorAlbum(RankListItem item)
    {
        // Passing this check also means hasAnchorUser passes; it additionally requires the
        // anchor's album.
        return item != null && item.rankAnchorInfo != null && item.rankAnchorInfo.userInfo != null && item.rankAnchorInfo.userInfo.user != null && item.rankAnchorInfo.albumInfo != null && item.rankAnchorInfo.albumInfo.album != null;
    }

    public static boolean hasAnchorUser(RankListItem item)
    {
        return item != null && item.rankAnchorInfo != null && item.rankAnchorInfo.userInfo != null && item.rankAnchorInfo.userInfo.user != null;
    }
}
