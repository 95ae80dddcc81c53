/*
 * Builds a DeleteAnthologyAlbumViewHolder and binds the delete icon, resolved from a theme
 * attribute, with the anthology delete-album label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class DeleteAlbumAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Type is ignored, and each call constructs a new holder.
        return DeleteAnthologyAlbumViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_delete_big))
        desc.setText(R.string.anthology_delete_album)
    }
}
