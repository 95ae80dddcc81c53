/*
 * Shows a small hobby hint popup below the activity's action bar at most once every 24 hours for
 * the current user. The per-user preference timestamp is read by showPopupIfNeeded and written by
 * createPopup when a popup is built. The popup is tied to the activity's lifecycle and is closed
 * after three seconds if it is still up.
 */
package zalrenix

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.tencent.radio.R

object HobbyPopupHelper {

    @JvmStatic
    private fun createPopup(anchor: View, isBackground: Boolean): PopupWindow {
        val contentView = LayoutInflater.from(anchor.context).inflate(R.layout.radio_share_popup_layout, null)
        val popupBg = contentView.findViewById<ImageView>(R.id.ic_sharepop)
        // The isBackground flag chooses between the two background images.
        if (isBackground) {
            popupBg.setBackgroundResource(R.drawable.ic_sharepop2)
        } else {
            popupBg.setBackgroundResource(R.drawable.ic_sharepop1)
        }
        val popupWidth = ResourceUtils.getDimensionPixelSize(R.dimen.day_share_hobby_width)
        val popupHeight = ResourceUtils.getDimensionPixelSize(R.dimen.day_share_hobby_height)
        return PopupWindow(contentView, popupWidth, popupHeight).apply {
            // A background drawable is set along with outside touch so that touches outside can
            // close the popup.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            animationStyle = R.style.DaySharePopUpAnim
            // The timestamp is recorded when the popup is built, before it is shown, which starts
            // the next 24-hour wait.
            RadioContext.get().preferenceManager
                .getUserPreferences(RadioContext.get().accountManager.currentUid)
                .edit()
                .putLong("day_share_hobby_diaplay_hobby_current_time", System.currentTimeMillis())
                .apply()
        }
    }

    @JvmStatic
    fun showPopupIfNeeded(activity: Activity?, background: Boolean, xOffset: Int, yOffset: Int) {
        // A missing value reads as 0, so the delta is huge and a first-time user always sees the
        // popup.
        val last = RadioContext.get().preferenceManager
            .getUserPreferences(RadioContext.get().accountManager.currentUid)
            .getLong("day_share_hobby_diaplay_hobby_current_time", 0L)
        val showTimeDelta = System.currentTimeMillis() - last
        // 一天内最多弹一次
        if (showTimeDelta >= 86400000L && activity != null) {
            val anchor = activity.findViewById<View>(R.id.action_bar)
            if (anchor != null) {
                val popup = createPopup(anchor, background)
                // The popup width is subtracted so the popup sits at the right of the screen. For
                // example, with a 1080 px screen, a 300 px width and xOffset 0, the offset from
                // the anchor's left is 780.
                val locX = DisplayUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.day_share_hobby_width) + xOffset
                popup.showAsDropDown(anchor, locX, yOffset)
                // The activity must also be a LifecycleOwner, or this cast throws.
                DialogUtils.bindToLifecycle(popup, activity as LifecycleOwner)
                // The check is needed because the popup may already be closed by an outside touch
                // or the lifecycle binding, or the activity may be finishing.
                BackgroundExecutor.postDelayed({
                    if (popup.isShowing && !activity.isFinishing) {
                        popup.dismiss()
                    }
                }, 3000L)
            }
        }
    }
}
