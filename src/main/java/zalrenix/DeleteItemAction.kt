/*
 * Builds a DeleteAnthologyViewHolder and binds the delete icon, resolved from a theme attribute,
 * with the plain delete label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class DeleteItemAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Each call creates a new holder, and type is not used.
        return DeleteAnthologyViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_delete_big))
        desc.setText(R.string.delete)
    }
}
