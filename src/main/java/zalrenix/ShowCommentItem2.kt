/*
 * Wraps a ShowComment for display and derives the owner, gift, system-type and time fields from
 * it. isSelf is fixed at construction by comparing the owner uid with the account's uid. Two items
 * are equal when their data is equal, or when they share a commentID and gift presence.
 */
package zalrenix

import EVBEBEX.ShowComment

import android.text.TextUtils

import com.tencent.radio.common.image.ImageChooseStrategy

import java.util.concurrent.TimeUnit

class ShowCommentItem2(val data: ShowComment) {
    companion object {
    }

    val ownerUid: String?
        get() = data.owner?.uid
    val isSelf: Boolean

    init {
        // An owner that is missing or has an empty uid is never self, even if the account uid is
        // also empty.
        this.isSelf = !ownerUid.isNullOrEmpty() && TextUtils.equals(ownerUid, AppContext.get().accountManager.getUid())
    }

    fun hasGift(): Boolean {
        return data.gift != null && !TextUtils.isEmpty(data.gift?.giftID)
    }

    val isSystemComment: Boolean
        get() = data.type == 999

    fun getOwnerAvatarUrl(): String? {
        return ResourceUtils.getPictureUrlByType(data.owner?.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL)
    }

    fun getGiftLogo(): String? {
        return data.gift?.logo
    }

    fun getRelativeTimeMillis(): Long {
        // relativeTime is in seconds; for example, 90 becomes 90000 milliseconds.
        return TimeUnit.SECONDS.toMillis(data.relativeTime.toLong())
    }

    override fun equals(other: Any?): Boolean {
        return other is ShowCommentItem2
                && (other.data == data || other.data.commentID == data.commentID && other.hasGift() == hasGift())
    }

    override fun hashCode(): Int {
        // Hashes the same fields as the commentID branch of equals.
        return 31 * (data.commentID?.hashCode() ?: 0) + hasGift().hashCode()
    }
}
