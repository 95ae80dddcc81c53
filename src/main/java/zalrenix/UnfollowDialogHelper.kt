/*
 * Builds a confirm dialog for unfollowing a user and returns it already shown. The positive button
 * looks up FollowService at click time and, only when both it and user are non-null, calls
 * listener first and then unfollow with the user's uid and sourceInfo; otherwise that click does
 * nothing here.
 */
package zalrenix

import EVBEBEX.User
import android.app.Dialog
import android.content.Context
import android.view.View
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog

object UnfollowDialogHelper {
    fun createUnfollowDialog(context: Context,user:User?,listener: View.OnClickListener?) : Dialog  {
        val dialog = RadioAlertDialog(context)
        dialog.setCustomTitle(R.string.dialog_heart_dialog_title)
        dialog.setCustomMessage(ResourceUtils.getString(R.string.mine_singer_copyright_tip))
        dialog.setNegativeButton(R.string.anthology_tips_known, null)
        dialog.setPositiveButton(R.string.mine_unfollow, object :View.OnClickListener{
            override fun onClick(v: View?) {
                var followService = RadioContext.get().getService(FollowService::class.java) as FollowService?
                if (null != followService && user != null) {
                    listener?.onClick(v)
                    followService?.unfollow(
                            RadioContext.get().application, null,
                            user!!.uid, null,
                            user.sourceInfo
                    )
                }

            }
        })
        dialog.show()
        return dialog
    }

}
