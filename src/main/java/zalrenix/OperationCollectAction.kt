/*
 * Builds a CollectViewHolder and binds the collect icon, resolved from a theme attribute, with the
 * operation-collect label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class OperationCollectAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        return CollectViewHolder(context)
    }

    /**
     * Sets the icon and label once per bind. The class keeps no state between calls.
     */
    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_collect_normal_big))
        desc.setText(R.string.operation_collect)
    }
}
