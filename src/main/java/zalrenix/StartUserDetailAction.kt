/*
 * Builds a StartPageViewHolder and binds the anchor icon, resolved from a theme attribute, with
 * the start-user-detail label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class StartUserDetailAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The caller's type is forwarded, as in every StartPageViewHolder factory here.
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_anchor_big))
        desc.setText(R.string.start_user_detail)
    }

}
