/*
 * Wraps one ShowComment for display; isOwn is fixed at construction, while the other properties
 * reread the comment on each access.
 */
package zalrenix

import EVBEBEX.ShowComment

import android.text.TextUtils

import com.tencent.radio.common.image.ImageChooseStrategy

import java.util.concurrent.TimeUnit

class ShowCommentItem(data: ShowComment) {

    val comment = data

    // Evaluated once when the item is created
    val isOwn: Boolean = run {
        val uid = ownerUid
        !uid.isNullOrEmpty() && TextUtils.equals(uid, AppContext.get().accountManager.getCurrentUid())
    }

    val ownerUid: String?
        get() = comment.owner?.uid

    val ownerAvatarUrl: String?
        get() {
            val logo = comment.owner?.logoPic
            return ResourceUtils.getImageUrl(logo, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL)
        }

    val hasGift: Boolean
        get() = comment.gift != null && !TextUtils.isEmpty(comment.gift?.giftID)

    val isSystemComment: Boolean
        get() = comment.type == TYPE_COMMENT_SYSTEM

    val giftLogo: String?
        get() = comment.gift?.logo

    val relativeTimeMillis: Long
        get() = TimeUnit.SECONDS.toMillis(comment.relativeTime)

    override fun equals(other: Any?): Boolean {
        // Items match on the same comment, or on equal commentID with matching gift presence.
        return other is ShowCommentItem &&
                (other.comment == this.comment ||
                        other.comment.commentID == this.comment.commentID && other.hasGift == this.hasGift)
    }

    override fun hashCode(): Int {
        // Mirrors the commentID and gift flag used by equals.
        return 31 * comment.commentID.hashCode() + hasGift.hashCode()
    }

    companion object {

        val TYPE_COMMENT_SYSTEM = 999
    }
}
