/*
 * Shows a privacy notice that cannot be cancelled and whose header text turns each listed policy
 * title into a bold, coloured link to its URL. setPrivacyText walks the title-to-URL pairs, and
 * findAllIndices finds every occurrence of each title in the header string. applyLinkSpan then
 * puts click, bold and colour spans on each found range. Accepting saves the allowed privacy state
 * and finishes the host activity; declining finishes the activity's task stack and exits the
 * process.
 */
package zalrenix

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.component.privacy.PrivacyState
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog

object PrivacyInformDialog {
    /**
     * The array is built on first use, so the two config lookups run once and their URLs are
     * reused by later dialogs.
     */
    private val privacyLinks by lazy {
        arrayOf(
            "《服务协议》" to RainbowOperationConfig.getFmAgreementUrl(),
            "《隐私政策》" to RadioPrivacyHelper.getPrivacyUrl(),
            "《儿童隐私保护声明》" to "https://privacy.radio-app.example/policy/kids-privacypolicy",
            "《企鹅FM已收集用户信息清单》" to "https://privacy.radio-app.example/document/preview/661fe5717fcf4fd7b7cb13c1894095f2",
            "《企鹅FM第三方信息共享清单》" to "https://privacy.radio-app.example/document/preview/cc9071ef73c548a1bcff9bcdaacb83c3"
        )
    }

    fun createDialog(hostAct: Activity): Dialog? {
        val view = LayoutInflater.from(hostAct).inflate(R.layout.radio_privacy_permisson_inform_dialog, null, false)
        val headerTitle = view.findViewById<TextView>(R.id.header_title)!!
        setPrivacyText(hostAct, headerTitle)
        // 创建对话框
        val pmDialog  = RadioAlertDialog(hostAct).apply {
            setCustomTitle(R.string.user_privacy_dialog_title)
            setView(view)
            setPositiveButton(
                R.string.user_privacy_dialog_positive_button_txt,
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The allowed state is stored before the host activity finishes.
                        PrivacyManager.getInstance().setState(PrivacyState.ALLOWED)
                        hostAct.finish()
                    }
                }
            )
            setNegativeButton(R.string.user_privacy_dialog_negative_button_txt,
                object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Declining leaves no way to continue: the activities are finished and the
                    // process exits.
                    terminateApp(hostAct)
                }
            })

            // 标题加粗
            titleTextView.typeface = Typeface.DEFAULT_BOLD
            positiveBtn.setTextColor(RadioUtil.getColor(R.color.radio_user_privacy_high_color))
            positiveBtn.typeface = Typeface.DEFAULT_BOLD
            negativeBtn.setTextColor(RadioUtil.getColor(R.color.radio_color_black_a40p))
            // User cancellation is turned off, so one of the two buttons must be chosen.
            setCancelable(false)
        }

        return pmDialog
    }

    private fun setPrivacyText(hostAct: Activity, textView: TextView){
        val text = hostAct.getString(R.string.privacy_inform_head_title)
        val spannableString = SpannableString(text)

        // A title missing from the header text gets no spans, and a title that appears several
        // times is linked at each place.
        for ((key, url) in privacyLinks) {
            applyLinkSpan(hostAct, spannableString, key, url)
        }
        textView.apply{
            setText(spannableString)
            // Without a link-style movement method, taps are not delivered to the ClickableSpan
            // ranges.
            setMovementMethod(SpanLinkMovementMethod.create())
        }
    }

    private fun applyLinkSpan(
        activity: Activity,
        spannableString: SpannableString,
        keyword: String,
        url: String
    ) {
        val indices = findAllIndices(spannableString, keyword)

        // The three spans share one range, so each match is clickable, bold and coloured together.
        for ((start, end) in indices) {
            spannableString.setSpan(
                ClickableUrlSpan(activity, url),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(RadioUtil.getColor(R.color.radio_user_privacy_high_color)),
                start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }


    private fun findAllIndices(spannableString: SpannableString, keyword: String): List<Pair<Int, Int>> {
        val indices = mutableListOf<Pair<Int, Int>>()
        var startIndex = 0

        // Each search resumes just past the previous match, so matches never overlap: a keyword of
        // length 6 found at 10 adds (10, 16), and the next search starts at 16. indexOf returns -1
        // when nothing more is found, which ends the loop.
        while (startIndex < spannableString.length) {
            val startIndex1 = spannableString.indexOf(keyword, startIndex, false)
            val endIndex = startIndex1 + keyword.length
            if (startIndex1 >= 0) {
                indices.add(Pair(startIndex1, endIndex))
                startIndex = endIndex
            }else{
                break
            }
        }
        return indices
    }

    private fun terminateApp(activity: Activity) {
        activity.finishAffinity()
        System.exit(0)
    }

    /**
     * Opens its URL with an ACTION_VIEW intent started from the given context when tapped.
     */
    private class ClickableUrlSpan(private var context: Context, private var url: String) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The superclass sets the link colour and underline; only the underline is turned off
            // here.
            ds.isUnderlineText = false
        }

        override fun onClick(view: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }

}
