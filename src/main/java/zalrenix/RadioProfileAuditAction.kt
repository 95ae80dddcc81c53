/*
 * Builds an AppealViewHolder and binds the auditing icon, resolved from a theme attribute, with
 * the profile-audit label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class RadioProfileAuditAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // ShareCopyLinkAction returns the same holder class but binds a different icon and label.
        return AppealViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_auditing_big))
        desc.setText(R.string.radio_profile_audit)
    }
}
