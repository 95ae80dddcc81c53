/*
 * Builds a ShareCommentTag as the holder and binds the reply icon, resolved from a theme
 * attribute, with the reply-comment label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ReplyCommentAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // ShareCommentTag must be a MoreItemViewHolder for this return to compile.
        return ShareCommentTag(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_reply_big))
        desc.setText(R.string.reply_comment)
    }
}
