/*
 * Builds a DeleteUgcViewHolder and binds the delete icon, resolved from a theme attribute, with
 * the operation-delete label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ManageDeleteAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The type argument plays no part in choosing or configuring this holder.
        return DeleteUgcViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_delete_big))
        desc.setText(R.string.operation_delete)
    }
}
