/*
 * Manages the privacy-agreement checkbox and its sentence on an auth screen. At construction the
 * sentence is built from a format string that contains the user-protocol and privacy-policy
 * labels. Each label becomes a bold, coloured link that opens its url in a web view. isAgreed
 * reads the checkbox state, and setVisible shows or hides both views together.
 */
package zalrenix

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.tencent.radio.R

class PrivacyAgreementViewHolder(private val fragment: BizContainerFragment, rootView: View) {

    private val agreeCheckBox: CheckBox = rootView.findViewById(R.id.auth_agree_privacy_checkbox)
    private val agreeText: TextView = rootView.findViewById(R.id.auth_agree_privacy_text)

    fun isAgreed() : Boolean {
        return agreeCheckBox.isChecked
    }

    fun setVisible(visibility: Boolean) {
        if (visibility) {
            agreeCheckBox.visibility = View.VISIBLE
            agreeText.visibility = View.VISIBLE
        } else {
            agreeCheckBox.visibility = View.GONE
            agreeText.visibility = View.GONE
        }
    }

    private class PrivacyLinkSpan(private val fragment: BizContainerFragment, private val url: String) : ClickableSpan() {

        override fun onClick(view: View) {
            val context = fragment.context
            // The web view intent carries the url and the app's qua value and is started from the
            // owning fragment.
            val il = RadioIntents.getWebViewIntent(context, url, false, false, true, RadioAppDelegate.getInstance().qua.value)
            fragment.startActivity(il)
        }

        /**
         * Keeps the colour set by the foreground span but removes the default underline and any
         * shadow.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    /**
     * Kotlin initialises in declaration order, so the view lookups above have already run and
     * agreeText is ready here.
     */
    init {
        val userProtocolTxt = RadioUtil.getString(R.string.auth_privacy_user_protocol)
        val privacyPolicyTxt = RadioUtil.getString(R.string.auth_privacy_policy)
        val agreementTxt = RadioUtil.getFormattedString(R.string.auth_privacy_text, userProtocolTxt, privacyPolicyTxt)
        val ss = SpannableString(agreementTxt)

        // Makes the keyword a bold, highlighted link that opens the given url
        fun setSpan(keyword: String, url: String) {
            // Only the first occurrence of the keyword in the formatted sentence is styled.
            val start = ss.indexOf(keyword)
            val end = start + keyword.length
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start take the span, while text
            // inserted at the end does not.
            ss.setSpan(PrivacyLinkSpan(fragment, url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(RadioUtil.getColor(R.color.auth_privacy_high_color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        setSpan(userProtocolTxt, RainbowOperationConfig.getFmAgreementUrl())
        setSpan(privacyPolicyTxt, RadioPrivacyHelper.getPrivacyUrl())

        agreeText.text = ss
        // ClickableSpan taps are delivered through the text view's movement method, and the
        // transparent highlight hides the press colour.
        agreeText.movementMethod = SpanLinkMovementMethod.getInstance()
        agreeText.highlightColor = fragment.resources.getColor(R.color.transparent)
        agreeText.isFocusableInTouchMode = true
    }
}
