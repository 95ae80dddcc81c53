/*
 * Builds a StartPageViewHolder for this action and binds the wallet icon, resolved through
 * ThemeUtils from a theme attribute, with the album auto-purchase label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class AlbumAutoPurchaseAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The requested type is forwarded unchanged to the holder.
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_wallet_big))
        desc.setText(R.string.album_auto_purchase)
    }
}
