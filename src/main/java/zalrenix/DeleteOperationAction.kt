/*
 * Builds a DeleteMineAlbumViewHolder and binds the delete icon, resolved from a theme attribute,
 * with the operation-delete label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class DeleteOperationAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        return DeleteMineAlbumViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        // ListDeleteAction and SpecialDeleteAction use the same icon attribute and label, so only
        // the holder tells them apart.
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_delete_big))
        desc.setText(R.string.operation_delete)
    }
}
