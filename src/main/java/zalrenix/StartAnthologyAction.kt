/*
 * Builds a StartPageViewHolder and binds the start-anthology icon, resolved from a theme
 * attribute, with the anthology-start label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class StartAnthologyAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The requested type is passed unchanged to the holder's constructor.
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_start_anthology_big))
        desc.setText(R.string.anthology_start)
    }
}
