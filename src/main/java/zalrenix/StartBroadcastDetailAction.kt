/*
 * Builds a StartPageViewHolder and binds the special icon, resolved from a theme attribute, with
 * the start-broadcast-detail label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class StartBroadcastDetailAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_special_big));
        // This label is the only difference from StartAlbumDetailAction.
        desc.setText(R.string.start_broadcast_detail)
    }
}
