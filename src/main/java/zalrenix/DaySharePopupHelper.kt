/*
 * Shows a small share popup under an activity's action bar at most once per 24 hours for the
 * active account. showHobbyPopup reads the last-shown time from that account's preferences and
 * returns early inside that window. createSharePopup builds the popup and stores the current time,
 * so the time is saved when a popup is built rather than when it appears. The popup is tied to the
 * activity's lifecycle and closes itself after three seconds.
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

object DaySharePopupHelper {
    @JvmStatic
    private fun createSharePopup(view: View, isFromFavouritesPage: Boolean): PopupWindow {
        val contentView: View = LayoutInflater.from(view.context)
            .inflate(R.layout.radio_share_popup_layout, null)
        val imageview = contentView.findViewById<ImageView>(R.id.ic_sharepop)!!
        // The flag only picks one of two background images; the size and behaviour stay the same.
        if (isFromFavouritesPage) {
            imageview.setBackgroundResource(R.drawable.ic_sharepop2)
        } else {
            imageview.setBackgroundResource(R.drawable.ic_sharepop1)
        }
        val window = PopupWindow(
            contentView,
            RadioUtil.getDimensionPixelSize(R.dimen.day_share_hobby_width),
            RadioUtil.getDimensionPixelSize(R.dimen.day_share_hobby_height)
        )
        // A non-null background together with isOutsideTouchable lets a touch outside the popup
        // dismiss it.
        window.setBackgroundDrawable(BitmapDrawable())
        window.isOutsideTouchable = true
        window.animationStyle = R.style.DaySharePopUpAnim
        val preferences = RadioContext.getInstance().preferenceManager
            .getPreferences(RadioContext.getInstance().accountContext.activeAccountId)
        preferences.edit().putLong(
            "day_share_hobby_diaplay_hobby_current_time",
            System.currentTimeMillis()
        ).apply()
        return window
    }

    @JvmStatic
    fun showHobbyPopup(activity: Activity?, fromFanList: Boolean, xOffset: Int, yOffset: Int) {
        val preferences = RadioContext.getInstance().preferenceManager
            .getPreferences(RadioContext.getInstance().accountContext.activeAccountId)
        val lastShowTime = preferences.getLong(
            "day_share_hobby_diaplay_hobby_current_time", 0L
        )
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. A missing key reads as 0, so the first check for an
        // account always passes.
        if (System.currentTimeMillis() - lastShowTime < 24 * 60 * 60 * 1000L) {
            return
        }
        if (activity == null) {
            return
        }
        val view: View = activity.findViewById<View>(R.id.action_bar) ?: return
        val popupWindow = createSharePopup(view, fromFanList)
        // The x offset is measured from the anchor's left edge. With a 1080 px screen and a 300 px
        // popup it is 780 + xOffset.
        popupWindow.showAsDropDown(
            view,
            DisplayUtils.getScreenWidth() - RadioUtil.getDimensionPixelSize(R.dimen.day_share_hobby_width) + xOffset,
            yOffset
        )
        // The cast throws ClassCastException unless the activity is a LifecycleOwner.
        DialogUtils.bindToLifecycle(popupWindow, activity as LifecycleOwner)
        MainThreadUtils.postDelayedToMain({
            // Dismissal is skipped when the popup is already gone or the activity is finishing.
            if (popupWindow.isShowing && !activity.isFinishing) {
                popupWindow.dismiss()
            }
        }, 3000)
    }
}
