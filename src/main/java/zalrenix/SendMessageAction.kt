/*
 * Builds a SendMsgToAnchorViewHolder and binds the private-message icon, resolved from a theme
 * attribute, with the send-message label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class SendMessageAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // SendMessageToAnchorAction returns the same holder and icon and differs only in its
        // label.
        return SendMsgToAnchorViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_private_message_big))
        desc.setText(R.string.send_message)
    }
}
