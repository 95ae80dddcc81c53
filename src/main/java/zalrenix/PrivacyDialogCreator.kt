/*
 * Tracks and collects user privacy consent. A preference flag, true by default, says whether the
 * privacy dialog is still needed. showPrivacyDialog opens UserPrivacyDialogActivity with
 * dialog_type 1. The only button on the permission dialog clears that flag, posts an Agreed event
 * and finishes the host activity.
 */
package zalrenix

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.UserPrivacyDialogActivity

object PrivacyDialogCreator {

  private class PrivacyAgreeClickListener (private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
      val context = RadioContext.get()
      val preferences = context.preferenceManager

      // Writing false makes isPrivacyDialogNeeded return false from now on; apply saves it
      // asynchronously.
      preferences.sharedPreferences.edit().putBoolean("user_privacy_dialog_dispaly", false).apply()
      EventBus.getInstance().postNormal(Events.UserPrivacy.Agreed())
      activity.finish()
    }
  }

  @JvmStatic
  fun showPrivacyDialog(context: Context) {
    val intent = Intent(context, UserPrivacyDialogActivity::class.java)
    intent.putExtra("dialog_type", 1)
    // Needed so the activity can be started from a context that is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  fun createPermissionDialog(hostAct: Activity): Dialog? {
    val title: String? = hostAct.getString(R.string.permission_dialog_title)
    val contentView = LayoutInflater.from(hostAct).inflate(R.layout.radio_permisson_authority_dialog, null,false)

    val dialog = RadioAlertDialog(hostAct)
    dialog.setTitle(title)
    dialog.setPositiveButton(R.string.permission_dialog_btn_text, PrivacyAgreeClickListener(hostAct))
    dialog.setView(contentView)
    dialog.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD)
    dialog.getPositiveBtn().setTypeface(Typeface.DEFAULT_BOLD)
    // Back cannot dismiss it, so the positive button is the only way out.
    dialog.setCancelable(false)
    return dialog;
  }

  @JvmStatic
  fun isPrivacyDialogNeeded(): Boolean {
    val context = RadioContext.get()
    val preferences = context.preferenceManager

    // With no stored value this returns true, so the dialog is needed until the user agrees.
    return preferences.sharedPreferences.getBoolean("user_privacy_dialog_dispaly", true)
  }
}
