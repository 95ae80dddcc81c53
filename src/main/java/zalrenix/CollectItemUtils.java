/*
 * Returns the server id of a collected item, reading it from whichever nested object the item's
 * numeric type selects.
 */
package zalrenix;

import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.UserCollectItem;

import androidx.annotation.Nullable;

public class CollectItemUtils {

    @Nullable
    public static String getCollectItemId(UserCollectItem collectItem) {
        String id = null;

        if (collectItem != null) {
            // Type 1 reads the album id, type 2 the album collection's topic id and type 3 the
            // broadcast id. Any other type, a null item or a missing nested object leaves the
            // result null, so callers must handle null.
            switch (collectItem.itemType) {
                case 1: {
                    AlbumInfo albumInfo = collectItem.albumInfo;
                    if (albumInfo != null && albumInfo.album != null) {
                        id = albumInfo.album.albumID;
                    }
                    break;
                }
                case 2: {
                    AlbumCollection albumCollection = collectItem.albumCollection;
                    if (albumCollection != null) {
                        id = albumCollection.topicID;
                    }
                    break;
                }
                case 3: {
                    BroadcastInfo broadcastInfo = collectItem.broadcastInfo;
                    if (broadcastInfo != null) {
                        id = broadcastInfo.broadcastId;
                    }
                    break;
                }
            }
        }

        return id;
    }
}
