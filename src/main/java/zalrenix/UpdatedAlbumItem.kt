/*
 * Wraps one UpdatedAlbumBundle as LiveData fields for an album row, filled once in init from the
 * bundle and its album. Values are posted, so observers see them once the main thread runs the
 * posts rather than during construction. Equality and hash use only the album ID.
 */
package zalrenix

import EVBEBEX.UpdatedAlbumBundle
import androidx.lifecycle.MutableLiveData
import com.tencent.radio.R
import com.tencent.radio.common.image.ImageChooseStrategy

class UpdatedAlbumItem(albumBundle: UpdatedAlbumBundle) {
    val albumBundle: UpdatedAlbumBundle
    val cover: MutableLiveData<String?> = MutableLiveData()
    val albumName: MutableLiveData<String> = MutableLiveData()
    val albumDisplayText: MutableLiveData<String> = MutableLiveData()
    val displayText: MutableLiveData<String> = MutableLiveData()
    val ownerName: MutableLiveData<String> = MutableLiveData()
    val updateBadge: MutableLiveData<String> = MutableLiveData()
    val cornerRadius: RoundedTransformation = RoundedTransformation(
        ResourceUtils.getDimensionPixelSize(R.dimen.pic_corner).toFloat()
    )

    init {
        this.albumBundle = albumBundle;
        this.albumBundle.album?.owner?.let {
            ownerName.postValue(it.nickname)
        }
        this.albumBundle.album?.let {
            cover.postValue(
                ResourceUtils.getPictureUrlByType(it.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL)
            )
        }
        // Badge text: a newly created album shows the fixed label; otherwise a positive updateNum
        // shows as a plus and the count, e.g. 3 gives "+3"; otherwise the badge is empty.
        if(albumBundle.newlyCreated) {
            updateBadge.postValue("新发")
        } else if(albumBundle.updateNum > 0) {
            updateBadge.postValue("+" + albumBundle.updateNum)
        } else {
            updateBadge.postValue("")
        }
        displayText.postValue(albumBundle.displayText)
        this.albumBundle.album?.let {
            albumName.postValue(it.name)
            albumDisplayText.postValue(it.displayText)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is UpdatedAlbumItem) {
            // Two items whose bundles have no album both have a null ID and so count as equal.
            albumBundle.album?.albumID == other.albumBundle.album?.albumID
        } else false
    }

    override fun hashCode(): Int {
        return albumBundle.album?.albumID.hashCode()
    }

    override fun toString(): String {
        return "UpdatedAlbumItem(albumBundle=$albumBundle)"
    }

}
