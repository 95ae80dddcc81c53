/*
 * Builds a StartPageViewHolder and binds the edit-anthology icon, resolved from a theme attribute,
 * with the anthology edit label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class EditAnthologyAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The caller's type is forwarded unchanged to the holder.
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_edit_anthology_big))
        desc.setText(R.string.anthology_edit)
    }
}
