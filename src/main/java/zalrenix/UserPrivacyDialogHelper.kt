/*
 * Builds the privacy-consent alert that blocks the app until a choice is made. The message is a
 * SpannableString in which two fixed character ranges are both clickable and colored, and each
 * opens its URL through an ACTION_VIEW intent. The positive button starts
 * UserPrivacyDialogActivity with dialog_type 2 and finishes the host activity. The negative button
 * closes the host's affinity stack and ends the process. Because the dialog cannot be cancelled,
 * one of the two buttons has to be pressed.
 */
package zalrenix

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.UserPrivacyDialogActivity
import kotlin.system.exitProcess

object UserPrivacyDialogHelper {

    fun createPrivacyDialog(hostAct: Activity): Dialog? {
        val content = hostAct.getString(R.string.user_privacy_dialog_content)

        // The span offsets below are hard-coded indices into this localized string, so they line
        // up only with its current wording. An end index past the string's length makes setSpan
        // throw IndexOutOfBoundsException.
        val ssb = SpannableString(content)
        val clickColor = RadioUtil.getColor(R.color.radio_user_privacy_high_color)
        //用户协议
        ssb.setSpan(UrlClickableSpan(hostAct, "https://h5.radioapp.example/agreement?showNavBar=0&backAction=back"), 124, 130,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The end index is exclusive, so 124..130 covers six characters at indices 124 to 129, the
        // same range as the clickable span.
        ssb.setSpan(ForegroundColorSpan(clickColor), 124, 130, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //隐私政策
        ssb.setSpan(UrlClickableSpan(hostAct, "https://www.radioapp.example/privacy.htm"), 131, 137,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This range starts at 131, which leaves index 130 unstyled between the two links.
        ssb.setSpan(ForegroundColorSpan(clickColor), 131, 137, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val dialog = RadioAlertDialog(hostAct)
        // Setting the limit to Integer.MAX_VALUE removes the line cap, so the long consent text is
        // never cut off.
        dialog.setMsgTextMaxLine(Integer.MAX_VALUE)
        dialog.setMsgTextPixelSize(RadioUtil.getDimensionPixelSize(R.dimen.user_privacy_msg_text_size))
        dialog.setCustomTitle(R.string.user_privacy_dialog_title)
                .setCustomMessage(ssb)
                .setPositiveButton(R.string.user_privacy_dialog_positive_button_txt, View.OnClickListener {
                    val i = Intent(hostAct, UserPrivacyDialogActivity::class.java).apply {
                        this.putExtra("dialog_type", 2)
                    }
                    hostAct.startActivity(i)
                    // Finishing the host right after the launch removes it from the back stack, so
                    // Back cannot return to this dialog.
                    hostAct.finish()
                })
                .setNegativeButton(R.string.user_privacy_dialog_negative_button_txt, View.OnClickListener {
                    exitApplication(hostAct)
                })

        dialog.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD)
        dialog.getPositiveBtn().setTextColor(clickColor)
        dialog.getPositiveBtn().setTypeface(Typeface.DEFAULT_BOLD)
        dialog.getNegativeBtn().setTextColor(RadioUtil.getColor(R.color.radio_color_black_a40p))
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity. exitProcess(0) then ends the process, so nothing after this call runs.
     */
    private fun exitApplication(activity: Activity) {
        activity.finishAffinity()
        exitProcess(0)
    }

    private class UrlClickableSpan(private val context: Context, private val url: String) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The span keeps the default link color, and the ForegroundColorSpan set on the same
            // range then recolors it, but the underline is turned off.
            ds.isUnderlineText = false
        }

        override fun onClick(view: View) {
            //使用Intent的ACTION_VIEW方式，单独处理跳转逻辑
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The context is the host Activity, so the intent can be started without
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent)
        }
    }

}
