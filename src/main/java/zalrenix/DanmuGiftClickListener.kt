/*
 * Callback for a tap on a comment's gift, given its on-screen bounds.
 */
package zalrenix

import android.graphics.RectF

interface DanmuGiftClickListener {
    fun onGiftClick(danmuData: ShowCommentItem2, rect: RectF)
}
