/*
 * Runs a prompt inviting the logged-in account to join the leaderboard, shown once per account.
 * showIfNeeded stops when nobody is logged in or the account's shown flag is set; otherwise it
 * queries the leaderboard service. AllowlistResultCallback handles a successful reply whose data
 * is missing or whose isAllowed is not 1 by posting GlobalDialogStarter with a delay, which starts
 * GlobalActivityDialog with dialog_type 45. The dialog's confirm button enables the leaderboard
 * status and its reject button does not; both finish the host and set the flag.
 */
package zalrenix

import EVBEBEX.CheckLeaderboardAllowlistRsp
import com.tencent.app.base.business.BizResult
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.setting.GlobalActivityDialog

object JoinLeaderBoardDialogFactory: DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog {
        val dialog=
                RadioAlertDialog(hostAct, false)
        dialog.setTitle(R.string.join_leader_board_hint_dialog_title)
        dialog.getTitleTextView().getPaint().setFakeBoldText(true)
        dialog.setMessage(R.string.join_leader_board_hint_dialog_content)
        dialog.setMsgTextPixelSize(DisplayUtils.DP_15)
        dialog.setMsgTextPadding(DisplayUtils.DP_10)
        dialog.setPositiveButton(R.string.join_leader_board_hint_dialog_confirm, object : View.OnClickListener {
            override fun onClick(v: View) {
                joinLeaderBoard()
                // Confirm and reject both finish the host activity and record the shown flag;
                // because cancel is disabled, these are the only ways out.
                hostAct.finish()
                markDialogShown()
            }
        })
        val dialogCommitBtn = dialog.getPositiveBtn()
        dialogCommitBtn.setTextColor(RadioUtil.getColor2(R.color.text_highlight))
        dialog.setNegativeButton(R.string.join_leader_board_hint_dialog_reject, object : View.OnClickListener {
            override fun onClick(v: View) {
                hostAct.finish()
                markDialogShown()
            }
        })
        dialog.setCancelable(false)
        return dialog
    }
    private fun joinLeaderBoard(){
        // If the service is missing, this returns silently, but the caller still writes the shown
        // flag afterwards.
        val service: LeaderboardSettings = RadioContext.getInstance().getService(LeaderboardSettings::class.java) as LeaderboardSettings? ?: return
        service.updateLeaderboardStatus(true, null)
    }
    private fun markDialogShown() {
        // The flag lives in the preferences for the active account id, so each account is prompted
        // separately.
        RadioContext.getInstance().getPreferenceManager().getPreferences(RadioContext.getInstance().getAccountContext().getActiveAccountId()).edit().putBoolean("JoinLeaderBoard_key_has_show_dialog", true).apply()
    }

    fun showIfNeeded() {
        // Both conditions are checked before any network query, so a logged-out user or a repeat
        // visit costs nothing.
        if (!RadioContext.getInstance().getAccountContext().isLoggedIn() || RadioContext.getInstance().getPreferenceManager().getPreferences(RadioContext.getInstance().getAccountContext().getActiveAccountId()).getBoolean("JoinLeaderBoard_key_has_show_dialog", false)) {
            return
        }
        queryAllowlist()
    }
    private fun queryAllowlist() {
        val service: LeaderboardSettings = RadioContext.getInstance().getService(LeaderboardSettings::class.java) as LeaderboardSettings?
                ?: return
        service.queryLeaderboardStatus(AllowlistResultCallback)
    }

    private object AllowlistResultCallback: BizResultListener{
        override fun onBizResult(result: BizResult) {
            // Failed results are ignored and leave the flag unset, so a later showIfNeeded call
            // queries again.
            if (result.getSucceed()) {
                val rsp = result.getData() as? CheckLeaderboardAllowlistRsp
                if (rsp == null || rsp.isAllowed != 1) {
                    showGlobalDialogDelayed()
                }
            }
        }
    }

    private object GlobalDialogStarter: Runnable{
        override fun run() {
            val intent = Intent(RadioContext.getInstance().getApplication(), GlobalActivityDialog::class.java)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // Application context, not from an activity.
            intent.putExtra("dialog_type", 45)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            RadioContext.getInstance().getApplication().startActivity(intent)
        }

    }

    private fun showGlobalDialogDelayed() {
        // The runnable is a stateless object, so the delayed post holds no reference to any
        // activity.
        MainThreadUtils.postDelayedToMain(JoinLeaderBoardDialogFactory.GlobalDialogStarter, 5000L)
    }
}
