/*
 * Pairs an optional album item with an optional ad item; hasData is true when either one is
 * present.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo
import EVBEBEX.AlbumCollectionItem

/**数据类
 */
data class CategoryAlbumData(
        val albumCollectionItem: AlbumCollectionItem?,//专辑据item
        val advertiseInfo: AdvertiseInfo?//广告数据item
) {
    fun hasData() = albumCollectionItem != null || advertiseInfo != null
}
