/*
 * Builds a StartPageViewHolder and binds the special icon, resolved from a theme attribute, with
 * the start-album-detail label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class StartAlbumDetailAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Type is forwarded unchanged. StartBroadcastDetailAction shares this holder class and
        // icon attribute.
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_special_big));
        desc.setText(R.string.start_album_detail)
    }
}
