/*
 * Builds an AppealViewHolder and binds the copy-link icon, resolved from a theme attribute, with
 * the share-to-copy label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ShareCopyLinkAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Reuses the holder class of RadioProfileAuditAction. Type is ignored.
        return AppealViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_copylink_big))
        desc.setText(R.string.share_to_copy)
    }
}
