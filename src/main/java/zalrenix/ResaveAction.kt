/*
 * Builds a ResaveShowViewHolder and binds a fixed drawable icon with the resave label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ResaveAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        return ResaveShowViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        // Unlike every other factory here, this icon is set directly rather than looked up through
        // ThemeUtils.
        icon.setImageResource(R.drawable.radio_icon_specialdetails_unloading)
        desc.setText(R.string.resave)
    }
}
