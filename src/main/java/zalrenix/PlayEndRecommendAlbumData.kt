/*
 * Pairs an optional album with an item type; a non-null album or a nonzero type counts as data.
 */
package zalrenix

import EVBEBEX.AlbumCollectionItem

data class PlayEndRecommendAlbumData(val albumCollectionItem: AlbumCollectionItem?, val itemType: Int) {

    fun hasData() = albumCollectionItem != null || itemType != 0

}
