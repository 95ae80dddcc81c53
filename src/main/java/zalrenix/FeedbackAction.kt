/*
 * Builds a StartPageViewHolder and binds the suggestion icon, resolved from a theme attribute,
 * with the operation-feedback label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class FeedbackAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // As in the other StartPageViewHolder factories, type is forwarded, so one holder class
        // serves several actions.
        return StartPageViewHolder(context, type)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_suggestion_big))
        desc.setText(R.string.operation_feedback)
    }
}
